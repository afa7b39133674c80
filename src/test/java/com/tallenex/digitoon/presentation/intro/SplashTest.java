package com.tallenex.digitoon.presentation.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The splash's update dialog, when the server's config reports a version newer than the app's (59099). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Blocks until the dialog is added under its tag, then returns it.
     */
    private static UpdateDialogFragment updateDialog(IntroActivity intro) {
        TestSupport.waitFor("the update dialog",
                () -> intro.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);
        return (UpdateDialogFragment) intro.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
    }

    /** A forced update has no "not now": update opens the config's download link and the dialog stays. */
    @Test
    public void aForcedUpdateOpensTheDownloadLinkAndGoesNoFurther() {
        String server = TestSupport.startBackend();
        // One above the app's 59099, so the dialog shows; true makes the update forced.
        Backend.setConfigVersion(59100, true);
        IntroActivity intro = TestSupport.startIntro().get();

        UpdateDialogFragment dialog = updateDialog(intro);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_not_now).getVisibility());
        dialog.requireView().findViewById(R.id.btn_update).performClick();

        Intent update = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The link is the server's base with the path appended directly, so the base must end in a
        // slash.
        assertEquals(server + "media/app/digitoon-5.90.99.apk", update.getDataString());
        // Still added after the click: a forced update never dismisses its dialog.
        assertTrue(dialog.isAdded());
    }

    /** An optional update can be put off: "not now" goes on to the main screen. */
    @Test
    public void anOptionalUpdateCanBePutOffForTheMainScreen() {
        TestSupport.startBackend();
        // Same newer version, but false leaves the update optional.
        Backend.setConfigVersion(59100, false);
        IntroActivity intro = TestSupport.startIntro().get();

        updateDialog(intro).requireView().findViewById(R.id.btn_not_now).performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
