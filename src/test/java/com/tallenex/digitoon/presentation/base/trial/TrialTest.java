package com.tallenex.digitoon.presentation.base.trial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;
import com.tallenex.digitoon.presentation.productdetail.PurchaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** The free package's timer: taking the package from a paid product's detail starts the trial and its alarms. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {

    @Test
    public void takingTheFreePackageSchedulesItsAlarmsAndTheFirstOneNotifies() throws Exception {
        ProductDetailFragment detail = ProductDetailTest.openDetail(true, 503);
        detail.requireView().findViewById(R.id.detail_full_feature_play_btn).performClick();
        TestSupport.waitFor("the purchase dialog", () -> detail.getChildFragmentManager().findFragmentByTag("purchaseDialog") != null
                && detail.getChildFragmentManager().findFragmentByTag("purchaseDialog").isResumed());
        ((PurchaseDialogFragment) detail.getChildFragmentManager().findFragmentByTag("purchaseDialog"))
                .getBinding().btnFreeSubscription.performClick();

        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        TestSupport.waitFor("the package's alarms", () -> alarms.getScheduledAlarms().size() == 4);
        // The package's end alarm (code 2) lies a day after the server time (the stand-in's, i.e. now): the config gives milliseconds.
        long endIn = alarms.getScheduledAlarms().stream().filter(a -> shadowOf(a.operation).getRequestCode() == 2)
                .findFirst().get().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("the package ends in " + endIn + " ms", endIn > 23 * 3_600_000L && endIn < 25 * 3_600_000L);
        List<Intent> started = new ArrayList<>();
        // The trial's countdown service is started (from its own thread).
        TestSupport.waitFor("the trial's countdown", () -> startedService(app, started, TrialService.class) != null);

        // The first alarm reaches the receiver, which hands it to the notification service.
        alarms.getNextScheduledAlarm().operation.send();
        TestSupport.waitFor("the alarm's notification", () -> startedService(app, started, NotificationService.class) != null);
        assertTrue(startedService(app, started, NotificationService.class).hasExtra("NOTIFICATION_CODE"));
    }

    private static Intent startedService(Application app, List<Intent> started, Class<?> service) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next);
        return started.stream().filter(i -> i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
    }
}
