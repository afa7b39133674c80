/*
 * Turns swipes on the player surface into volume or brightness levels and passes taps and double
 * taps on, reading and writing all levels through SwipeControlCallback. onBeforeMove takes a
 * snapshot of the view size, the maximum values and the starting levels. onMove then works out an
 * absolute level from that snapshot and the swipe distance, and onAfterMove reports the release.
 * Turning off volume or brightness control only stops the callback; the new value is still
 * computed.
 */
package com.tallenex.digitoon.presentation.newplayer.core.controller

import android.view.MotionEvent
import com.tallenex.digitoon.presentation.newplayer.utils.OnSwipeTouchListener

class SoundBrightnessSwipeControl(
    private val brightnessControl: Boolean,
    private val volumeControl: Boolean,
    private val doubleTapEnabled: Boolean,
    private val callback: SwipeControlCallback
) : OnSwipeTouchListener(doubleTapEnabled) {
    private var mInitialTextureWidth = 0
    private var mInitialTextureHeight = 0
    private var maxBrightness = 0
    private var startBrightness = 0
    private var maxVolume = 0
    private var startVolume = 0
    /**
     * Makes the first swipe start brightness at half of the maximum instead of asking the callback
     * for the current brightness.
     */
    private var isFirstAttempt = true

    override fun onClick() {
        callback.onTap()
    }

    // Left half of the view controls volume, right half controls brightness
    override fun onMove(dir: Direction, diff: Float) {
        val isLeftRegion = (getInitialX() < mInitialTextureWidth / 2)
        if (isLeftRegion) {
            // A swipe of half the view height covers the whole range. For example, with maxVolume
            // 15, height 1000 and diff 100, the delta is 15*100/500 = 3. DOWN subtracts it and any
            // other direction adds it, so an upward swipe from 14 gives 17, which is clamped to
            // 15.
            val volumeDelta = maxVolume * diff / (mInitialTextureHeight.toFloat() / 2)
            val volumeChange = (if (dir == Direction.DOWN) -volumeDelta else volumeDelta).toInt()
            val newVolume = when {
                startVolume + volumeChange < 0 -> 0
                startVolume + volumeChange > maxVolume -> maxVolume
                else -> startVolume + volumeChange
            }
            if (volumeControl)
                callback.onVolumeChanged(newVolume)
        } else if (getInitialX() >= mInitialTextureWidth / 2) {
            val brightDelta = maxBrightness * diff / (mInitialTextureHeight.toFloat() / 2)
            val brightChange = (if (dir == Direction.DOWN) -brightDelta else brightDelta).toInt()
            val newBright = when {
                startBrightness + brightChange < 0 -> 0
                startBrightness + brightChange > maxBrightness -> maxBrightness
                else -> startBrightness + brightChange
            }
            if (brightnessControl)
                callback.onBrightnessChanged(newBright)
        }
    }

    override fun onDoubleTap(event: MotionEvent) {
        callback.onDoubleTap(event)
    }

    override fun onBeforeMove(dir: Direction) {
        callback.onTouchStart()
        mInitialTextureWidth = callback.getWidth()
        mInitialTextureHeight = callback.getHeight()
        maxBrightness = callback.getMaxBrightness()
        // Uses integer division, so a maxBrightness of 255 starts at 127.
        startBrightness = if (isFirstAttempt) {
            isFirstAttempt = false
            maxBrightness / 2
        } else {
            callback.getCurrentBrightness()
        }
        maxVolume = callback.getMaxVolume()
        startVolume = callback.getCurrentVolume()
    }

    override fun onAfterMove() {
        callback.onTouchRelease()
    }

    interface SwipeControlCallback {

        fun onVolumeChanged(volume: Int)

        fun onDoubleTap(event: MotionEvent)

        fun onTap()

        fun onTouchStart()

        fun onTouchRelease()

        fun onBrightnessChanged(brightness: Int)

        fun getWidth(): Int

        fun getHeight(): Int

        fun getMaxBrightness(): Int

        fun getCurrentBrightness(): Int

        fun getMaxVolume(): Int

        fun getCurrentVolume(): Int
    }
}
