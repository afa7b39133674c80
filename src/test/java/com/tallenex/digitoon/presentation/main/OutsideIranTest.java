package com.tallenex.digitoon.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The main screen of a user whom the IP check places outside Iran (jobs 8 and 40). */
@RunWith(RobolectricTestRunner.class)
public class OutsideIranTest {

    static MainActivity mainScreenOutsideIran(boolean internationalHome) {
        TestSupport.startBackend();
        Backend.reset();
        Backend.setCountryCode("DE");
        if (!internationalHome) Backend.dropInternationalHome();
        return TestSupport.mainScreen().get();
    }

    /** The user is not taken for one in Iran, and gets the international root home that the config names. */
    @Test
    public void theInternationalRootHomeOpens() {
        MainActivity main = mainScreenOutsideIran(true);

        TestSupport.waitFor("the international root home", () -> {
            Fragment root = main.getSupportFragmentManager().findFragmentByTag("internationalRootCategory");
            return root != null && root.isVisible();
        });
        assertEquals(false, ExtenstionsKt.getAppPref(main).getIspPreference().getValue("KEY_LOGGED_IN_IRAN_BEFORE", true));
        assertFalse(main.getUserFromIr());
    }
}
