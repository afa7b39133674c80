/*
 * Runs as a short-lived started service that turns a trial or package event code into a title and
 * content pair, delivers it, and stops itself on every path through onStartCommand. Each start
 * first checks the local hour, then copies the intent extras into fields that
 * makeNotificationContentText and getTrialEndTime read later. When the app process is foreground
 * or visible, the text goes to the static notificationContent event for UI observers. Otherwise a
 * system notification is posted under one fixed ID, so each new alert replaces the previous one.
 * The free-package-finished code also stops running downloads.
 */
package com.tallenex.digitoon.presentation.base.trial;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.NotificationData;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.util.SingleLiveEvent;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {

    /**
     * Indexes into the two-element list built by makeNotificationContentText; these positions hold
     * only because every branch adds the title before the content.
     */
    public static final int TITLE = 0;
    public static final int CONTENT = 1;

    private static final String TAG = "NotificationService";
    /**
     * Event codes carried under NOTIFICATION_CODE_KEY and matched in makeNotificationContentText;
     * any other value, including the default 0 when the extra is absent, yields an empty title and
     * content.
     */
    public static final int FREE_PACKAGE_IS_FINISHED = 2;
    public static final int FREE_PACKAGE_IS_STARTED = 200;
    public static final int ONE_HOUR_BEFORE_FREE_PACKAGE_FINISH = 201;
    public static final int ONE_HOUR_AFTER_FREE_PACKAGE_FINISH = 203;
    public static final int WOW_PACKAGE_IS_FINISH = 208;
    public static final int WOW_PACKAGE_IS_STARTED = 209;
    public static final int _17_HOUR_BEFORE_WOW_PACKAGE_FINISH = 207;
    public static final int _13_HOUR_BEFORE_WOW_PACKAGE_FINISH = 206;
    public static final int _4_HOUR_BEFORE_WOW_PACKAGE_FINISH = 205;
    public static final int _1_HOUR_BEFORE_WOW_PACKAGE_FINISH = 204;


    /**
     * Intent extra keys read by getNotificationDataFromIntent; a missing extra falls back to false
     * or 0.
     */
    public static final String CHECK_SERVICE_STATE_KEY = "CHECK_SERVICE_STATE";
    public static final String NOTIFICATION_CODE_KEY = "NOTIFICATION_CODE";
    public static final String TRIAL_REMAIN_TIME = "TRIAL_REMAIN_TIME";
    public static final String IS_TRIAL_TIMER_FINISHED = "IS_TRIAL_TIMER_FINISHED";


    /**
     * Static so UI code can observe in-app alerts across the process; it is written from
     * onStartCommand, which runs on the main thread where LiveData setValue is required.
     */
    public static SingleLiveEvent<NotificationData> notificationContent = new SingleLiveEvent<>();


    private NotificationManager notificationManager;

    private static final String ALARM_CHANNEL_ID = "ALARM_CHANNEL_ID";
    /**
     * Every system alert from this service uses this ID, and the same value serves as the request
     * code of the content PendingIntent.
     */
    private static final int ALARM_NOTIFICATION_ID = 102030;


    /**
     * Per-start state copied from the latest intent; it is meaningful only after
     * getNotificationDataFromIntent has run in the same onStartCommand call.
     */
    private boolean checkServiceState;
    private int notificationCode;
    private long trialRemainTime;
    private boolean isTrialTimerFinished;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "NotificationService ====>>> onCreate()");
        super.onCreate();
        // The manager must be assigned before createNotificationChannel, which uses it on API 26
        // and later.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The hour check runs before the intent is read, so an alert outside the allowed hours is
        // dropped entirely, not deferred.
        if (!isRightTimeToAlertUser()) {
            Log.d(TAG, "onStartCommand isNotRightTimeToAlertUser");
            stopSelf();
            return START_NOT_STICKY;
        }
        getNotificationDataFromIntent(intent);
        Log.d(TAG, "onStartCommand: checkServiceState is: " + checkServiceState + " isTrialTimerFinished: " + isTrialTimerFinished);

        // A state-check request is discarded once the trial timer is marked finished; both flags
        // must be true for this skip.
        if (checkServiceState && isTrialTimerFinished) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // In-app delivery joins title and content with a space, so an empty title gives a message
        // with one leading space.
        if (foregrounded()) {
            Log.d(TAG, "onStartCommand: foregrounded is true");
            ArrayList<String> notificationTitleAndContent = makeNotificationContentText(notificationCode);
            setLiveData(notificationTitleAndContent.get(TITLE) + " " + notificationTitleAndContent.get(CONTENT), notificationCode);
            stopSelf();
            return START_NOT_STICKY;
        } else {
            Log.d(TAG, "onStartCommand: notificationManager notify");
            // On API 26 and later this relies on the channel created in onCreate.
            notificationManager.notify(ALARM_NOTIFICATION_ID, getNotification(notificationCode));
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    private void getNotificationDataFromIntent(Intent intent) {
        checkServiceState = intent.getBooleanExtra(CHECK_SERVICE_STATE_KEY, false);
        notificationCode = intent.getIntExtra(NOTIFICATION_CODE_KEY, 0);
        trialRemainTime = intent.getLongExtra(TRIAL_REMAIN_TIME, 0);
        isTrialTimerFinished = intent.getBooleanExtra(IS_TRIAL_TIMER_FINISHED, false);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String channelName = "دیجیتون";
            NotificationChannel notificationChannel = new NotificationChannel(ALARM_CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    /**
     * Permits alerts only from 09:00 to 23:59 local time because HOUR_OF_DAY must exceed 8; for
     * example 08:59 gives false and 09:00 gives true. The logging also reads the shared
     * remaining-time text of TrialService.
     */
    private boolean isRightTimeToAlertUser() {
        Calendar currentTime = Calendar.getInstance();
        int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
        String currentTimeStr = String.format("%02d : %02d : %02d", currentTime.get(Calendar.HOUR_OF_DAY),
                currentTime.get(Calendar.MINUTE), currentTime.get(Calendar.SECOND));

        Log.d(TAG, "------------------- onReceive --------------------");
        Log.d(TAG, "current time is " + currentTimeStr);
        Log.d(TAG, "service remain time is " + TrialService.getStringRemainTime().getValue());

        return currentTime.get(Calendar.HOUR_OF_DAY) > 8;
    }

    /**
     * Tapping the notification opens MainActivity, and the big-text style shows the full content
     * when expanded instead of one collapsed line.
     */
    private Notification getNotification(int notificationCode) {
        ArrayList<String> notificationTitleAndContent = makeNotificationContentText(notificationCode);

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, ALARM_NOTIFICATION_ID, intent, 0);

        return new NotificationCompat.Builder(getApplicationContext(), ALARM_CHANNEL_ID)
                .setContentTitle(notificationTitleAndContent.get(TITLE))
                .setContentText(notificationTitleAndContent.get(CONTENT))
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationTitleAndContent.get(CONTENT)))
                .setSmallIcon(R.drawable.ic_stat_galnetor_default)
                .build();
    }

    /**
     * Builds a list with the title at index TITLE and the body at index CONTENT; every branch adds
     * both in that order, so get(TITLE) and get(CONTENT) stay in range. The free-package-finished
     * and one-hour-after cases embed a clock time from getTrialEndTime, which is empty when no
     * remaining time was passed.
     */
    private ArrayList<String> makeNotificationContentText(int notificationCode) {
        ArrayList<String> notificationTitleAndContent = new ArrayList<>();
        switch (notificationCode) {
            case FREE_PACKAGE_IS_FINISHED:
                notificationTitleAndContent.add(TITLE, "هیچ جای نگرانی نیست!");
                notificationTitleAndContent.add(CONTENT, "اشتراک رایگان به پایان رسید اما از الان تا ساعت " + getTrialEndTime() + " وقت داری اشتراک شگفت انگیز بخری و عضو خانواده بزرگ دیجیتون بشی.");
                Log.d(TAG, "getTrialRemainingTime() > " + getTrialEndTime());

                // the free package is over, so running downloads are stopped
                stopDownloadServiceOnFreePackageFinish();

                break;

            case ONE_HOUR_BEFORE_FREE_PACKAGE_FINISH:

                notificationTitleAndContent.add(TITLE, StringHelperKt.convertToPersianNumbers("اشتراک رایگان 1 ساعت دیگه تموم میشه!"));
                notificationTitleAndContent.add(CONTENT, " از زمان باقی مونده استفاده کن و کارتون ببین !");
                Log.d(TAG, "getTrialRemainingTime() > " + getTrialEndTime());
                break;
            case FREE_PACKAGE_IS_STARTED:
                notificationTitleAndContent.add(TITLE, "کاربر دیجیتونی");
                notificationTitleAndContent.add(CONTENT, StringHelperKt.convertToPersianNumbers("بسته اشتراک رایگان شما به مدت 4 ساعت از همین حالا فعال شد."));
                Log.d(TAG, "getTrialRemainingTime() > " + getTrialEndTime());
                break;
            case ONE_HOUR_AFTER_FREE_PACKAGE_FINISH:
                notificationTitleAndContent.add(TITLE, "همین حالا دیجیتونی شو!");
                notificationTitleAndContent.add(CONTENT, "اولین اشتراک خودت رو با تخفیف ویژه دریافت کن.فقط تا ساعت " + getTrialEndTime() + " وقت داری! پس سریع کلیک کن.");
                Log.d(TAG, "getTrialRemainingTime() > " + getTrialEndTime());
                break;
            case WOW_PACKAGE_IS_FINISH:
                notificationTitleAndContent.add(TITLE, "");
                notificationTitleAndContent.add(CONTENT, "مهلت خرید بسته رایگان به پایان رسید");
                break;
            case _1_HOUR_BEFORE_WOW_PACKAGE_FINISH:
                notificationTitleAndContent.add(TITLE, "ما تو دیجیتون منتظرت هستیم!");
                notificationTitleAndContent.add(CONTENT, StringHelperKt.convertToPersianNumbers("فقط 1 ساعت وقت مونده! پس همین حالا کلیک کن ، تخفیف بگیر و شروع کن."));
                break;

            // Three reminder codes share one message.
            case _4_HOUR_BEFORE_WOW_PACKAGE_FINISH:
            case _13_HOUR_BEFORE_WOW_PACKAGE_FINISH:
            case _17_HOUR_BEFORE_WOW_PACKAGE_FINISH:
                notificationTitleAndContent.add(TITLE, " باب اسفنجی منتظرته! ");
                notificationTitleAndContent.add(CONTENT, "قبل از اینکه فرصتت تموم بشه کلیک کن، اشتراک شگفت انگیز بگیر و شروع کن!");

                break;
            case WOW_PACKAGE_IS_STARTED:
                notificationTitleAndContent.add(TITLE, "");
                notificationTitleAndContent.add(CONTENT, StringHelperKt.convertToPersianNumbers("از الان تا ۲۴ ساعت آینده فرصت داری بسته شگفت انگیز بخری"));
                break;
            default:
                notificationTitleAndContent.add(TITLE, "");
                notificationTitleAndContent.add(CONTENT, "");
                break;
        }
        return notificationTitleAndContent;
    }



    /**
     * Adds the remaining time from the intent to the current clock and formats two two-digit
     * fields, minute and hour of the resulting time, converted to Persian digits. The remainder is
     * split into whole hours, leftover minutes and leftover seconds. For example, 5,430,000 ms
     * gives 1 h, 30 min and 30 s, so at 10:00:00 the calendar becomes 11:30:30. Calendar.add
     * carries any overflow into the next field or day.
     */
    private String getTrialEndTime() {
        // Zero means no remaining time was supplied, so the calling sentence gets an empty time.
        if (trialRemainTime == 0) {

            return "";
        }
        Log.d(TAG, "getTrialExpireTime: trialRemainTime >>>> " + trialRemainTime);
        int timeRemainHour = (int) TimeUnit.MILLISECONDS.toHours(trialRemainTime);
        int timeRemainMin =
                (int)
                        (TimeUnit.MILLISECONDS.toMinutes(trialRemainTime)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(trialRemainTime)));
        int timeRemainSec =
                (int)
                        (TimeUnit.MILLISECONDS.toSeconds(trialRemainTime)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(trialRemainTime)));

        int addedHour = timeRemainHour;
        int addedMinute = timeRemainMin;
        int addedSecond = timeRemainSec;

        Log.d(TAG, "getTrialExpireTime: addedHour: " + addedHour + " addedMinute: " + addedMinute + " addedSecond: " + addedSecond);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, addedHour);
        calendar.add(Calendar.MINUTE, addedMinute);
        calendar.add(Calendar.SECOND, addedSecond);


        Log.d(TAG, "getTrialExpireTime: expire time >>>> " + calendar.get(Calendar.HOUR_OF_DAY)
                + " : " + calendar.get(Calendar.MINUTE)
                + " : " + calendar.get(Calendar.SECOND));

        return StringHelperKt.convertToPersianNumbers(String.format("%02d : %02d", calendar.get(Calendar.MINUTE), calendar.get(Calendar.HOUR_OF_DAY)));
    }

    /**
     * Reads the importance of this process itself; foreground or visible counts as the user seeing
     * the app.
     */
    private boolean foregrounded() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    private void setLiveData(String msg, int notificationCode) {
        notificationContent.setValue(new NotificationData(msg, notificationCode));
    }

    /**
     * Builds a new download manager wrapper from the application context on each call and stops
     * every running download through it.
     */
    private void stopDownloadServiceOnFreePackageFinish() {
        AndroidDownloadManager manager = new AndroidDownloadManager();
        manager.initDownloadManager(getApplication()).stopAllRunningDownloads();
    }
}
