package com.tallenex.digitoon.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.login.LoginTest;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The main screen of a user whom the IP check places outside Iran. */
@RunWith(RobolectricTestRunner.class)
public class OutsideIranTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    static MainActivity mainScreenOutsideIran(boolean internationalHome) {
        TestSupport.startBackend();
        Backend.reset();
        Backend.setCountryCode("DE");
        if (!internationalHome) Backend.dropInternationalHome();
        return TestSupport.mainScreen().get();
    }

    private static boolean showsTheInternationalRootHome(MainActivity main) {
        Fragment root = main.getSupportFragmentManager().findFragmentByTag("internationalRootCategory");
        return root != null && root.isVisible();
    }

    /** The user is not taken for one in Iran, and gets the international root home that the config names. */
    @Test
    public void theInternationalRootHomeOpens() {
        MainActivity main = mainScreenOutsideIran(true);

        TestSupport.waitFor("the international root home", () -> showsTheInternationalRootHome(main));
        assertEquals(false, ExtenstionsKt.getAppPref(main).getIspPreference().getValue("KEY_LOGGED_IN_IRAN_BEFORE", true));
        assertFalse(main.getUserFromIr());
    }

    /** A new user who logs in through the login screens on this start gets the international root home once they close. */
    @Test
    public void aNewUserGetsTheInternationalRootHomeAfterLoggingIn() {
        TestSupport.startBackend();
        Backend.reset();
        Backend.setCountryCode("DE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();

        String mobile = "09121110201";
        // The SMS code arrives as the SMS retriever hands it over; a first login then offers the invitation step.
        ((EditText) LoginTest.codeScreen(main, mobile).findViewById(R.id.verification_code_et_login_step_two)).setText(Backend.smsCode(mobile));
        LoginTest.screen(main, "loginInviteFriends").findViewById(R.id.tv_skip).performClick();

        TestSupport.waitFor("the international root home after the login", () -> showsTheInternationalRootHome(main)
                && main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> String.valueOf(f.getTag()).startsWith("login")));
    }
}
