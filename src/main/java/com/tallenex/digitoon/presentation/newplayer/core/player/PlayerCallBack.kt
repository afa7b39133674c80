/*
 * Defines one callback contract for an ExoPlayer-based player: the plain methods match player
 * listener events, and the ones ending in Analytic take AnalyticsListener EventTime data.
 */
package com.tallenex.digitoon.presentation.newplayer.core.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData

interface PlayerCallBack {

    fun onPlayerError(error: ExoPlaybackException)

    fun onTimelineChanged(timeline: Timeline, reason: Int)

    fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    fun onPlaybackStateChanged(state: Int)

    fun onIsPlayingChanged(isPlaying: Boolean)

    fun onIsPlayingChangeAnalytic(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean)

    /**
     * All three parameters are nullable, unlike onIsPlayingChangeAnalytic, so implementers must
     * handle missing values.
     */
    fun onLoadCompletedAnalytic(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    )

}
