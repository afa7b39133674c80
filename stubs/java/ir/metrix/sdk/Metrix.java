/*
 * Stand-in for ir.metrix.sdk.Metrix, the singleton of the older Metrix analytics SDK (an outside
 * analytics service, not served by Maven Central) that app/AnalyticsLifecycleCallback.kt feeds with
 * activity lifecycle events. No network and no session tracking: each event is taken and dropped.
 */
package ir.metrix.sdk;

import android.app.Activity;
import android.os.Bundle;

public final class Metrix {

    private static final Metrix INSTANCE = new Metrix();

    private Metrix() {
    }

    public static Metrix getInstance() {
        return INSTANCE;
    }

    public void activityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void activityStarted(Activity activity) {
    }

    public void activityResumed(Activity activity) {
    }

    public void activityPaused(Activity activity) {
    }

    public void activityStopped(Activity activity) {
    }

    public void activityDestroyed(Activity activity) {
    }
}
