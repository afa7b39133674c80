/*
 * Receives the alarm broadcast, rebuilds an AlarmModel from its four extras and forwards them to
 * NotificationService through startService. getBundleFromIntent checks and reads the extras, and
 * makeNotificationIntent copies them back under the same keys. The keys must match those written
 * by AlarmManagerHelper.
 */
package com.tallenex.digitoon.presentation.base.trial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tallenex.digitoon.data.model.AlarmModel

class AlarmBroadcastReceiver : BroadcastReceiver() {

    private val TAG = "AlarmBroadcastReceiver"

    /**
     * A null intent or missing extras end the call without starting the service. A null context
     * skips startService, but the intent is still built.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d(TAG, "onReceive intent: ${intent?.extras}")
        intent?.let {
            val bundleResult = getBundleFromIntent(it.extras)
            bundleResult ?: return
            Log.d(TAG, "notification service started with code: ${bundleResult.notificationCode}")
            val notificationServiceIntent = makeNotificationIntent(context, bundleResult)
            context?.startService(notificationServiceIntent)

        }
    }

    /**
     * Returns null unless all four keys are present. Each cast throws ClassCastException if its
     * key holds another type, for example TRIAL_REMAIN_TIME stored as an Int.
     */
    private fun getBundleFromIntent(it: Bundle?): AlarmModel? {
        it ?: return null

        Log.d(TAG, "it.get(NOTIFICATION_CODE_KEY): ${it.get("NOTIFICATION_CODE")}")
        Log.d(TAG, "it.get(CHECK_SERVICE_STATE_KEY): ${it.get("CHECK_SERVICE_STATE")}")
        Log.d(TAG, "it.get(IS_TRIAL_TIMER_FINISHED): ${it.get("IS_TRIAL_TIMER_FINISHED")}")
        Log.d(TAG, "it.get(TRIAL_REMAIN_TIME): ${it.get("TRIAL_REMAIN_TIME")}")

        if ((it.get("NOTIFICATION_CODE") != null) &&
            (it.get("CHECK_SERVICE_STATE") != null) &&
            (it.get("IS_TRIAL_TIMER_FINISHED") != null) &&
            (it.get("TRIAL_REMAIN_TIME") != null)
        ) {
            return AlarmModel(
                it.get("NOTIFICATION_CODE") as Int,
                it.get("CHECK_SERVICE_STATE") as Boolean,
                it.get("IS_TRIAL_TIMER_FINISHED") as Boolean,
                it.get("TRIAL_REMAIN_TIME") as Long,
                0L
            )
        } else
            Log.d(TAG, "bundle has no data => return")
        return null
    }

    /**
     * Reuses the incoming key names, so NotificationService reads each value under the key
     * AlarmManagerHelper wrote.
     */
    private fun makeNotificationIntent(context: Context?, alarm: AlarmModel): Intent {
        val notificationServiceIntent = Intent(
            context,
            NotificationService::class.java
        )
        notificationServiceIntent.putExtra(
            "CHECK_SERVICE_STATE",
            alarm.checkServiceState
        )
        notificationServiceIntent.putExtra(
            "NOTIFICATION_CODE",
            alarm.notificationCode
        )
        notificationServiceIntent.putExtra(
            "IS_TRIAL_TIMER_FINISHED",
            alarm.isTrailTimerFinished
        )
        notificationServiceIntent.putExtra("TRIAL_REMAIN_TIME", alarm.trialRemainTime)

        return notificationServiceIntent
    }

}
