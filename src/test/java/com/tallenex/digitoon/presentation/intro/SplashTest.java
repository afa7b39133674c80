package com.tallenex.digitoon.presentation.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.local.pref.DefaultPreference;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** The splash's update dialog, when the server's config reports a version newer than the app's (59099), and the config it keeps. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static UpdateDialogFragment updateDialog(IntroActivity intro) {
        TestSupport.waitFor("the update dialog",
                () -> intro.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);
        return (UpdateDialogFragment) intro.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
    }

    /** A forced update has no "not now": update opens the config's download link and the dialog stays. */
    @Test
    public void aForcedUpdateOpensTheDownloadLinkAndGoesNoFurther() {
        String server = TestSupport.startBackend();
        Backend.setConfigVersion(59100, true);
        IntroActivity intro = TestSupport.startIntro().get();

        UpdateDialogFragment dialog = updateDialog(intro);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_not_now).getVisibility());
        dialog.requireView().findViewById(R.id.btn_update).performClick();

        Intent update = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(server + "media/app/digitoon-5.90.99.apk", update.getDataString());
        assertTrue(dialog.isAdded());
    }

    /** An optional update can be put off: "not now" goes on to the main screen. */
    @Test
    public void anOptionalUpdateCanBePutOffForTheMainScreen() {
        TestSupport.startBackend();
        Backend.setConfigVersion(59100, false);
        IntroActivity intro = TestSupport.startIntro().get();

        updateDialog(intro).requireView().findViewById(R.id.btn_not_now).performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A config whose offer dialog names only the free-package button goes on to the main screen, the trailer button left off. */
    @Test
    public void aConfigNamingOnlyTheOfferDialogsFreeButtonGoesOnToTheMainScreen() {
        TestSupport.startBackend();
        Backend.reset();
        Backend.dropOfferDialogTrailerButton();
        Intent next = TestSupport.startApp();

        assertNotNull(next);
        DefaultPreference payment = ExtenstionsKt.getAppPref(RuntimeEnvironment.getApplication()).getPaymentPreference();
        assertEquals(false, payment.getValue("KEY_DETAIL_DIALOG_SHOW_TRAILER", true));
        assertEquals(true, payment.getValue("KEY_DETAIL_DIALOG_SHOW_FREE_SUB", false));
    }
}
