/*
 * Plays a raw narration clip through one MediaPlayer shared in the companion object.
 * playDidYouLikeIt starts the clip on request. When asked to stop, it releases the player only if
 * the player is currently playing.
 */
package com.tallenex.digitoon.util.helper

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.tallenex.digitoon.R

class NarrationHelper {
    companion object {
        private var mediaPlayer: MediaPlayer? = null

        fun nullifyMediaPlayer() {
            if (mediaPlayer == null) return
            mediaPlayer!!.release()
            // Clearing the reference after release makes later calls see that no player exists.
            mediaPlayer = null
        }

        private fun initNarration(context: Context, @RawRes narration: Int) {
            mediaPlayer = MediaPlayer.create(context, narration)
            mediaPlayer!!.start()
        }

        fun playDidYouLikeIt(context: Context, start: Boolean) {
            if (start) {
                initNarration(context, R.raw.narration_buy_subscription)
            } else if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                nullifyMediaPlayer()
            }
        }
    }
}
