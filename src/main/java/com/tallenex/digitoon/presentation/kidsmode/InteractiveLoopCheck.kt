/*
 * Returns true once the player's position reaches the loopback start, given in seconds: a start of
 * 12 matches 12000 ms onward.
 */
package com.tallenex.digitoon.presentation.kidsmode

import com.tallenex.digitoon.data.model.InteractiveDetail

class InteractiveLoopCheck(private val interactiveDetail: InteractiveDetail, private val activity: KidsPlayerActivity): () -> Boolean {

    override fun invoke(): Boolean {
        val loopBackTime = (interactiveDetail.loopbackStartingTime ?: 0) * 1000L
        return (activity.simpleExoPlayer?.currentPosition ?: 0L) >= loopBackTime
    }
}
