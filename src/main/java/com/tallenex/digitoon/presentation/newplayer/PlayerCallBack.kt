/*
 * Gathers ExoPlayer playback, IMA ad and analytics events into one listener interface, with
 * methods mirroring the library callbacks they are named after.
 */
package com.tallenex.digitoon.presentation.newplayer

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData

interface PlayerCallBack {
    fun onPlaybackStateChanged(state: Int)
    fun onPlayerError(error: ExoPlaybackException)
    fun onIsPlayingChanged(isPlaying: Boolean)
    fun onTimelineChanged(timeline: Timeline, reason: Int)
    /**
     * mediaItem is nullable, so implementations must handle a transition that has no item.
     */
    fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)
    /**
     * Both ad callbacks receive nullable events, which implementations must check before use.
     */
    fun onAdsEvent(adEvent: AdEvent?)
    fun onAdsErrorEvent(adErrorEvent: AdErrorEvent?)
    /**
     * Unlike the plain playback callbacks above, the Analytic variants also carry an EventTime.
     */
    fun onIsPlayingChangeAnalytic(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean
    )
    fun onLoadCompletedAnalytic(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    )
}
