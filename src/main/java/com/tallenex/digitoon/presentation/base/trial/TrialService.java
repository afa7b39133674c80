/*
 * Runs a foreground countdown over the remaining purchase window, showing the time left in an
 * ongoing notification and publishing it through static fields. onCreate registers the channel and
 * enters the foreground with the first notification. onStartCommand then reads the duration in
 * milliseconds from the intent and starts a one-second CountDownTimer. Each tick updates the live
 * text, the raw milliseconds and the notification. On finish, the live text becomes the
 * TRIAL_TIMER_FINISHED marker and the service stops.
 */
package com.tallenex.digitoon.presentation.base.trial;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.concurrent.TimeUnit;

public class TrialService extends Service {
    public static final String TRIAL_REMAINING_TIME_KEY = "TRIAL_REMAINING_TIME_KEY";

    private static final String TRIAL_CHANNEL_ID = "TRIAL_CHANNEL_ID";
    private static final int TRIAL_NOTIFICATION_ID = 123456;
    /**
     * Set in onCreate and cleared in onDestroy or stopService; isServiceRunning reports it.
     */
    private static boolean SERVICE_RUNNING = false;

    private final String TAG = "TrialService";
    CountDownTimer timer = null;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * Last formatted countdown text; it starts as "0" for the first notification built in
     * initNotification.
     */
    private String currentTime = "0";
    private long timeLimit = 0;

    /**
     * Shared countdown text in Persian digits, or TRIAL_TIMER_FINISHED once the timer ends;
     * NotificationService logs it.
     */
    static MutableLiveData<String> stringRemainTime = new MutableLiveData<>();
    /**
     * Remaining milliseconds from the latest tick; it is 0 until the first tick in the process and
     * keeps its last value after the timer finishes.
     */
    static Long longRemainTime = Long.valueOf("0");

    /**
     * Marker placed in stringRemainTime when the countdown ends, so observers can tell completion
     * apart from a time string.
     */
    public static final String TRIAL_TIMER_FINISHED = "TIMER_FINISHED";


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: TRIAL_NOTIFICATION_ID is -> " + TRIAL_NOTIFICATION_ID);
        SERVICE_RUNNING = true;

        createNotificationChannel();
        initNotification();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra yields 0, which gives a timer with no time to count.
        timeLimit = intent.getLongExtra(TRIAL_REMAINING_TIME_KEY, 0);
        Log.d(TAG, "onStartCommand: timeLimit: " + timeLimit);
        startCounterDownTimer();
        return START_NOT_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        Log.d(TAG, "stopService:");
        SERVICE_RUNNING = false;
        return super.stopService(name);

    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: Timer cancelled ");
        super.onDestroy();
        SERVICE_RUNNING = false;
        // Cancelling stops further ticks from updating the live data and the notification after
        // the service is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopForeground(true);
        stopSelf();
    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "مهلت خرید بسته شگفت انگیز";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(TRIAL_CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The builder is kept in a field so that onTick can change only its text and re-post it under
     * the same ID; setOnlyAlertOnce keeps those updates from alerting again.
     */
    private void initNotification() {
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, TRIAL_NOTIFICATION_ID, intent, 0);

        notificationBuilder = new NotificationCompat.Builder(this, TRIAL_CHANNEL_ID)
                .setContentTitle("مهلت خرید بسته شگفت انگیز دیجیتون")
                .setSmallIcon(R.drawable.ic_stat_galnetor_default)
                .setContentIntent(pendingIntent)
                .setContentText("the current time is: " + currentTime)
                .setOnlyAlertOnce(true)
                .setVisibility(8);

        // On API 26 and later this must follow createNotificationChannel, since the notification
        // names TRIAL_CHANNEL_ID.
        startForeground(TRIAL_NOTIFICATION_ID, notificationBuilder.build());
        notificationManager.notify(TRIAL_NOTIFICATION_ID, notificationBuilder.build());

    }


    private void startCounterDownTimer() {
        // Counts down timeLimit milliseconds with a tick every 1000 ms.
        timer = new CountDownTimer(timeLimit, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remainder into hours, leftover minutes and leftover seconds; for
                // example, 3,725,000 ms shows 01 : 02 : 05.
                currentTime = String.format("%02d : %02d : %02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                stringRemainTime.setValue(StringHelperKt.convertToPersianNumbers(currentTime));
                longRemainTime = millisUntilFinished;


                // The notification gets the plain formatted text, while the live data gets the
                // Persian-digit version.
                if (notificationManager != null && notificationBuilder != null) {
                    notificationBuilder.setContentText(currentTime);
                    notificationManager.notify(TRIAL_NOTIFICATION_ID, notificationBuilder.build());
                }
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
                stringRemainTime.setValue(TRIAL_TIMER_FINISHED);
                // Stopping leads to onDestroy, which cancels the timer and removes the foreground
                // notification.
                stopSelf();
            }
        }.start();
    }

    public static Long getLongRemainTime() {
        return longRemainTime;
    }

    public static MutableLiveData<String> getStringRemainTime() {
        return stringRemainTime;
    }

    public static boolean isServiceRunning() {
        return SERVICE_RUNNING;
    }
}
