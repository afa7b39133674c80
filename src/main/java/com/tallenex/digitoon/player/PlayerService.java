/*
 * Runs playback as an Android service: onCreate wires a local playback engine and a queue manager
 * into a MediaController, then hands this service and that controller to a
 * MediaNotificationManager. Bound clients in the same process get the instance through LocalBinder
 * and drive playback with thin wrappers that forward to the queue manager or the controller. Queue
 * changes flow out through one QueueManagerCallback, and the controller calls back here to start
 * or stop the notification.
 */
package com.tallenex.digitoon.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.mirelio.pishnava.player.QueueManagerCallback;
import com.tallenex.digitoon.model.ASong;
import com.tallenex.digitoon.util.LogHelper;

import java.util.List;

/**
 * Service that owns the playback queue and controller and exposes them to bound clients.
 */
public class PlayerService extends Service implements MediaController.PlaybackServiceCallback {
    private static final String TAG = LogHelper.makeLogTag(PlayerService.class);
    public static final String ACTION_CMD = "digitoon.ACTION_CMD";
    public static final String CMD_NAME = "CMD_NAME";
    public static final String CMD_PAUSE = "CMD_PAUSE";
    public static final String CMD_STOP_CASTING = "CMD_STOP_CASTING";

    private QueueManager queueManager;
    private MediaController mMediaController;
    private MediaNotificationManager mNotificationManager;
    private QueueManagerCallback mQueueManagerCallback;


    public PlayerService() {

    }

    @Override
    public void onCreate() {
        LogHelper.d(TAG, "onCreate");
        LocalPlayback playback = new LocalPlayback(this);
        // The listener reads mMediaController, assigned two statements later, only when invoked,
        // so it must not fire during the QueueManager constructor.
        queueManager = new QueueManager(new QueueManager.SongUpdateListener() {
            @Override
            public void onSongChanged(ASong song) {
                // Each new current song from the queue is handed straight to the controller to
                // play.
                mMediaController.play(song);

            }

            @Override
            public void onSongRetrieveError() {
                Log.d(TAG, "onSongRetrieveError() called");
            }

            @Override
            public void onCurrentQueueIndexUpdated(int queueIndex) {
                Log.d(TAG, "onCurrentQueueIndexUpdated() called with: queueIndex = [" + queueIndex + "]");
            }

            @Override
            public void onQueueUpdated(QueueEntity queue) {
                // Forwarded only when a client has set a callback; only the last callback set
                // receives updates.
                if (mQueueManagerCallback != null)
                    mQueueManagerCallback.onQueueUpdated(queue);
            }
        });
        mMediaController = new MediaController(playback, queueManager, this);
        try {
            // If the constructor throws, mNotificationManager stays null and the notification
            // hooks below become no-ops.
            mNotificationManager = new MediaNotificationManager(this, mMediaController);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, hence the check.
        // Only ACTION_CMD with CMD_PAUSE acts here; any other intent is accepted and ignored.
        if (intent != null) {
            final String action = intent.getAction();
            final String command = intent.getStringExtra(CMD_NAME);
            if (ACTION_CMD.equals(action)) {
                if (CMD_PAUSE.equals(command)) {
                    mMediaController.pause();
                }
            }
        }
        return START_STICKY;
    }

    public void playSongs(List<ASong> songs) {
        queueManager.setCurrentQueue(songs);
    }

    public void playOnCurrentQueue(ASong song) {
        queueManager.setCurrentQueueItem(song);
    }

    public void play(List<ASong> songs, ASong targetPlayingSong) {
        queueManager.setCurrentQueue(songs, targetPlayingSong);
    }

    public void play(QueueEntity queue, ASong song) {
        queueManager.setCurrentQueue(queue, song);
    }

    public void addToCurrentQueue(List<ASong> songs) {
        queueManager.addToQueue(songs);
    }

    public void pause() {
        mMediaController.pause();
    }

    public void stop() {
        mMediaController.stop();
    }

    public void skipToNext() {
        mMediaController.skipToNext();
    }

    public void skipToPrevious() {
        mMediaController.skipToPrevious();
    }

    public void seekTo(Long position) {
        // A null position is ignored rather than passed to the controller.
        if (position == null) return;
        mMediaController.seekTo(position);
    }


    public QueueEntity getQueue() {
        return queueManager.getQueue();
    }

    public void setQueueManagerCallback(QueueManagerCallback callback) {
        // A null callback keeps the previous one; a new callback is sent the current queue at once
        // instead of waiting for the next change.
        if (callback == null) return;
        mQueueManagerCallback = callback;
        mQueueManagerCallback.onQueueUpdated(getQueue());
    }

    public void refreshMediaControllerCallback(MediaControllerCallback callback) {
        mMediaController.refreshCallback(callback);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind, but getService always returns this same service instance.
        return new LocalBinder();
    }

    @Override
    public void onPlaybackStart() {
        Log.d(TAG, "onPlaybackStart() called");
    }

    @Override
    public void onNotificationRequired() {
        if (mNotificationManager != null)
            mNotificationManager.startNotification();
    }

    @Override
    public void onPlaybackStop() {
        // Failures while stopping the notification are printed and swallowed so the stop callback
        // returns normally.
        try {
            if (mNotificationManager != null) mNotificationManager.stopNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackState newState) {
        Log.d(TAG, "onPlaybackStateUpdated() called with: newState = [" + newState + "]");
    }

    public void registerMediaControllerCallback(MediaControllerCallback callback) {
        if (callback == null) return;
        mMediaController.registerCallback(callback);
    }

    public void unregisterMediaControllerCallback(MediaControllerCallback callback) {
        if (callback == null) return;
        mMediaController.unregisterCallback(callback);
    }

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy() called");
        // Playback is stopped whenever the service is destroyed.
        mMediaController.stop();
    }
}
