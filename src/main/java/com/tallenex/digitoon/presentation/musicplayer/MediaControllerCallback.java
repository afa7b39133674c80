package com.tallenex.digitoon.presentation.musicplayer;

/**
 * Receives playback state and song changes from MediaController; both may arrive with a null song
 * after stop.
 */
public interface MediaControllerCallback {
    /**
     * Called when playback status changed
     */
    void onPlaybackStateChanged(PlaybackState state);

    /**
     * Called when metadata changed
     */
    void onSongChanged(ASong song);
}
