package com.tallenex.digitoon.presentation.musicplayer;

import android.content.Context;

/**
 * Playback engine contract; state is a plain int whose values the notification code compares
 * against 0, 1, 3 and 4.
 */
public interface Playback {
    interface Callback {
        /**
         * On current music completed.
         */
        void onCompletion();

        /**
         * on Playback status changed
         */
        void onPlaybackStatusChanged(int state);

        /**
         * @param error to be added to the PlaybackState
         */
        void onError(String error);
    }

    ASong getCurrentSong();

    /**
     * @param currentSong to be played
     */
    void play(ASong currentSong);

    /**
     * Start/setup the playback.
     * Resources/listeners would be allocated by implementations.
     */
    void start();

    /**
     * Stop the playback. All resources can be de-allocated by implementations here.
     */
    void stop();

    /**
     * @return boolean indicating whether we're currently playing or not.
     */
    boolean isPlaying();

    void pause();

    void seekTo(long position);

    /**
     * @param callback to be called
     */
    void setCallback(Callback callback);

    /**
     * Get the current playback state
     */
    int getState();

    /**
     * @param state Playback state
     */
    void setState(int state);

    /**
     * Query for the playback context
     */
    Context getPlayBackContext();

    /**
     * Query for duration, watched length and used traffic of a stream, used for sending analytic events
     */
    long getAnalyticDuration();

    long getAnalyticWatchedLength();

    long getAnalyticUsedTraffic();

    void updateLastKnownStreamPosition();

    void sendAnalyticsEvents(String type,long stopTime);
}
