/*
 * Bound and started service that owns the playback stack: a QueueManager, a MediaController
 * driving a LocalPlayback, and the MediaNotificationManager. onCreate wires them so that songs
 * chosen by the queue go to the controller, queue updates reach an optional client callback, and
 * the controller calls back into this service to show or remove the notification. Clients bind
 * through LocalBinder and call the public methods, most of which forward to the queue manager or
 * the controller. Started Intents carry commands under ACTION_CMD, and only CMD_PAUSE is acted on
 * here.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.data.model.ProducerData;
import com.tallenex.digitoon.data.model.ProductData;
import com.tallenex.digitoon.presentation.base.ParentRuleCallback;

import java.util.List;

public class PlayerService extends Service implements MediaController.PlaybackServiceCallback {

    private static final String TAG = "PlayerService";
    public static final String ACTION_CMD = "digitoon.ACTION_CMD";
    public static final String CMD_NAME = "CMD_NAME";
    public static final String CMD_PAUSE = "CMD_PAUSE";

    public static final String CMD_STOP_CASTING = "CMD_STOP_CASTING";


    private MediaNotificationManager mNotificationManager;
    private MediaController mMediaController;
    private QueueManagerCallback mQueueManagerCallback;
    private QueueManager queueManager;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: ");

        // The listener is built before mMediaController is assigned. It reads that field only when
        // the queue later reports a song change.
        queueManager = new QueueManager(new QueueManager.SongUpdateListener() {
            @Override
            public void onSongChanged(ASong song) {
                mMediaController.play(song);
            }

            @Override
            public void onQueueUpdated(QueueEntity queue) {
                if (mQueueManagerCallback != null)
                    mQueueManagerCallback.onQueueUpdated(queue);
            }

            @Override
            public void onCurrentQueueIndexUpdated(int index) {
                //do nothing
            }

            @Override
            public void onSongRetrieveError() {
                //do nothing
            }
        });

        // The queue manager must exist first because the controller takes it. Passing this as the
        // service callback routes onNotificationRequired and onPlaybackStop back here.
        mMediaController = new MediaController(new LocalPlayback(this), queueManager, this);
        try {
            // If this constructor throws RemoteException, mNotificationManager stays null, and
            // both notification callbacks below check for null.
            mNotificationManager = new MediaNotificationManager(this, mMediaController);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY, a restart after the system kills the service may deliver a null
        // Intent.
        if (intent != null) {
            String action = intent.getAction();
            String cmd = intent.getStringExtra(CMD_NAME);
            if (ACTION_CMD.equals(action)) {
                if (CMD_PAUSE.equals(cmd)) {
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

    /**
     * The queue is set before the subscription and product data are handed to the controller.
     */
    public void play(List<ASong> songs, ASong currentSong, Isp activeSubscription, ProductData productData, ProducerData producerData) {
        queueManager.setCurrentQueue(songs, currentSong);
        if (mMediaController != null) {
            mMediaController.setISP(activeSubscription);
            mMediaController.setProductData(productData);
            mMediaController.setProducerData(producerData);
        }
    }

    public void play(QueueEntity queue, ASong currentSong) {
        queueManager.setCurrentQueue(queue, currentSong);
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

    public void seekTo(Long seek) {
        if (seek == null)
            return;

        mMediaController.seekTo(seek);
    }

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            // Return this service instance so clients can call public methods
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and each binder returns this same service instance.
        return new LocalBinder();
    }

    public QueueEntity getQueue() {
        return queueManager.getQueue();
    }

    public void setQueueManagerCallback(QueueManagerCallback queueCallback) {
        if (queueCallback == null)
            return;

        mQueueManagerCallback = queueCallback;
        // The new callback immediately receives the current queue, so a client is in sync without
        // waiting for the next change. A null argument is ignored and keeps the previous callback.
        queueCallback.onQueueUpdated(getQueue());
    }

    public void refreshMediaControllerCallback(MediaControllerCallback mediaControllerCallback) {
        mMediaController.refreshCallback(mediaControllerCallback);
    }

    @Override
    public void onNotificationRequired() {
        if (mNotificationManager != null)
            mNotificationManager.startNotification();
    }

    @Override
    public void onPlaybackStart() {

    }

    @Override
    public void onPlaybackStop() {
        try {
            if (mNotificationManager != null)
                mNotificationManager.stopNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackState newState) {

    }

    public void registerMediaControllerCallback(MediaControllerCallback mediaControllerCallback) {
        if (mediaControllerCallback == null)
            return;
        mMediaController.registerCallback(mediaControllerCallback);
    }

    public void unregisterMediaControllerCallback(MediaControllerCallback mediaControllerCallback) {
        if (mediaControllerCallback == null)
            return;
        mMediaController.unregisterCallback(mediaControllerCallback);
    }

    public void setParentRuleCallback(ParentRuleCallback parentControlCallback) {
        if (mMediaController != null)
            mMediaController.setParentRuleCallback(parentControlCallback);
    }

    public void setIsFromInternationalHome(Boolean isFromInternationalHome) {
        if (mMediaController != null)
            mMediaController.setIsFromInternationalHome(isFromInternationalHome);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy() called");
        // Stops playback through the controller when the service is destroyed.
        mMediaController.stop();
    }
}
