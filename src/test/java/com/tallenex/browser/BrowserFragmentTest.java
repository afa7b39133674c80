package com.tallenex.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.user.UserDao;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.util.helper.IntentHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.Backend;

/** A club page opened from an in-app link (navigate=BrowserFragment) in the full-screen browser of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    private static final String PAGE = "https://club.digitoon.tv/games";

    /** Opens the club page from an in-app link, as a tap on it does, and returns the browser's WebView. */
    private static WebView openThePage(MainActivity main) {
        IntentHelperKt.handleIntentClick(main, "digitoon://app?navigate=BrowserFragment&id=" + Uri.encode(PAGE), null, null);
        TestSupport.waitFor("the browser", () -> {
            Fragment browser = main.getSupportFragmentManager().findFragmentByTag("browserFragment");
            return browser != null && browser.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag("browserFragment").requireView()
                .findViewById(R.id.browser_web_view);
    }

    @Test
    public void aClubLinkLoadsWithTheUsersTokenQueryAndCookies() {
        android.content.Intent start = TestSupport.startApp();
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin("09121234567", "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> login.getLoginStep1StatusCode().getValue() != null);
        login.stepTwoLogin("09121234567", "device-1", Integer.parseInt(Backend.smsCode("09121234567")), "", false);
        TestSupport.waitFor("the login", () -> login.getLoginStep2ResponseMsg().getValue() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        WebView webView = openThePage(main);
        ShadowWebView page = shadowOf(webView);

        UserDao user = Injection.INSTANCE.provideDatabase().userDao();
        Uri loaded = Uri.parse(page.getLastLoadedUrl());
        assertEquals(PAGE, loaded.buildUpon().clearQuery().build().toString());
        assertEquals(user.getDGId(), loaded.getQueryParameter("dg_id"));
        assertEquals("Android", loaded.getQueryParameter("platform"));
        assertEquals(user.getToken(), page.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("token=" + user.getToken().replace("Token ", "")));

        // A link back to the app's main page is claimed by the activity (its contractor): the browser closes.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://digitoon.tv/main"));
        TestSupport.waitFor("the browser to close", () -> main.getSupportFragmentManager().findFragmentByTag("browserFragment") == null);
    }

    /** The page shares a picture through the app's "Android" interface: a share chooser opens with the picture as the app's own content:// file. */
    @Test
    public void thePageSharesAPictureThroughTheAppsFileProvider() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        WebView webView = openThePage(main);
        File picture = new File(main.getCacheDir(), "game.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The WebView calls the page's Android.shareIntent(text, image) on its JavaBridge thread.
        WebAppInterface android = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        Thread bridge = new Thread(() -> android.shareIntent("Play with me", Uri.fromFile(picture).toString()));
        bridge.start();
        bridge.join();
        ShadowActivity activity = shadowOf(main);
        AtomicReference<Intent> chooser = new AtomicReference<>();
        TestSupport.waitFor("the share chooser", () -> {
            for (Intent next; chooser.get() == null && (next = activity.getNextStartedActivity()) != null; )
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) chooser.set(next);
            return chooser.get() != null;
        });
        Intent share = chooser.get().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Play with me", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(main.getPackageName() + ".provider", image.getAuthority());
    }
}
