/*
 * Coordinates a Playback engine, a QueueManager, a service callback and a set of registered
 * listeners. The constructor makes this object the playback's callback, so engine events come back
 * through onPlaybackStatusChanged and onCompletion. Those methods update the held song and state,
 * then pass them on to listeners and the service. play, pause and stop set the song's play flag
 * before delegating to the engine. Listener calls go through wrappers that catch exceptions, so
 * one failing listener cannot end a loop.
 */
package com.tallenex.digitoon.player;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallenex.digitoon.model.ASong;

import java.util.HashSet;

public class MediaController implements Playback.Callback {
    /**
     * A HashSet holds a listener added twice only once, and its iteration order is unspecified.
     */
    private final HashSet<MediaControllerCallback> mRegisteredCallbacks = new HashSet<>();
    private Playback playback;
    private PlaybackState state;
    private QueueManager queueManager;
    private ASong song;
    private PlaybackServiceCallback serviceCallback;

    public MediaController(Playback playback, QueueManager queueManager, @NonNull PlaybackServiceCallback serviceCallback) {
        this.playback = playback;
        this.queueManager = queueManager;
        this.serviceCallback = serviceCallback;
        // The initial state is built from 0, the same value stop and onCompletion reset to.
        state = state = new PlaybackState(0);
        // From here on, engine events reach onCompletion and onPlaybackStatusChanged.
        this.playback.setCallback(this);

    }


    public PlaybackState getPlaybackState() {
        return state;
    }

    public ASong getSong() {
        return song;
    }

    /**
     * A new listener gets the current song (possibly null) and state at once. It gets them again
     * after 1000 ms through a Handler on the calling thread's Looper. The delayed run reads the
     * fields when it fires, and it still runs if the listener is unregistered in the meantime.
     */
    public void registerCallback(final MediaControllerCallback callback) {
        if (callback == null) {
            return;
        }
        mRegisteredCallbacks.add(callback);
        runOnSongChanged(callback, song);
        runOnPlaybackStateChanged(callback, song, state);
        // Send the current song and state once more after a short delay
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        runOnSongChanged(callback, song);
                        runOnPlaybackStateChanged(callback, song, state);
                    }
                }, 1000);


    }

    public void unregisterCallback(MediaControllerCallback callback) {
        mRegisteredCallbacks.remove(callback);
    }

    /**
     * The previous song's flag is cleared before the new one's is set. Only song-changed is sent
     * here, while state updates arrive later through onPlaybackStatusChanged.
     */
    public void play(ASong song) {
        if (this.song != null) {
            this.song.setPlay(false);
        }
        this.song = song;
        if (this.song != null) {
            this.song.setPlay(true);
        }
        playback.play(song);
        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnSongChanged(callback, song);
        }
        serviceCallback.onPlaybackStart();
        serviceCallback.onNotificationRequired();
    }

    public void pause() {
        if (song != null) {
            song.setPlay(false);
        }
        playback.pause();
    }

    public void seekTo(long position) {
        playback.seekTo(position);
    }

    public void stop() {
        if (song != null) {
            song.setPlay(false);
        }

        playback.stop();
        serviceCallback.onPlaybackStop();

        // Listeners receive the old song with state 1 before the song is cleared. Clearing it
        // first would send null.
        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnPlaybackStateChanged(callback, song, new PlaybackState(1));
        }

        this.song = null;
        state = new PlaybackState(0);

    }

    /**
     * Only the queue position changes here, and the controller does not call play itself.
     */
    public void skipToNext() {
        queueManager.skipQueuePosition(1);
    }

    public void skipToPrevious() {
        queueManager.skipQueuePosition(-1);
    }

    public void refreshCallback(MediaControllerCallback callback) {
        runOnSongChanged(callback, song);
        runOnPlaybackStateChanged(callback, song, state);
    }

    @Override
    public void onCompletion() {
        // In repeat mode the song and state are reset without notifying listeners before
        // queueManager.repeat runs.
        if (queueManager.isRepeat()) {
            playback.stop();
            song = null;
            state = new PlaybackState(0);

            queueManager.repeat();

        } else {
            // With a next item the queue advances. Otherwise listeners get the finished song with
            // state 2, then everything is reset.
            if(queueManager.hasQueueNext()){
                queueManager.skipQueuePosition(1);
            }else {
                for (MediaControllerCallback callback : mRegisteredCallbacks) {
                    runOnPlaybackStateChanged(callback, song, new PlaybackState(2));
                }
                playback.stop();
                song = null;
                state = new PlaybackState(0);
            }



        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        // Each engine status replaces the held state and goes to listeners and then the service.
        this.state = new PlaybackState(state);
        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnPlaybackStateChanged(callback, song, this.state);
        }
        serviceCallback.onPlaybackStateUpdated(this.state);
    }


    /**
     * Catching every Exception keeps one throwing listener from breaking the loop or aborting play
     * and stop.
     */
    private void runOnSongChanged(MediaControllerCallback callback, @Nullable ASong song) {
        try {
            callback.onSongChanged(song);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void runOnPlaybackStateChanged(MediaControllerCallback callback, @Nullable ASong song, PlaybackState state) {
        try {
            callback.onPlaybackStateChanged(song, state);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onPlaybackStateUpdated(PlaybackState newState);
    }

}
