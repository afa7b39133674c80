/*
 * Listener for player analytics events; each method has an empty default body, so implementers
 * override only the events they need.
 */
package com.tallenex.digitoon.presentation.newplayer.core.analytics

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.LoadEventInfo

interface AnalyticListener {
    fun onPlaybackStateChanged(state: Int) {}
    fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    fun onLoadCompletedAnalytic(loadEventInfo: LoadEventInfo) {}
    fun onIsPlayingChanged(isPlaying: Boolean) {}
    fun onPlayerError() {}
}
