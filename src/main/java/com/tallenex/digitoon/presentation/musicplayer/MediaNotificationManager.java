/*
 * Keeps one foreground media notification in step with a MediaController's current song and
 * playback state, and turns taps on its buttons back into controller calls. The constructor builds
 * one broadcast PendingIntent per button action and clears leftover notifications.
 * startNotification posts the first notification, registers this object as a receiver for those
 * actions and puts the service in the foreground; stopNotification undoes all three. In between,
 * the controller callback mCb rebuilds and reposts the notification on each song or state change,
 * and ends it on two of the states. mSong, mPlaybackState and mStarted are shared by every build
 * path and by the asynchronous cover-image load.
 */
package com.tallenex.digitoon.presentation.musicplayer;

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
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity;
import com.tallenex.digitoon.util.helper.glide.GlideApp;

public class MediaNotificationManager extends BroadcastReceiver {

    private final static String TAG = "MediaNotificationManage";

    // Action strings
    public final static String ACTION_PAUSE = "digitoon.pause";
    public final static String ACTION_PLAY = "digitoon.play";
    public final static String ACTION_PREV = "digitoon.prev";
    public final static String ACTION_NEXT = "digitoon.next";
    public final static String ACTION_STOP = "digitoon.stop";
    public final static String ACTION_STOP_CASTING = "digitoon.stop_cast";
    private static final String CHANNEL_ID = "digitoon.MUSIC_CHANNEL_ID";
    /**
     * All six broadcasts share this request code. They stay separate PendingIntents because their
     * Intents carry different actions, and PendingIntent matching compares the action.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * The same ID is used for startForeground, notify and cancel, so every update replaces one
     * notification rather than adding another.
     */
    private static final int NOTIFICATION_ID = 412;

    private static boolean supportLockScreenControls = true;

    /**
     * Only decides whether the expanded layout gets its button click handlers wired in
     * createNotification.
     */
    private static boolean supportBigNotifications = true;

    private final PlayerService mService;
    private MediaController mController;
    private PlaybackState mPlaybackState;
    private ASong mSong;
    private Context context;
    private final NotificationManager mNotificationManager;

    private final PendingIntent mPauseIntent;
    private final PendingIntent mPlayIntent;
    private final PendingIntent mPreviousIntent;
    private final PendingIntent mNextIntent;
    private final PendingIntent mStopIntent;
    private final PendingIntent mStopCastIntent;

    private final int mNotificationColor;

    /**
     * Set only after a successful startNotification and cleared by stopNotification. It prevents
     * registering the receiver twice, and it tells the image callback and
     * setNotificationPlaybackState whether the notification is live.
     */
    private boolean mStarted = false;

