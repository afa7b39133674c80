package com.tallenex.digitoon.presentation.newplayer.core.player

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.SubtitleConfiguration
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.newplayer.VideoSource.SingleVideo
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerListener
import com.tallenex.digitoon.presentation.newplayer.core.controller.CustomControlView

class PlayerManager(
    private val yaraPlayerView: IBaseYaraPlayerView,
    private val controllerConfig: ControllerConfig?,
    private val controllerListener: ControllerListener,
    var selectedIndex: Int, // the episode index to open player with it
    var selectedPosition: Long // the episode position to open player with it
) {
    private val simpleExoPlayer by lazy { yaraPlayerView?.exoPlayerView?.player as ExoPlayer }
    private val mediaItems = mutableListOf<MediaItem>()
    private val mediaItemSourceIndexes = mutableListOf<Int>() // the source list index of each media item
    private var videoSource: VideoSource? = null
    private val subtitleList = arrayListOf<SubtitleConfiguration>()
    private val customControlView: CustomControlView = CustomControlView(yaraPlayerView, controllerListener)
    private var previousPlayedVideo: SingleVideo? = null // Store the last played video before switching
    private var videoTitle: TextView? = null
    private var exoRew: ImageButton? = null

    init {
        setUpLayout()
    }

    private fun setUpLayout() {
        yaraPlayerView?.exoPlayerView?.run {
             videoTitle = findViewById(R.id.exo_Video_title)
            exoRew = findViewById<ImageButton?>(R.id.exo_rew)?.apply {
                setOnClickListener {
                    controllerListener.onPrewClick()
                }
            }
        }

        // Initialize the control view if configs are available
        controllerConfig?.let {
            customControlView.start(it)
        }
    }

    /**
     * Start the player with a new video source.
     *
     * @param mVideoSource The video source to play.
     * @param skipAd If true, no ads are attached to the media items.
     */
    fun start(mVideoSource: VideoSource?, skipAd: Boolean? = null) {
        if (mVideoSource == null)
            return

        videoSource = mVideoSource

        // Null when the video list is empty.
        val testKey = videoSource?.video?.getOrNull(0)?.id

        Log.d("myCheck", "start: $testKey")
        makeMediaItem(skipAd)
        // hide the controllers for interactive videos
        if (videoSource?.isInteractive == true){
            // Both controller containers are hidden because either may be the one in use.
            yaraPlayerView.exoControllerContainerLive?.visibility = View.GONE
            yaraPlayerView.exoControllerContainerVOD?.visibility = View.GONE
        }



    }

    /**
     * Create media items from the video source and add them to the player.
     */
    private fun makeMediaItem(skipAd: Boolean? = null) {
        mediaItems.clear()
        mediaItemSourceIndexes.clear()

        videoSource?.video?.let { videoArr ->
            for (i in videoArr.indices) {
                // Videos without a URL are left out; mediaItemSourceIndexes maps each player index
                // back to its position in the source list.
                if (videoArr[i].videoUrl.isNullOrEmpty())
                    continue

                val mediaItem = MediaItem.Builder()
                    .setMediaId(videoArr[i].id.toString())
                    .setUri(Uri.parse(videoArr[i].videoUrl))
                    .setTag(videoArr[i])

                // attach the ad unless it is skipped or its call to action was already clicked
                if (skipAd != true
                    && videoArr[i].adsUrl.isNotEmpty()
                    && videoArr[i].episodeAdCallToActionClicked == false) {
                    mediaItem.setAdTagUri(Uri.parse(videoArr[i].adsUrl))

                }

                val item = mediaItem
                    .setSubtitleConfigurations(makeSubtitleList(videoArr[i].subtitles))
                    .build()

                mediaItems.add(item)
                mediaItemSourceIndexes.add(i)
            }

            // The player is rebuilt only when the source has a video list; a null list leaves the
            // previous items playing.
            initPlayer()
        }
    }

    /**
     * Create a list of subtitle configurations from the provided subtitle entities.
     *
     * @param subs The list of subtitle entities.
     * @return A list of SubtitleConfiguration.
     */
    private fun makeSubtitleList(subs: List<SubtitleEntity>?): MutableList<SubtitleConfiguration> {
        // The same shared list is cleared and refilled for every video, so every media item's
        // subtitle configurations come from one reused instance.
        subtitleList.clear()
        if (!subs.isNullOrEmpty()) {
            subs.forEach { model ->
                subtitleList.add(
                    SubtitleConfiguration.Builder(Uri.parse(model.source))
                        .setLabel(model.title)
                        .setLanguage(model.title)
                        .setMimeType(
                            if (model.type.equals(".vtt", false))
                                MimeTypes.TEXT_VTT
                            else
                                MimeTypes.APPLICATION_SUBRIP
                        )
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .setRoleFlags(C.ROLE_FLAG_DUB)
                        .build()
                )
            }
            // update subtitle list in the control view
            customControlView.subtitleList = ArrayList(subtitleList)
        }
        return subtitleList
    }

    /**
     * Initialize the ExoPlayer with the media items and start playback.
     */
    private fun initPlayer() {
        simpleExoPlayer?.run {
            // selectedIndex is a source list index; it is mapped to its media item. A video that
            // was left out gives C.INDEX_UNSET, and the player keeps its current index.
            setMediaItems(mediaItems, mediaItemSourceIndexes.indexOf(selectedIndex), selectedPosition)
            prepare()
            play()
            // A requested start position is kept; without one the item resumes at its watched length.
            if (selectedPosition == 0L) seekToWatchedPosition()

        }
    }

    /**
     * Seek to the last watched position for the current video.
     */
    private fun seekToWatchedPosition() {
        // watchedLength is taken as seconds and scaled to milliseconds, e.g. 90 becomes 90000.
        // It runs only when no selectedPosition was requested; a zero watched length starts the
        // item from the beginning.
        val position = 1000L * (currentVideo?.watchedLength ?: 0L)
        seekTo(position)
    }

    /**
     * Check if the current video has subtitles.
     *
     * @return True if subtitles are available, false otherwise.
     */
    fun hasSubtitle(): Boolean {
        // Media ids are set from the video id, so this match relies on the id comparing equal to
        // the id's string form.
        val currentId = currentMediaItem?.mediaId ?: return false
        videoSource?.video?.forEach { video ->
            if (video.id == currentId && !video.subtitles.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Get the source list index of the current media item in the player.
     *
     * @return The source list index of the current media item, or null if there is no player.
     */
    val currentMediaItemIndex: Int? get() = yaraPlayerView?.exoPlayerView?.player?.currentWindowIndex?.let { mediaItemSourceIndexes.getOrElse(it) { it } }

    /**
     * Get the current media item.
     *
     * @return The current MediaItem, or null if not available.
     */
    val currentMediaItem: MediaItem? get() = yaraPlayerView?.exoPlayerView?.player?.currentMediaItem

    /**
     * Get the current SingleVideo being played.
     *
     * @return The current SingleVideo, or null if not available.
     */
    val currentVideo: SingleVideo? get() {
        return currentMediaItemIndex?.let {
            // currentMediaItemIndex is already mapped to the source list.
            videoSource?.video?.get(it)
        }
    }

    /**
     * Get the previous played video.
     *
     * @return The previous SingleVideo played, or null if not available.
     */
    fun getPreviousPlayedVideo(): SingleVideo? {
        val index = yaraPlayerView?.exoPlayerView?.player?.previousWindowIndex
        if (index == null || index == -1)
            return previousPlayedVideo

        // previousWindowIndex is a player index, so it is mapped to the source list as in
        // currentMediaItemIndex; with no previous item (-1) the remembered video is returned instead.
        return videoSource?.video?.get(mediaItemSourceIndexes.getOrElse(index) { index })
    }

    /**
     * Skip to the next video in the playlist.
     */
    fun next() {
        // Saved before skipping so getPreviousPlayedVideo has a fallback when the player reports
        // no previous index.
        previousPlayedVideo = currentVideo // Store the current video
        simpleExoPlayer?.seekToNextMediaItem()
    }

    /**
     * Skip to the previous video in the playlist.
     */
    fun previous() {
        val indx = simpleExoPlayer?.currentMediaItemIndex
        // On the first item, going back restarts it rather than moving, and the previous video is
        // left unchanged.
        if (indx != null && indx == 0) {
            // In case of the first one, then restart it from the beginning
            seekTo(0L)
        } else {
            previousPlayedVideo = currentVideo // Store the current video
            simpleExoPlayer?.seekToPreviousMediaItem()
        }
    }

    /**
     * Call this when the media transitions to a new media item.
     */
    fun currentVideoChanged() {
        previousPlayedVideo = currentVideo // Call this when the video changes
    }

    fun seekTo(positionInMS: Long) {
        simpleExoPlayer?.seekTo(positionInMS)
    }

    fun updatePlayPauseButton() {
        val shouldShowPlayButton = Util.shouldShowPlayButton(simpleExoPlayer)
        yaraPlayerView?.btnPlay?.setImageResource(if (shouldShowPlayButton) R.drawable.ic_action_play else R.drawable.ic_action_pause)


        yaraPlayerView?.btnPlay?.setOnClickListener() {
            Util.handlePlayPauseButtonAction(simpleExoPlayer)
        }
    }

    val isPlaying get() = simpleExoPlayer?.isPlaying ?: false

    /**
     * Reset the start index and position for the media items to 0.
     */
    fun resetPlayerVariables() {
        // Clears the opening episode and position so a later start begins at the first item from
        // zero.
        selectedIndex = 0
        selectedPosition = 0
    }

}
