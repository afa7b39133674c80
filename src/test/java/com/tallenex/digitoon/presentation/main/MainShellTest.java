package com.tallenex.digitoon.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.home.HomeFragment;
import com.tallenex.digitoon.presentation.base.trial.TrialManager;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/**
 * The main screen as the splash opens it for a logged-in user: its bottom bar, deep links, back, campaign links and
 * the TV-app prompt. The open-app event (the app's one event-logger call) goes out from here too.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private static boolean visible(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    private static List<Integer> tabIds(MainActivity main) {
        List<Integer> ids = new ArrayList<>();
        for (MiniNavigationItem item : main.miniNavigationBar().getDrawerItems()) ids.add(item.getId());
        return ids;
    }

    @Test
    public void theBarShowsTheConfigsTabsOpensOnHomeAndSwitchesTabs() throws IOException {
        MainActivity main = TestSupport.mainScreen().get();

        List<Integer> configured = new ArrayList<>();
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data/backend.json")), StandardCharsets.UTF_8);
        for (JsonElement button : JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("config").getAsJsonArray("buttons")) {
            configured.add(button.getAsJsonObject().get("type").getAsInt());
        }
        assertEquals(configured, tabIds(main));
        assertEquals(Integer.valueOf(1), main.miniNavigationBar().getSelectedItemId());

        RecyclerView bar = (RecyclerView) main.miniNavigationBar().getChildAt(0);
        bar.findViewHolderForAdapterPosition(tabIds(main).indexOf(2)).itemView.performClick();
        TestSupport.waitFor("the category tab", () -> visible(main, "category"));
        assertFalse(visible(main, "home"));

        // The open-app event goes out once the server's time has come.
        TestSupport.waitFor("the open-app log", () -> Backend.events().contains("event 1"));
    }

    @Test
    public void aDeepLinkSelectsItsTabAndCategory() {
        ActivityController<MainActivity> controller = TestSupport.mainScreen();

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("digitoon://app/category/72")));
        TestSupport.waitFor("the category tab", () -> visible(controller.get(), "category"));

        assertEquals(Integer.valueOf(2), controller.get().miniNavigationBar().getSelectedItemId());
        TestSupport.waitFor("category 72's products", () -> Backend.requestLog().stream().anyMatch(r -> r.contains("product-list/72")));
    }

    /** A link to the root-category list, which names no category, leaves the user on the home tab. */
    @Test
    public void aRootCategoryLinkWithoutAnIdStaysOnHome() {
        ActivityController<MainActivity> controller = TestSupport.mainScreen();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        TestSupport.waitFor("the root categories", () -> home.getViewModel().getRootCategories().getValue() != null
                && !home.getViewModel().getRootCategories().getValue().isEmpty());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(controller.get().getString(R.string.root_categories_path_prefix))));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(visible(controller.get(), "home"));
        assertEquals(Integer.valueOf(1), controller.get().miniNavigationBar().getSelectedItemId());
    }

    @Test
    public void backOnTheHomeTabAsksToLeave() {
        MainActivity main = TestSupport.mainScreen().get();

        main.onBackPressed();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(main.isFinishing());
    }

    /** A link with a campaign tags the user with it. */
    @Test
    public void aCampaignLinkTagsTheUser() {
        ActivityController<MainActivity> controller = TestSupport.mainScreen();

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("digitoon://app/main?utm_campaign=summer")));

        assertEquals("summer", Injection.INSTANCE.provideUserRepository().getUser().campaign);
        assertEquals("summer", ExtenstionsKt.getAppPref(controller.get()).getHomePreference().getValue("KEY_USER_CAMPAIGN", ""));
    }

    /** On a TV the main screen offers the TV app, whose button opens its page in Bazaar's TV client. */
    @Test
    public void aTvIsOfferedTheTvApp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        MainActivity main = TestSupport.mainScreen().get();

        Intent prompt = shadowOf(main).getNextStartedActivity();
        while (prompt != null && !InstallPlatformTvActivity.class.getName().equals(prompt.getComponent().getClassName())) {
            prompt = shadowOf(main).getNextStartedActivity();
        }
        InstallPlatformTvActivity tv = Robolectric.buildActivity(InstallPlatformTvActivity.class, prompt).setup().get();
        tv.findViewById(R.id.tv_download_app).performClick();

        Intent store = shadowOf(tv).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.tallenex.digitoon.tv", store.getDataString());
        assertEquals("com.farsitel.bazaar.tv", store.getPackage());
    }

    /** The first main screen reads the user's subscriptions and starts the free package's day. */
    @Test
    public void theFirstMainScreenStartsTheFreePackagesDay() {
        TestSupport.mainScreen();
        TrialManager trial = new TrialManager(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("the subscriptions", () -> !trial.isFirstAppRun());

        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.contains("user-active-subs")));
        long day = 24L * 60 * 60 * 1000;
        assertTrue(trial.calculateRemainingTime() > day - 60 * 60 * 1000 && trial.calculateRemainingTime() <= day + 60 * 60 * 1000);
    }
}
