/*
 * Listener that MediaController notifies of song changes and playback state updates.
 */
package com.tallenex.digitoon.player;

import com.tallenex.digitoon.model.ASong;

public interface MediaControllerCallback {
    void onSongChanged(ASong song);

    void onPlaybackStateChanged(ASong song, PlaybackState state);
}
