/*
 * Keeps a foreground media notification in step with the player: it reads the current song and
 * playback state from the controller, builds small and big custom views with play/pause, skip and
 * close buttons, and reposts the notification under one id when the controller callback reports a
 * new song or state. Button taps are sent as broadcasts back to this same object, which registers
 * itself as a receiver while started and turns each action into a controller call.
 * startNotification moves the service into the foreground and begins listening for those
 * broadcasts; stopNotification undoes both and drops the controller callback. Album art loads
 * asynchronously and is applied only if nothing changed meanwhile.
 */
package com.tallenex.digitoon.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.activity.ProductDetailActivity;
import com.tallenex.digitoon.model.ASong;
import com.tallenex.digitoon.util.GlideApp;
import com.tallenex.digitoon.util.LogHelper;
import com.tallenex.digitoon.util.ResourceHelper;

/**
 * Manager class that handles showing and updating music notification on top
 * of the system UI
 */
public class MediaNotificationManager extends BroadcastReceiver {

    private static final String TAG = LogHelper.makeLogTag(MediaNotificationManager.class);

    //Notification identification stuff
    private static final int NOTIFICATION_ID = 412;
    private static final int REQUEST_CODE = 100;
    private static final String CHANNEL_ID = "digitoon.MUSIC_CHANNEL_ID";

    /**
     * True from API 16 up; only then are the button listeners also attached to the big view.
     */
    private static boolean supportBigNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    private static boolean supportLockScreenControls = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /**
     * Broadcast actions fired by the notification buttons and dispatched in onReceive; setPackage
     * on each intent limits delivery to receivers in this app's package.
     */
    public static final String ACTION_PAUSE = "digitoon.pause";
    public static final String ACTION_PLAY = "digitoon.play";
    public static final String ACTION_PREV = "digitoon.prev";
    public static final String ACTION_NEXT = "digitoon.next";
    public static final String ACTION_STOP = "digitoon.stop";
    public static final String ACTION_STOP_CASTING = "digitoon.stop_cast";

    private final PlayerService mService;
    private MediaController mController;
    /**
     * Last playback state and song seen; createNotification builds nothing unless both are
     * non-null.
     */
    private PlaybackState mPlaybackState;
    private ASong mSong;

    private final PendingIntent mPauseIntent;
    private final PendingIntent mPlayIntent;
    private final PendingIntent mPreviousIntent;
    private final PendingIntent mNextIntent;
    private final PendingIntent mStopIntent;
    private final PendingIntent mStopCastIntent;

    private final int mNotificationColor;

    /**
     * Set only after startForeground; guards start and stop against repeats and gates both
     * setOngoing and the late album-art repost.
     */
    private boolean mStarted = false;

    private final NotificationManager mNotificationManager;

