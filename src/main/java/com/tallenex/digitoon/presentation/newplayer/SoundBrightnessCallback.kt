/*
 * Connects player gestures to the device and the activity. A SoundBrightnessSwipeControl reads
 * volume, brightness and screen size through the getters and reports changes back through the
 * callbacks. Volume goes to the music stream and brightness to the window attributes. Each change
 * also shows and updates an indicator panel in the activity's binding, which onTouchRelease hides
 * again. Taps toggle the player controls, and double taps seek.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.newplayer.core.controller.SoundBrightnessSwipeControl
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.extensions.percentOf

class SoundBrightnessCallback(
    private val audioManager: AudioManager,
    private val activity: NewPlayerActivity
) : SoundBrightnessSwipeControl.SwipeControlCallback {

    override fun getMaxVolume(): Int =
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    override fun getCurrentVolume(): Int =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override fun getMaxBrightness(): Int =
        100

    /**
     * Window brightness is a 0..1 fraction, so 0.6 reports 60 on the 0..100 scale that
     * getMaxBrightness sets.
     */
    override fun getCurrentBrightness(): Int =
        (activity.window.attributes.screenBrightness * 100).toInt()


    override fun getWidth(): Int =
        activity.screenWidth

    override fun getHeight(): Int =
        activity.screenHeight

    override fun onVolumeChanged(volume: Int) {
        // Flags of 0 keep the system volume panel hidden, so only the panel below shows the level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        activity.binding?.let {
            val percent = volume.percentOf(getMaxVolume())
            it.llVolume.makeVisible()
            it.prgVolume.progress = percent
            // Icons are banded on the percent: 0 is mute, 1–35 low, 36–74 medium, and 75 and up
            // high; 50 picks medium.
            it.imgVolume.setImageResource(
                when (percent) {
                    0 -> {
                        R.drawable.ic_volume_mute
                    }
                    in 1..35 -> {
                        R.drawable.ic_volume_low
                    }
                    in 36..74 -> {
                        R.drawable.ic_volume_medium
                    }
                    else -> {
                        R.drawable.ic_volume_high
                    }
                }
            )

            // Mute state follows every change: reaching 0 calls onMuteClick, and any other level
            // calls onUnMuteClick.
            if (percent == 0) {
                activity.onMuteClick()
            } else {
                activity.onUnMuteClick()
            }
        }
    }

    override fun onBrightnessChanged(brightness: Int) {
        val layoutParams = activity.window.attributes
        // Assigning the attributes back is what makes the window apply the new brightness; 40
        // becomes 0.4.
        layoutParams.screenBrightness = brightness / 100f
        activity.window.attributes = layoutParams

        activity.binding?.let {
            val percent = brightness.percentOf(getMaxBrightness())
            it.llBrightness.makeVisible()
            it.prgBrightness.progress = percent
            // Brightness icons use five 20-point bands, so 45 picks medium and 80 or more picks
            // very high.
            it.imgBrightness.setImageResource(
                when (percent) {
                    in 0..19 -> {
                        R.drawable.ic_brightness_very_low
                    }
                    in 20..39 -> {
                        R.drawable.ic_brightness_low
                    }
                    in 40..59 -> {
                        R.drawable.ic_brightness_medium
                    }
                    in 60..79 -> {
                        R.drawable.ic_brightness_high
                    }
                    else -> {
                        R.drawable.ic_brightness_very_high

                    }
                }
            )
        }
    }

    override fun onTap() {
        activity.yaraPlayerView?.exoPlayerView?.also {
            if (it.isControllerFullyVisible) {
                it.hideController()
            } else
                it.showController()
        }
    }

    override fun onDoubleTap(event: MotionEvent) {
        // Double taps are ignored while errorOccurred or isBuffering is set.
        if (activity.errorOccurred || activity.isBuffering)
            return
        activity.simpleExoPlayer?.also {
            // A tap in the left half with a positive position seeks back 15 s, otherwise forward
            // 15 s; on a 1080 px screen a tap at x=300 rewinds.
            val seekValue = if (event.x < (activity.screenWidth / 2) && it.currentPosition > 0)
                it.currentPosition - 15000
            else
                it.currentPosition + 15000
            it.seekTo(seekValue)
        }
    }

    override fun onTouchStart() {
        activity.yaraPlayerView?.exoPlayerView?.hideController()
    }

    override fun onTouchRelease() {
        // Panels hide 500 ms after release on the main thread. Each release posts on its own
        // Handler, so earlier pending hides are not cancelled.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            activity.binding?.let {
                it.llVolume?.makeGone()
                it.llBrightness?.makeGone()
            }
        }, 500)
    }
}
