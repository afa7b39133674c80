package com.tallenex.digitoon.presentation.musicplayer;

/**
 * One playback state as MediaController reports it to its callbacks and the notification. The
 * codes are those of Playback.getState(): 0 none, 1 stopped, 2 paused, 3 playing, 4 buffering.
 */
public class PlaybackState {

    /**
     * Kept as a plain code; nothing here limits it to 0..4.
     */
    private final int state;

    public PlaybackState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