    public MediaNotificationManager(PlayerService service, MediaController controller)
            throws RemoteException {
        this.mService = service;
        this.mController = controller;
        this.context = service;

        // mCb is a field initializer, so it already exists when the constructor body runs. Song
        // and state changes therefore reach it before startNotification, which registers it again.
        mController.registerCallback(mCb);
        // Reads colorPrimary from the service's theme, with dark grey as the fallback.
        mNotificationColor = ResourceHelper.getThemeColor(mService,
                R.attr.colorPrimary,
                Color.DKGRAY);

        mNotificationManager = (NotificationManager) mService
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String pkg = mService.getPackageName();
        // setPackage limits the broadcast to this app. FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent for the same action, and FLAG_IMMUTABLE stops the notification host from
        // altering the Intent.
        mPauseIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PAUSE).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mPlayIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PLAY).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mPreviousIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_PREV).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mNextIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_NEXT).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mStopIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_STOP).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mStopCastIntent = PendingIntent.getBroadcast(mService, REQUEST_CODE,
                new Intent(ACTION_STOP_CASTING).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Cancel all notifications to handle the case where the Service was killed
        // and restarted by the system.
        mNotificationManager.cancelAll();
    }

    /**
     * Posts the notification, registers for player actions and starts tracking
     * the controller to keep the notification updated.
     */
    public void startNotification() {
        // A second call while already started does nothing, so the receiver and foreground state
        // are set up once.
        if (!mStarted) {
            mSong = mController.getSong();
            // Returning here leaves mStarted false, so a later call can try again once the
            // controller has a song.
            if (mSong == null)
                return; // if there is no song, do not start notification
            mPlaybackState = mController.getPlaybackState();
            // This build runs while mStarted is still false, so setNotificationPlaybackState takes
            // its early-return branch here, before startForeground below.
            Notification notification = createNotification(context);
            // If the build fails, nothing is registered and mStarted stays false, so
            // stopNotification remains a no-op.
            if (notification != null) {
                mController.registerCallback(mCb);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_NEXT);
                filter.addAction(ACTION_PAUSE);
                filter.addAction(ACTION_PLAY);
                filter.addAction(ACTION_PREV);
                filter.addAction(ACTION_STOP);
                filter.addAction(ACTION_STOP_CASTING);

                // RECEIVER_NOT_EXPORTED admits only broadcasts from this app, which matches the
                // package-bound intents built in the constructor.
                ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

                mService.startForeground(NOTIFICATION_ID, notification);
                // Set only after registration and startForeground, so stopNotification unregisters
                // only what this method registered.
                mStarted = true;
            }
        }
    }

    /**
     * Removes the notification and stops tracking the controller.
     */
    public void stopNotification() {
        if (mStarted) {
            // Cleared first so that an image load finishing later drops its result instead of
            // reposting.
            mStarted = false;
            mController.unregisterCallback(mCb);
            try {
                mNotificationManager.cancel(NOTIFICATION_ID);
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the catch swallows that so stopForeground still runs.
                mService.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                // ignore if the receiver is not registered.
            }
            // Passing true also removes the foreground notification.
            mService.stopForeground(true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.d(TAG, "Received intent with action " + action);
        switch (action) {
            case ACTION_PAUSE:
                mController.pause();
                break;
            case ACTION_PLAY:
                // Plays mSong, the last song this manager received, through the controller.
                mController.play(mSong);
                break;
            case ACTION_NEXT:
                mController.skipToNext();
                break;
            case ACTION_PREV:
                mController.skipToPrevious();
                break;
            case ACTION_STOP_CASTING:
                // Stop-casting is not a controller call. It is sent as an ACTION_CMD Intent to
                // PlayerService via startService.
                Intent intentCmdStop = new Intent(context, PlayerService.class);
                intentCmdStop.setAction(PlayerService.ACTION_CMD);
                intentCmdStop.putExtra(PlayerService.CMD_NAME, PlayerService.CMD_STOP_CASTING);
                mService.startService(intentCmdStop);
                break;
            case ACTION_STOP:
                // ACTION_STOP also arrives from the close button and from swiping the notification
                // away, through the delete intent.
                mController.stop();
                break;
            default:
                Log.w(TAG, "Unknown intent ignored. Action=" + action);
        }
    }

    /**
     * Creates a new {@link PendingIntent} that opens the product of the current song
     *
     * @return a new pending intent, or null when playing from the international home
     */
    private PendingIntent createContentIntent(Context context) {
        // A null content intent means tapping the notification body opens nothing.
        if (mController.isFromInternationalHome())
            return null;

        Intent mainIntent = new Intent(context, ProductDetailActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Carries the current song's product id under the extra key notifProductId.
        mainIntent.putExtra("notifProductId", mSong.getProductId());

        TaskStackBuilder sb = TaskStackBuilder.create(context);
        // Builds the activity's parent stack, so Back from the opened screen goes through its
        // declared parents.
        sb.addNextIntentWithParentStack(mainIntent);
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get the flag set without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return sb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        return sb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Notification createNotification(Context context) {
        // Returns null before any views are built; every caller treats null as "post nothing".
        if (mSong == null || mPlaybackState == null)
            return null;

        // Any exception while building is printed and turned into a null result.
        try {
            RemoteViews simpleContentView = new RemoteViews(mService.getPackageName(),
                    R.layout.player_small_notification);
            RemoteViews expandedView = new RemoteViews(mService.getPackageName(),
                    R.layout.player_big_notification);
            // Notification channels are only supported on Android O+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creates the channel only if it does not exist yet, so calling it on every
                // rebuild is harmless.
                createNotificationChannel();
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mService, CHANNEL_ID);
            // The title and text are both the app name; the song name and singer are shown through
            // the custom RemoteViews instead.
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(mService.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(mService.getString(R.string.app_name))
                    .setContentText(mService.getString(R.string.app_name))
                    .setDeleteIntent(mStopIntent)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(createContentIntent(context))
                    .setCustomContentView(simpleContentView)
                    .setCustomBigContentView(expandedView);

            // Marks the notification ongoing, so the user cannot dismiss it, only while started
            // and in state 3.
            setNotificationPlaybackState(notificationBuilder);
            setListeners(simpleContentView);
            if (supportBigNotifications)
                setListeners(expandedView);

            if (mSong.getFeatureAvatar() != null) {
                // Captured so the image callback can check by identity that the song and state are
                // still the ones this build was made for.
                final ASong loadedSong = mSong;
                final PlaybackState loadedState = mPlaybackState;
                // The load is asynchronous. The notification is returned without cover art; when
                // the bitmap arrives, the callback sets it on the captured views and reposts the
                // captured builder with notify under the same ID.
                GlideApp.with(mService)
                        .asBitmap()
                        .load(mSong.getFeatureAvatar())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The song or playback state may have been cleared or changed by the
                                // time the image arrives, so a stale load is dropped.
                                if (!mStarted || mSong == null || mSong != loadedSong || mPlaybackState != loadedState || mSong.getFeatureAvatar() == null)
                                    return;
                                simpleContentView.setImageViewBitmap(R.id.player_album_art, resource);
                                expandedView.setImageViewBitmap(R.id.player_album_art, resource);
                                mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                            }
                        });
            }

            // The progress bar is hidden and next/previous are shown in both layouts on every
            // build.
            simpleContentView.setViewVisibility(R.id.player_progress_bar, View.GONE);
            simpleContentView.setViewVisibility(R.id.player_next, View.VISIBLE);
            simpleContentView.setViewVisibility(R.id.player_previous, View.VISIBLE);

            expandedView.setViewVisibility(R.id.player_next, View.VISIBLE);
            expandedView.setViewVisibility(R.id.player_previous, View.VISIBLE);
            expandedView.setViewVisibility(R.id.player_progress_bar, View.GONE);


            // states 3 and 4 show the pause button, all others the play button
            if (mPlaybackState.getState() == 3 || mPlaybackState.getState() == 4) {
                Log.d("checkSong5", "createNotification: " + mPlaybackState.getState());

                simpleContentView.setViewVisibility(R.id.player_pause, View.VISIBLE);
                simpleContentView.setViewVisibility(R.id.player_play, View.GONE);

                expandedView.setViewVisibility(R.id.player_pause, View.VISIBLE);
                expandedView.setViewVisibility(R.id.player_play, View.GONE);
            } else {
                simpleContentView.setViewVisibility(R.id.player_pause, View.GONE);
                simpleContentView.setViewVisibility(R.id.player_play, View.VISIBLE);

                expandedView.setViewVisibility(R.id.player_pause, View.GONE);
                expandedView.setViewVisibility(R.id.player_play, View.VISIBLE);
            }

            // The same song name and singer name are written into both layouts.
            simpleContentView.setTextViewText(R.id.player_song_name, mSong.getName());
            simpleContentView.setTextViewText(R.id.player_singer_name, mSong.getSingerName());

            expandedView.setTextViewText(R.id.player_song_name, mSong.getName());
            expandedView.setTextViewText(R.id.player_singer_name, mSong.getSingerName());

            return notificationBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setNotificationPlaybackState(NotificationCompat.Builder builder) {
        Log.d(TAG, "updateNotificationPlaybackState. mPlaybackState=" + mPlaybackState);
        if (mPlaybackState == null || !mStarted) {
            Log.d(TAG, "updateNotificationPlaybackState. cancelling notification!");
            mService.stopForeground(true);
            return;
        }


        // State 4 shows the pause button but leaves the notification dismissible; only state 3
        // makes it ongoing.
        builder.setOngoing(mPlaybackState.getState() == 3);
    }

    /**
     * Wires the five buttons to their broadcast intents; the close button uses the same stop
     * intent as swiping the notification away.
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

    private void createNotificationChannel() {
        // Low importance gives a silent channel, so state updates make no sound.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    mService.getString(R.string.notification_channel),
                    NotificationManager.IMPORTANCE_LOW);

            channel.setDescription(mService.getString(R.string.notification_channel_description));
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    private final MediaControllerCallback mCb = new MediaControllerCallback() {
        @Override
        public void onSongChanged(ASong metadata) {
            // The song is replaced before the rebuild, and the rebuild pairs it with the last
            // stored playback state.
            mSong = metadata;
            Log.d(TAG, "Received new song " + metadata);
            Notification notification = createNotification(context);
            if (notification != null) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState newState) {
            // State changes arriving before any song are dropped and not stored, so mPlaybackState
            // stays as it was.
            if (mSong == null)
                return;
            mPlaybackState = newState;
            Log.d(TAG, "Received new playback state" + newState);
            // states 1 and 0 end the notification
            if (newState.getState() == 1 || newState.getState() == 0) {
                // stopNotification clears mStarted, so a later startNotification can post a fresh
                // notification.
                stopNotification();
            } else {
                Notification notification = createNotification(context);
                if (notification != null) {
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        }

    };

}
