/*
 * Reports whether playback has reached the loopback start time of the given InteractiveDetail.
 */
package com.tallenex.digitoon.presentation.newplayer

import com.tallenex.digitoon.data.model.InteractiveDetail

class LoopbackPositionCheck(
    private val interactiveDetail: InteractiveDetail,
    private val activity: NewPlayerActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Start seconds are scaled to milliseconds, so 12 becomes 12000; a missing player or start
        // time counts as 0.
        return (activity.simpleExoPlayer?.currentPosition
            ?: 0) >= (interactiveDetail.loopbackStartingTime ?: 0) * 1000L
    }

}
