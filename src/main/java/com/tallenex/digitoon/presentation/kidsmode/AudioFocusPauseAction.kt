/*
 * Callable that pauses the activity's player by clearing playWhenReady, skipping a null player.
 */
package com.tallenex.digitoon.presentation.kidsmode

private class AudioFocusPauseAction(private val activity: KidsPlayerActivity): () -> Unit {

    override fun invoke() {
        pausePlayer()
    }

    fun pausePlayer() {
        activity.simpleExoPlayer?.playWhenReady = false
    }
}