    public MediaNotificationManager(PlayerService service, MediaController controller) throws RemoteException {
        mService = service;
        mController = controller;

        // mCb is a field initializer, so it already exists when the constructor body runs;
        // registering here means song changes repost the notification even before
        // startNotification.
        mController.registerCallback(mCb);
        mNotificationColor = ResourceHelper.getThemeColor(mService, R.attr.colorPrimary,
                Color.DKGRAY);

        mNotificationManager = (NotificationManager) mService
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // All six share REQUEST_CODE but stay distinct because their intents differ by action;
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same action.
        String pkg = mService.getPackageName();
        mPauseIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PAUSE).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        mPlayIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PLAY).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        mPreviousIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PREV).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        mNextIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_NEXT).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        mStopIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_STOP).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        mStopCastIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_STOP_CASTING).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);

        // Clear any notifications left over from earlier.
        mNotificationManager.cancelAll();
    }

    /**
     * Posts the notification and starts listening to controller updates
     * to keep it updated.
     */
    public void startNotification() {
        // Repeated calls while started do nothing; with no current song nothing is posted and
        // mStarted stays false, so a later call can retry.
        if (!mStarted) {
            mSong = mController.getSong();
            if (mSong == null) {
                return;
            }
            mPlaybackState = mController.getPlaybackState();

            // A null result (missing state or a build error) leaves the receiver unregistered and
            // the service out of the foreground.
            Notification notification = createNotification();
            if (notification != null) {
                mController.registerCallback(mCb);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_NEXT);
                filter.addAction(ACTION_PAUSE);
                filter.addAction(ACTION_PLAY);
                filter.addAction(ACTION_PREV);
                filter.addAction(ACTION_STOP);
                filter.addAction(ACTION_STOP_CASTING);
                // The only registration; stopNotification undoes it and catches
                // IllegalArgumentException for the case where it is not registered.
                mService.registerReceiver(this, filter);

                // Posts under NOTIFICATION_ID, so later notify calls with the same id replace this
                // notification in place.
                mService.startForeground(NOTIFICATION_ID, notification);
                mStarted = true;
            }
        }
    }

    /**
     * Removes the notification and stops listening to controller updates.
     * If the notification was not started this has no effect.
     */
    public void stopNotification() {
        if (mStarted) {
            // Cleared first so an album-art load that finishes afterwards sees false and does not
            // repost.
            mStarted = false;
            mController.unregisterCallback(mCb);
            try {
                mNotificationManager.cancel(NOTIFICATION_ID);
                mService.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                // ignore if the receiver is not registered.
            }
            // stopForeground(true) also removes the notification, and it runs even when cancel or
            // unregister threw.
            mService.stopForeground(true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        LogHelper.d(TAG, "Received intent with action " + action);
        switch (action) {
            case ACTION_PAUSE:
                mController.pause();
                break;
            case ACTION_PLAY:
                // Passes the last song seen by this manager to the controller's play.
                mController.play(mSong);
                break;
            case ACTION_NEXT:
                mController.skipToNext();
                break;
            case ACTION_PREV:
                mController.skipToPrevious();
                break;
            case ACTION_STOP:
                mController.stop();
                break;
            case ACTION_STOP_CASTING:
                // Stop-casting does not go to the controller; it is forwarded to the service as an
                // ACTION_CMD intent naming CMD_STOP_CASTING in CMD_NAME.
                Intent i = new Intent(context, PlayerService.class);
                i.setAction(PlayerService.ACTION_CMD);
                i.putExtra(PlayerService.CMD_NAME, PlayerService.CMD_STOP_CASTING);
                mService.startService(i);
                break;
            default:
                LogHelper.w(TAG, "Unknown intent ignored. Action=", action);
        }
    }

    private PendingIntent createContentIntent() {
        // Tapping the notification body opens ProductDetailActivity; SINGLE_TOP reuses it when it
        // is already on top instead of stacking a copy.
        Intent openUI = new Intent(mService, ProductDetailActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(mService, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Keeps the notification in sync with song and playback state changes.
     */
    private final MediaControllerCallback mCb = new MediaControllerCallback() {
        @Override
        public void onSongChanged(ASong song) {
            mSong = song;
            LogHelper.d(TAG, "Received new song ", song);
            Notification notification = createNotification();
            if (notification != null) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        }

        @Override
        public void onPlaybackStateChanged(ASong currentSong, PlaybackState newState) {
            // State changes arriving before any song is known are ignored and leave mPlaybackState
            // untouched.
            if (mSong == null) {
                return;
            }
            mPlaybackState = newState;
            LogHelper.d(TAG, "Received new playback state", newState);
            // 1 = stopped, 0 = none
            if (newState.getState() == 1
                    || newState.getState() == 0) {
                stopNotification();
            } else {
                Notification notification = createNotification();
                if (notification != null) {
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        }
    };

    /**
     * Builds the notification for the current song and playback state
     * @return {@link Notification}
     */
    private Notification createNotification() {

        // Callers treat null as "post nothing", so a missing song or state never produces a
        // notification.
        if (mSong == null || mPlaybackState == null) {
            return null;
        }
        try {

            RemoteViews notificationView = new RemoteViews(mService.getPackageName(), R.layout.player_small_notification);
            RemoteViews bigNotificationTemplate = new RemoteViews(mService.getPackageName(), R.layout.player_big_notification);

            // Notification channels are only supported on Android O+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }

            // Title and text are both the app name; the custom views carry the song and singer.
            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(mService, CHANNEL_ID);
            // Swiping the notification away fires mStopIntent, the same action as the close
            // button, and setOnlyAlertOnce keeps frequent reposts from alerting again.
            notificationBuilder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            mService.getResources(),
                            R.mipmap.ic_launcher))
                    .setContentTitle(mService.getString(R.string.app_name))
                    .setContentText(mService.getString(R.string.app_name))
                    .setDeleteIntent(mStopIntent)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(createContentIntent())
                    .setCustomContentView(notificationView)
                    .setCustomBigContentView(bigNotificationTemplate);

            // On the first build from startNotification mStarted is still false, so this call
            // takes its early branch and leaves ongoing unset.
            setNotificationPlaybackState(notificationBuilder);
            // The small view always gets listeners; the big view only from API 16.
            setListeners(notificationView);
            if (supportBigNotifications)
                setListeners(bigNotificationTemplate);

            if (mSong.getFeatureAvatar() != null) {
                // Song and state are captured by reference so the Glide callback can detect, by
                // identity, that either changed while loading.
                final ASong loadedSong = mSong;
                final PlaybackState loadedState = mPlaybackState;
                GlideApp.with(mService)
                        .asBitmap()
                        .load(mSong.getFeatureAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transtition) {
                                // The song or playback state may have changed, or the notification
                                // stopped, during the load; then this builder is stale and dropped.
                                if (mStarted && (mSong == loadedSong) && (mPlaybackState == loadedState)
                                        && (mSong != null) && (mSong.getFeatureAvatar() != null)) {
                                    // Sets the art on the same RemoteViews the builder holds, so
                                    // rebuilding the builder yields the full layout plus the art.
                                    notificationView.setImageViewBitmap(R.id.player_album_art, bitmap);
                                    bigNotificationTemplate.setImageViewBitmap(R.id.player_album_art, bitmap);
                                    mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                                }
                            }
                        });
            }
            // Hide the progress bar and show the skip buttons.
            notificationView.setViewVisibility(R.id.player_progress_bar, View.GONE);
            notificationView.setViewVisibility(R.id.player_next, View.VISIBLE);
            notificationView.setViewVisibility(R.id.player_previous, View.VISIBLE);

            bigNotificationTemplate.setViewVisibility(R.id.player_next, View.VISIBLE);
            bigNotificationTemplate.setViewVisibility(R.id.player_previous, View.VISIBLE);
            bigNotificationTemplate.setViewVisibility(R.id.player_progress_bar, View.GONE);

            // Show pause while playing (3) or fast forwarding (4), play otherwise
            if (mPlaybackState.getState() == 3 || mPlaybackState.getState() == 4) {
                notificationView.setViewVisibility(R.id.player_pause, View.VISIBLE);
                notificationView.setViewVisibility(R.id.player_play, View.GONE);
                bigNotificationTemplate.setViewVisibility(R.id.player_pause, View.VISIBLE);
                bigNotificationTemplate.setViewVisibility(R.id.player_play, View.GONE);
            } else {
                notificationView.setViewVisibility(R.id.player_pause, View.GONE);
                notificationView.setViewVisibility(R.id.player_play, View.VISIBLE);
                bigNotificationTemplate.setViewVisibility(R.id.player_pause, View.GONE);
                bigNotificationTemplate.setViewVisibility(R.id.player_play, View.VISIBLE);

            }

            notificationView.setTextViewText(R.id.player_song_name, mSong.getName());
            notificationView.setTextViewText(R.id.player_singer_name, mSong.getSingerName());
            bigNotificationTemplate.setTextViewText(R.id.player_song_name, mSong.getName());
            bigNotificationTemplate.setTextViewText(R.id.player_singer_name, mSong.getSingerName());
            // Returned right away without art; when an avatar exists, the art arrives later
            // through the Glide target.
            return notificationBuilder.build();
        } catch (Exception e) {
            // Any exception while building is printed and turned into null.
            e.printStackTrace();
            return null;
        }

    }


    private void setNotificationPlaybackState(NotificationCompat.Builder builder) {
        LogHelper.d(TAG, "updateNotificationPlaybackState. mPlaybackState=" + mPlaybackState);
        // With no state, or before start, it calls stopForeground(true) and returns without
        // setting ongoing; otherwise the notification is ongoing, so not dismissable, only while
        // playing (3).
        if (mPlaybackState == null || !mStarted) {
            LogHelper.d(TAG, "updateNotificationPlaybackState. cancelling notification!");
            mService.stopForeground(true);
            return;
        }
        // Ongoing only while playing (3)
        builder.setOngoing(mPlaybackState.getState() == 3);
    }

    /**
     * Binds each button id to its broadcast PendingIntent; any exception is printed and swallowed
     * so createNotification carries on.
     */
    public void setListeners(RemoteViews view) {
        try {
            view.setOnClickPendingIntent(R.id.player_previous, mPreviousIntent);
            view.setOnClickPendingIntent(R.id.player_close, mStopIntent);
            view.setOnClickPendingIntent(R.id.player_pause, mPauseIntent);
            view.setOnClickPendingIntent(R.id.player_next, mNextIntent);
            view.setOnClickPendingIntent(R.id.player_play, mPlayIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library

        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // Runs once per install: later calls find the channel by CHANNEL_ID and skip.
            // IMPORTANCE_LOW makes the channel silent.
            CharSequence name = mService.getString(R.string.notification_channel);
            String description = mService.getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
