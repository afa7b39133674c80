package com.tallenex.digitoon.presentation.newplayer.core.avlog

import androidx.media3.common.Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.util.avaudit.UsedTrafficUtil

class AvlogManager {

    private val usedTrafficUtil = UsedTrafficUtil()

    var avlogListener: AvlogListener? = null

    var playerDurationTimer = Timer("Player timer")
    var watchDurationTimer = Timer("Watch timer")
    var adPlayingDurationTimer = Timer("Ad timer")

    fun addLoadedBytes(loadedBytes: Long) = usedTrafficUtil.addLoadedBytes(loadedBytes)

    val totalBytes: Long get() {
        return usedTrafficUtil.getTotalLoadedBytes()
    }

    fun pauseAllTimer() {
        playerDurationTimer.pauseTimer()
        watchDurationTimer.pauseTimer()
        adPlayingDurationTimer.pauseTimer()
    }

    fun releaseAllTimer() {
        playerDurationTimer.releaseTimer()
        watchDurationTimer.releaseTimer()
        adPlayingDurationTimer.releaseTimer()
    }

    /**
     * Order matters: the watched time is read before the timer stops, and traffic is reset only
     * after the log is sent with its byte count.
     */
    fun saveVideoAnalyticParameters(video: VideoSource.SingleVideo?, transitionReason: Int? = null) {
        val watchedVideo = updateVideoWatchedLength(video, transitionReason)
        val mWatchedLenght = watchDurationTimer.passedTimeInSec

        watchDurationTimer.stopTimer()

        // A watch time under one second produces no log, and its traffic is still discarded by the
        // reset.
        if (video != null && mWatchedLenght != 0L) {
            sendVideoLogToServer(video, mWatchedLenght, usedTrafficUtil.getTotalLoadedBytes())
        }

        resetWatchedLengthIfNeeded(watchedVideo)
        usedTrafficUtil.reset()
    }

    /**
     * Marks the watched length as changed; on an automatic transition it is set to the full length.
     */
    fun updateVideoWatchedLength(video: VideoSource.SingleVideo?, transitionReason: Int? = null): VideoSource.SingleVideo? {
        video?.watchedLengthChanged = true

        // Special case for video transitions to fix full video duration
        if (transitionReason == MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            // On an automatic transition the video played to its end, so watchedLength is set to
            // totalLength.
            video?.watchedLength = video?.totalLength
        }

        return video
    }

    private fun resetWatchedLengthIfNeeded(watchedVideo: VideoSource.SingleVideo?) {
        watchedVideo?.let { watchedVideo ->
            val watchedLength = watchedVideo.watchedLength ?: 0
            val totalLength = watchedVideo.totalLength ?: 0

            // If video watched length is more than 95% of the totalDuration, it means completely watched set watchedLength=0
            if (watchedLength >= totalLength * 0.95) {
                watchedVideo.watchedLength = 0
            }
        }
    }

    private fun sendVideoLogToServer(
        video: VideoSource.SingleVideo,
        passedTime: Long,
        totalLoadedBytes: Long
    ) {
        // The player time is reset even when the id is -1 and no log is sent.
        val mPlayerTime = avlogListener?.resetAndReturnPlayerTime() ?: 0

        // For example, with totalLength 100, a passed time of 301 is reported as 100, while 300 is
        // kept as is; with null totalLength any positive time becomes 0.
        val accountablePassedTime = if (passedTime > (video.totalLength?.times(3) ?: 0)) {
            // A passed time above three times the total length is reported as the total length.
            video.totalLength ?: 0
        } else {
            passedTime
        }

        if (video.id?.toIntOrNull() != -1) {
            // Videos with id -1 are not sent to the server.
            avlogListener?.sendVideoLog(video, passedTime, accountablePassedTime, totalLoadedBytes,
                mPlayerTime
            )
        }

        avlogListener?.sendFirebaseEvent(totalLoadedBytes)
    }
}
