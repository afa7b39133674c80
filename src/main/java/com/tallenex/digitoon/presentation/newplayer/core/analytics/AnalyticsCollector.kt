/*
 * Bridges Media3 analytics callbacks to an app-level AnalyticListener. The collector subclasses
 * DefaultAnalyticsCollector and, when constructed, registers an inner listener. That listener
 * drops Media3's event time and load data and forwards the rest to the supplied AnalyticListener.
 * Playing state reaches the receiver from two paths, the direct isPlaying callback and the batched
 * onEvents check, so the receiver may get the same value more than once.
 */
package com.tallenex.digitoon.presentation.newplayer.core.analytics

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

@UnstableApi
class AnalyticsCollector(val analyticListener: AnalyticListener) :
    DefaultAnalyticsCollector(Clock.DEFAULT) {

    /**
     * Registered in init so every event this collector dispatches also reaches the wrapping
     * listener.
     */
    init {
        addListener(DigitoonAnalyticListener())
    }

    inner class DigitoonAnalyticListener : AnalyticsListener {

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            analyticListener.onPlayerError()
        }

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            analyticListener.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(
            eventTime: AnalyticsListener.EventTime,
            playbackState: Int
        ) {
            analyticListener.onPlaybackStateChanged(playbackState)
        }

        override fun onMediaItemTransition(
            eventTime: AnalyticsListener.EventTime,
            mediaItem: MediaItem?,
            reason: Int
        ) {
            analyticListener.onMediaItemTransition(mediaItem, reason)
        }

        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            // Only the load info is passed on; receivers use it to count loaded bytes.
            analyticListener.onLoadCompletedAnalytic(loadEventInfo)
        }

        override fun onEvents(player: Player, events: AnalyticsListener.Events) {
            // Any of these three changes can alter whether the player is actually playing, so the
            // current player.isPlaying is re-reported after the batch regardless of the value it
            // had before.
            if (events.containsAny(
                    AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED,
                    AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED,
                    AnalyticsListener.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED
                )
            ) {
                analyticListener.onIsPlayingChanged(player.isPlaying)
            }
        }

    }
}
