/*
 * Callbacks the avlog manager uses to take and reset the player time, submit a watch log and
 * report used traffic.
 */
package com.tallenex.digitoon.presentation.newplayer.core.avlog

import com.tallenex.digitoon.data.model.newplayer.VideoSource

interface AvlogListener {
    fun resetAndReturnPlayerTime() : Int
    fun sendVideoLog(video: VideoSource.SingleVideo, duration: Long, normalizedDuration: Long, usedTraffic: Long, playerTime: Int)
    fun sendFirebaseEvent(usedTraffic: Long)
}
