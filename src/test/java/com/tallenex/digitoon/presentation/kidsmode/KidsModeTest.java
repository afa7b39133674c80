package com.tallenex.digitoon.presentation.kidsmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeCategoryAdapter;
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeSubCategoryAdapter;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import stubs.backend.Backend;

/** Kids mode as the splash opens it, against the stand-in's kids-mode root category (735). */
@RunWith(RobolectricTestRunner.class)
public class KidsModeTest {

    /** The app keeps its preferences object across tests of the JVM: the PIN set here is not the next test's. */
    @After
    public void clearThePin() {
        ExtenstionsKt.getAppPref(RuntimeEnvironment.getApplication()).getKidsModePreference().putValue(" PIN_KIDSMODE", false);
    }

    private static KidsModeActivity openKidsMode() {
        return Robolectric.buildActivity(KidsModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KidsModeActivity.class)).setup().get();
    }

    @Test
    public void listsItsCategoriesAndPlaysAnItemInTheKidsPlayer() {
        TestSupport.startApp();
        KidsModeActivity kids = openKidsMode();
        RecyclerView categories = kids.findViewById(R.id.recycler_kid_mode_category);
        RecyclerView items = kids.findViewById(R.id.recycler_kid_mode_items);
        TestSupport.waitFor("the items of the first category", () -> items.getChildCount() > 0);

        assertEquals("کارتون کودک,همه,قصه کودک", ((KidsModeCategoryAdapter) categories.getAdapter()).getCurrentList()
                .stream().map(Category::getTitle).collect(Collectors.joining(",")));
        items.getChildAt(0).performClick();
        TestSupport.waitFor("the kids player", () -> shadowOf(kids).peekNextStartedActivityForResult() != null
                && KidsPlayerActivity.class.getName().equals(
                        shadowOf(kids).peekNextStartedActivityForResult().intent.getComponent().getClassName()));

        Intent intent = shadowOf(kids).getNextStartedActivityForResult().intent;
        KidsPlayerActivity player = Robolectric.buildActivity(KidsPlayerActivity.class, intent).setup().get();
        String uri = player.getSimpleExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // one of the tapped product's (501) episodes, by the link the stand-in gives
        assertTrue(uri, uri.matches(".*/media/files/501[1-3]\\.m3u8"));
    }

    /** The "all" tab's list fails to load; the retry loads that list again and the spinner goes. */
    @Test
    public void aFailedAllTabLoadsAgainOnRetry() {
        TestSupport.startApp();
        KidsModeActivity kids = openKidsMode();
        RecyclerView categories = kids.findViewById(R.id.recycler_kid_mode_category);
        RecyclerView items = kids.findViewById(R.id.recycler_kid_mode_items);
        TestSupport.waitFor("the items of the first category", () -> items.getChildCount() > 0);
        Backend.setMaintenance(true);
        try {
            categories.getChildAt(1).performClick();
            TestSupport.waitFor("the connection error", () -> kids.findViewById(R.id.connection_error).getVisibility() == View.VISIBLE);
        } finally {
            Backend.setMaintenance(false);
        }

        kids.findViewById(R.id.retry_button).performClick();
        ProgressBar spinner = TestSupport.find((View) items.getParent(), ProgressBar.class);
        TestSupport.waitFor("the all tab's list", () -> items.getAdapter() instanceof KidsModeSubCategoryAdapter
                && spinner.getVisibility() == View.GONE);
    }

    /** The parent sets the PIN (after the arithmetic check); leaving then goes to the phone's home, and the next start opens kids mode again. */
    @Test
    public void aPinSetInKidsModeKeepsTheChildThere() {
        TestSupport.startApp();
        String mobile = "09121230020";
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(),
                Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin(mobile, "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> Integer.valueOf(200).equals(login.getLoginStep1StatusCode().getValue()));
        login.stepTwoLogin(mobile, "device-1", Integer.parseInt(Backend.smsCode(mobile)), "", false);
        TestSupport.waitFor("the login", () -> login.getLoginStep2ResponseMsg().getValue() != null);
        login.getAgeLimits(); // as the login screen ends
        TestSupport.waitFor("the age limit", () -> login.getAgeLimit().getValue() != null);

        KidsModeActivity kids = openKidsMode();
        kids.findViewById(R.id.kidsmode_pin).performClick();
        TestSupport.waitFor("the PIN dialog", () -> kids.getSupportFragmentManager().findFragmentByTag("pinKidsMode") != null);
        ((PinDialogFragment) kids.getSupportFragmentManager().findFragmentByTag("pinKidsMode"))
                .requireDialog().findViewById(R.id.pin_btn).performClick();
        TestSupport.waitFor("the parent's check", () -> kids.findViewById(R.id.question) != null
                && ((TextView) kids.findViewById(R.id.question)).getText().length() > 0);

        int answer = 1;
        for (char c : ((TextView) kids.findViewById(R.id.question)).getText().toString().toCharArray()) {
            if (Character.isDigit(c)) answer *= Character.getNumericValue(c);
        }
        ((EditText) kids.findViewById(R.id.local_password_et)).setText(String.valueOf(answer));
        TestSupport.waitFor("the PIN", () -> (Boolean) ExtenstionsKt.getAppPref(kids).getKidsModePreference()
                .getValue(" PIN_KIDSMODE", false));

        kids.onBackPressed();
        Intent home = shadowOf(kids).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        while (shadowOf(kids).getNextStartedActivity() != null) {
            // the host keeps every start: earlier ones are dropped so the next start's own handover is read
        }
        assertEquals(KidsModeActivity.class.getName(), TestSupport.startApp().getComponent().getClassName());
    }

    /** The server has ended the parent's sessions: at the PIN's parent check the app offers a login, and accepting opens it in kids mode. */
    @Test
    public void aParentSignedOutAtThePinCheckLogsInAgainInKidsMode() {
        TestSupport.startApp();
        String mobile = "09121230021";
        TestSupport.logIn(mobile);
        KidsModeActivity kids = openKidsMode();
        Backend.revokeTokens(mobile);

        kids.findViewById(R.id.kidsmode_pin).performClick();
        TestSupport.waitFor("the PIN dialog", () -> kids.getSupportFragmentManager().findFragmentByTag("pinKidsMode") != null);
        ((PinDialogFragment) kids.getSupportFragmentManager().findFragmentByTag("pinKidsMode"))
                .requireDialog().findViewById(R.id.pin_btn).performClick();
        TestSupport.waitFor("the login dialog", () -> kids.getSupportFragmentManager().findFragmentByTag("loginDialog") != null);
        ((DialogFragment) kids.getSupportFragmentManager().findFragmentByTag("loginDialog"))
                .requireDialog().findViewById(R.id.accept_login_btn).performClick();

        TestSupport.waitFor("the login", () -> kids.getSupportFragmentManager().findFragmentByTag("loginStepOne") != null);
        assertEquals(R.id.fragment_kidmode_container, kids.getSupportFragmentManager().findFragmentByTag("loginStepOne").getId());
    }
}
