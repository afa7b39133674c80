/*
 * Forwards every activity lifecycle event except saving instance state to the Metrix singleton, so
 * one callback registered on the Application reports transitions for all activities without code
 * in each activity.
 */
package com.tallenex.digitoon.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ir.metrix.sdk.Metrix

class AnalyticsLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        Metrix.getInstance().activityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Metrix.getInstance().activityResumed(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Metrix.getInstance().activityStarted(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Metrix.getInstance().activityDestroyed(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Metrix.getInstance().activityStopped(activity)
    }

    /**
     * The saved Bundle is passed through unchanged and is null when the activity starts fresh
     * rather than being recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Metrix.getInstance().activityCreated(activity, savedInstanceState)
    }

    /**
     * Deliberately empty, because this event is not forwarded.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
