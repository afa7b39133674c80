/*
 * Schedules one-shot exact wake-up alarms that broadcast to AlarmBroadcastReceiver with the
 * AlarmModel fields as extras, and cancels alarms by request code. scheduleNotificationWithDelay
 * computes the trigger time and builds the receiver intent. It then wraps that intent in a
 * PendingIntent keyed by notificationCode.
 */
package com.tallenex.digitoon.presentation.base.trial

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.tallenex.digitoon.data.model.AlarmModel
import java.util.Calendar

class AlarmManagerHelper(val context: Context) {

    private val TAG = "AlarmManagerHelper"

    /**
     * Lazy, so the system service is looked up once, on the first schedule or cancel, using the
     * constructor context.
     */
    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    fun scheduleNotificationWithDelay(alarm: AlarmModel) {
        val intent = makeAlarmBroadcastReceiverIntent(alarm)

        // Gives an absolute wall-clock trigger: the current time plus delay in milliseconds. For
        // example, 1,000,000 with a delay of 60,000 gives 1,060,000. RTC_WAKEUP then wakes the
        // device at that time.
        val notifyTime = Calendar.getInstance().timeInMillis + alarm.delay

        Log.d(TAG, "scheduleNotification: delay is: ${alarm.delay} alarm time: $notifyTime context: $context")

        // From API 23, setExactAndAllowWhileIdle lets the alarm fire while the device is idle in
        // Doze. Older versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                notifyTime, makePendingIntent(alarm.notificationCode, intent)
            )
        } else
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                notifyTime,
                makePendingIntent(alarm.notificationCode, intent)
            )
    }

    /**
     * The receiver drops the broadcast unless all four extras are present, so each of these keys
     * must match what getBundleFromIntent reads.
     */
    private fun makeAlarmBroadcastReceiverIntent(alarm: AlarmModel): Intent {

        Log.d(TAG, "makeAlarmBroadcastReceiverIntent: $alarm")
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        intent.putExtra("CHECK_SERVICE_STATE", alarm.checkServiceState)
        intent.putExtra("NOTIFICATION_CODE", alarm.notificationCode)
        intent.putExtra("IS_TRIAL_TIMER_FINISHED", alarm.isTrailTimerFinished)
        intent.putExtra("TRIAL_REMAIN_TIME", alarm.trialRemainTime)

        return intent
    }

    /**
     * The request code tells PendingIntents apart, so alarms with different notificationCode
     * values coexist. Scheduling again with the same code targets the same receiver and replaces
     * the earlier alarm. FLAG_UPDATE_CURRENT swaps in the new extras. FLAG_IMMUTABLE is added only
     * from API 23.
     */
    private fun makePendingIntent(code: Int, receiverIntent: Intent): PendingIntent {
        Log.d(TAG, "makePendingIntent: $code")

        val pendingIntent: PendingIntent

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getBroadcast(
                context,
                code,
                receiverIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        else
            pendingIntent = PendingIntent.getBroadcast(
                context,
                code,
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!

        return pendingIntent
    }

    /**
     * For each listed request code, this builds a broadcast PendingIntent around a
     * NotificationService intent with flags 0. It passes each one to AlarmManager.cancel, which
     * removes any alarm whose PendingIntent matches it. These PendingIntents use the context
     * parameter rather than the class property.
     */
    fun cancelAlarmManager(context: Context) {
        Log.d(TAG, "cancelAlarmManager: context: $context")

        val notificationServiceIntent =
            Intent(context, NotificationService::class.java)
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 200,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 201,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 2,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 203,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 204,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 205,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 206,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 207,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 208,
                notificationServiceIntent, 0
            )
        )
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 209,
                notificationServiceIntent, 0
            )
        )
    }
}
