package com.tallenex.digitoon.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;

/** Push notifications: a new FCM token goes to the server, and a tapped push logs its opening and shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void letTheCallsEnd() {
        // Runs after every test, so that a late answer does not reach the main looper while the
        // next test is being set up.
        TestSupport.letTheCallsEnd();
    }

    @Test
    public void aNewTokenIsUploadedForTheRegisteredDevice() {
        TestSupport.startApp();
        // Built but not created: onNewToken is called directly, without the service's onCreate.
        DigitoonMessagingService service = Robolectric.buildService(DigitoonMessagingService.class).get();

        // startApp must have registered the device first, since the token is uploaded for that
        // device.
        service.onNewToken("fcm-token-1");
        TestSupport.waitFor("the token's upload", () -> Backend.events().contains("fcm-token"));
        // Upload and storage are awaited separately; neither is assumed to finish before the
        // other.
        TestSupport.waitFor("the stored token", () -> "fcm-token-1".equals(
                ExtenstionsKt.getAppPref(service).getIntroPreference().getValue("KEY_FCM_TOKEN", "")));
    }

    @Test
    public void aTappedPushLogsItsOpeningAndShowsItsTab() {
        ActivityController<MainActivity> main = TestSupport.mainScreen();

        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("digitoon://app/profile"))
                .putExtra("log_src", "fcm").putExtra("log_service_uuid", "campaign-push")
                .putExtra("log_config_id", "7").putExtra("log_tags", "profile,weekly");
        // Delivered to the running activity, as a tap on a push is while the app is open.
        main.newIntent(push);

        TestSupport.waitFor("the profile tab", () -> {
            Fragment profile = main.get().getSupportFragmentManager().findFragmentByTag("profile");
            return profile != null && profile.isVisible();
        });
        // The bottom bar's selection must follow the tab, not only the shown fragment.
        assertEquals(Integer.valueOf(4), main.get().miniNavigationBar().getSelectedItemId());
        // The log_ extras above are what this open log is sent for.
        TestSupport.waitFor("the push's open log", () -> Backend.events().contains("push-log"));
    }
}
