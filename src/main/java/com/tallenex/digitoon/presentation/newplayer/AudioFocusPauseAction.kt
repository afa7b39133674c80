/*
 * Pauses the activity's player by clearing playWhenReady; no-op without a player.
 */
package com.tallenex.digitoon.presentation.newplayer

class AudioFocusPauseAction(private val activity: NewPlayerActivity) :
    () -> Unit {
    override fun invoke() {
        activity.simpleExoPlayer?.let {
            it.playWhenReady = false
        }
    }
}
