package net.galnetor;

import android.app.Activity;

/**
 * Follows the app's activities: which one is in front, and whether the app is in the foreground.
 * A listener waiting for an activity is told of the one in front, now or once one resumes.
 */
class ActivityLifecycleHandler {

    interface ActivityAvailableListener {
        void available(Activity activity);
    }

    /**
     * Static, so it is cleared on pause and destroy to avoid holding a finished activity.
     */
    private static Activity curActivity;
    private static ActivityAvailableListener activityAvailableListener;
    private static int startedActivities;

    static void setActivityAvailableListener(ActivityAvailableListener listener) {
        activityAvailableListener = listener;
        // The listener is kept, so it also hears of every later resume, not just this first one.
        if (curActivity != null) listener.available(curActivity);
    }

    static void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    static void onActivityResumed(Activity activity) {
        curActivity = activity;
        // Reported on every resume, including a switch between two of the app's own activities.
        Galnetor.getInstance().onAppFocus();
        if (activityAvailableListener != null) activityAvailableListener.available(activity);
    }

    static void onActivityPaused(Activity activity) {
        if (activity == curActivity) curActivity = null;
    }

    static void onActivityStopped(Activity activity) {
        // Never goes below zero. Every stop that leaves the count at zero reports lost focus
        // again.
        if (startedActivities > 0) startedActivities--;
        if (startedActivities == 0) Galnetor.getInstance().onAppLostFocus(true);
    }

    static void onActivityDestroyed(Activity activity) {
        if (activity == curActivity) curActivity = null;
    }
}
