/*
 * Drives the ExoPlayer held by the YaraPlayerView. start stores a VideoSource, and makeMediaItem
 * builds one MediaItem per video, with an optional ad tag and subtitles. initPlayer then loads
 * those items at selectedIndex/selectedPosition, starts playback and attaches two listeners that
 * pass player and analytics events to PlayerCallBack. Index lookups such as getCurrentVideo depend
 * on the media items being in the same order as videoSource.video. previousPlayedVideo is set by
 * next, previous and currentVideoChanged, and is used when the player reports no earlier window.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.net.Uri
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.MimeTypes
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.presentation.newplayer.config.ControlViewConfig

/**
 * selectedIndex and selectedPosition are the playlist index and millisecond offset handed to
 * setMediaItems on the next start; a position of 0 means resume from the video's saved watched
 * length instead.
 */
class PlayerManager(
    private val yaraPlayerView: YaraPlayerView,
    private val playerCallBack: PlayerCallBack,
    var controlViewConfig: ControlViewConfig?,
    private val onControlViewClick: OnControlViewClick,
    var selectedIndex: Int,
    var selectedPosition: Long
) {

    /**
     * Resolved on first use and then cached; the cast requires the view's player to already be a
     * SimpleExoPlayer at that point.
     */
    private val simpleExoPlayer by lazy {
        yaraPlayerView.exoPlayerView?.player as SimpleExoPlayer
    }

    private val playerEventListener = PlayerEventListener()
    private val playerAnalyticsListener = PlayerAnalyticsListener()
    private var videoTitle: TextView? = null
    private var exoRew: ImageButton? = null
    private val mediaItems: MutableList<MediaItem> = mutableListOf()
    private val subtitleList = ArrayList<MediaItem.Subtitle>()
    private var videoSource: VideoSource? = null
    private var previousPlayedVideo: VideoSource.SingleVideo? = null
    private val customControlView = CustomControlView(yaraPlayerView, onControlViewClick)

    init {
        setUpLayout()
    }

    /**
     * Runs once from init; customControlView.start runs only if controlViewConfig is non-null at
     * construction, and assigning the property later does not run it.
     */
    private fun setUpLayout() {
        yaraPlayerView.exoPlayerView?.apply {
            videoTitle = findViewById(R.id.exo_Video_title)
            exoRew = findViewById(R.id.exo_rew)
            exoRew?.setOnClickListener {
                onControlViewClick.onPrewClick()
            }
        }

        controlViewConfig?.let {
            customControlView.start(it)
        }
    }

    fun start(source: VideoSource?, skipAd: Boolean? = null) {
        // A null source is ignored and the current playlist is kept.
        source ?: return
        videoSource = source
        Log.d("myCheck", "start: " + videoSource?.video?.getOrNull(0)?.id)
        makeMediaItem(skipAd)
    }

    /**
     * Zeroes the start point, so the next start begins at the first item and initPlayer seeks to
     * that video's saved watched position.
     */
    fun resetPlayerVariables() {
        selectedIndex = 0
        selectedPosition = 0L
    }

    private fun makeMediaItem(skipAd: Boolean? = null) {
        // The list is rebuilt on every call; if videoSource.video is null nothing is loaded and
        // initPlayer is not reached.
        mediaItems.clear()
        videoSource?.video?.let { videos ->
            for (i in videos.indices) {
                val mediaItem = MediaItem.Builder()
                    .setMediaId(videos[i].id.toString())
                    .setUri(Uri.parse(videos[i].videoUrl))
                    .setTag(videos[i])
                    .apply {
                        // An ad tag is attached only when skipAd is null or false, the video has a
                        // non-empty adsUrl and its call-to-action hasn't been clicked; e.g.
                        // start(source, true) loads every video without ads.
                        if (skipAd != true) {
                            if (videos[i].adsUrl.isNotEmpty() && !videos[i].isEpisodeAdCallToActionClicked) {
                                setAdTagUri(Uri.parse(videos[i].adsUrl))
                            }
                        }
                    }
                    .setSubtitles(makeSubtitleList(videos[i].subtitles))
                    .build()

                mediaItems.add(mediaItem)
            }
            // Called once after every item is built, so the player receives the full playlist in
            // source order.
            initPlayer()

        }

    }


    private fun makeSubtitleList(subtitles: List<SubtitleEntity>?): List<MediaItem.Subtitle> {
        // subtitleList is shared across calls and cleared first, so each call describes only the
        // given video's subtitles.
        subtitleList.clear()
        subtitles?.let { subtitleEntities ->
            if (subtitleEntities.isNotEmpty()) {
                // Only a type exactly equal to ".vtt" gives VTT; anything else, including "vtt"
                // without the dot, is treated as SubRip.
                for (subtitle in subtitleEntities) {
                    // selection flags 1, role flags 16
                    val subtitleMediaItem = MediaItem.Subtitle(
                        Uri.parse(subtitle.source),
                        if (subtitle.type.equals(".vtt")) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP,
                        subtitle.title,
                        1,
                        16,
                        subtitle.title
                    )

                    subtitleList.add(subtitleMediaItem)
                }
                // The control view receives a copy, so later clears of subtitleList don't change
                // it; it is updated only for videos that have subtitles.
                customControlView.setSubtitleList(ArrayList(subtitleList))
            }
        }
        return subtitleList
    }


    private fun initPlayer() {
        simpleExoPlayer?.let { exoPlayer ->
            exoPlayer.setMediaItems(mediaItems, selectedIndex, selectedPosition)
            exoPlayer.prepare()
            exoPlayer.play()
            // A requested selectedPosition is kept; without one this seeks to the current video's
            // saved position, or to 0 when none is saved.
            if (selectedPosition == 0L) seekToWatchedPosition()
            exoPlayer.addListener(playerEventListener)
            exoPlayer.addAnalyticsListener(playerAnalyticsListener)

        }
    }

    private fun seekToWatchedPosition() {
        val watchedLength = getCurrentVideo()?.watchedLength
        if (watchedLength != null) {
            // watchedLength is treated as seconds and converted to milliseconds; e.g. 75 seeks to
            // 75000 ms in the video at the player's current window.
            seekTo(watchedLength * 1000)
        } else {
            seekTo(0)
        }
    }

    fun hasSubtitle(): Boolean {
        var hasSubtitles = false
        // Matches the current item's media ID against each video's id and returns true at the
        // first match with a non-empty subtitle list; no current item, no source or no match gives
        // false.
        val currentVideoId = getCurrentMediaItem()?.mediaId
        videoSource?.video?.let {
            if (currentVideoId != null) {
                for (video in it) {
                    if (video.id == currentVideoId) {
                        if (video.subtitles?.isNotEmpty() == true) {
                            hasSubtitles = true
                            break
                        }
                    }
                }
            }
        }
        return hasSubtitles
    }

    fun getCurrentMediaItemIndex() = yaraPlayerView.exoPlayerView?.player?.currentWindowIndex

    fun getCurrentMediaItem() =  yaraPlayerView.exoPlayerView?.player?.currentMediaItem

    /**
     * Uses the player's window index directly as an index into videoSource.video, which lines up
     * because makeMediaItem adds one item per video in order; null when there is no player.
     */
    fun getCurrentVideo(): VideoSource.SingleVideo? {
        getCurrentMediaItemIndex()?.let { index ->
            return videoSource?.video?.get(index)
        }
        return null
    }

    fun getPreviousPlayedVideo(): VideoSource.SingleVideo? {
        val index = yaraPlayerView.exoPlayerView?.player?.previousWindowIndex
        // previousWindowIndex is -1 when no earlier item exists, e.g. on the first item, and then
        // the recorded video is returned; otherwise it is the playlist neighbour, not necessarily
        // the last video played.
        return if (index == null || index == -1) {
            previousPlayedVideo
        } else {
            videoSource?.video?.get(index)
        }
    }

    /**
     * Detaches both forwarding listeners, so playerCallBack gets no further events from this
     * player.
     */
    fun releasePlayerEventListener() {
        simpleExoPlayer?.removeListener(playerEventListener)
        simpleExoPlayer?.removeAnalyticsListener(playerAnalyticsListener)
    }

    fun next() {
        // Records the current video before skipping, so getPreviousPlayedVideo can still return
        // it.
        previousPlayedVideo = getCurrentVideo()
        simpleExoPlayer?.next()
    }

    fun previous() {
        // On the first item this restarts the video instead of moving back, and
        // previousPlayedVideo is left unchanged.
        if (getCurrentMediaItemIndex() != 0) {
            previousPlayedVideo = getCurrentVideo()
            simpleExoPlayer?.previous()
        } else {
            seekTo(0)
        }
    }

    /**
     * Does the same bookkeeping that next and previous do before they move.
     */
    fun currentVideoChanged() {
        previousPlayedVideo = getCurrentVideo()
    }

    fun seekTo(positionInMS: Long) {
        simpleExoPlayer?.seekTo(positionInMS)
    }

    /**
     * Passes each overridden player event to playerCallBack with its arguments unchanged.
     */
    inner class PlayerEventListener : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            playerCallBack.onPlayerError(error)
            super.onPlayerError(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerCallBack.onIsPlayingChanged(isPlaying)
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            playerCallBack.onPlaybackStateChanged(state)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            playerCallBack.onMediaItemTransition(mediaItem, reason)
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            playerCallBack.onTimelineChanged(timeline, reason)
        }

    }

    /**
     * Forwards only the is-playing and load-completed analytics events, along with their
     * EventTime, to playerCallBack.
     */
    inner class PlayerAnalyticsListener : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            playerCallBack.onIsPlayingChangeAnalytic(eventTime, isPlaying)
        }

        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            playerCallBack.onLoadCompletedAnalytic(eventTime, loadEventInfo, mediaLoadData)
        }
    }

}
