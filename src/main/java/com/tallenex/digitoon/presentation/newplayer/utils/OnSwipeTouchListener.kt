package com.tallenex.digitoon.presentation.newplayer.utils

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Turns the touches of a view into a tap, a double tap or a one-finger swipe.
 *
 * A swipe starts once the finger has moved past a small threshold; its axis (vertical or
 * horizontal) is fixed then. It is reported once at its start (onBeforeMove), on every move
 * (onMove, with the distance from the point where the finger went down, along that axis) and once
 * at its end (onAfterMove). With double taps enabled, a single tap is reported only after the
 * double-tap timeout has passed without a second tap.
 */
open class OnSwipeTouchListener(private val doubleTapEnabled: Boolean) {

    enum class Direction { LEFT, RIGHT, UP, DOWN }

    /**
     * Main looper, so the delayed single tap runs on the UI thread whatever thread created the
     * listener.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 16 dp in pixels: on a density 2.0 screen the finger must move 32 px before a swipe starts.
     * It uses the system density, not the view's.
     */
    private val swipeThreshold = 16 * Resources.getSystem().displayMetrics.density
    private var initialX = 0f
    private var initialY = 0f
    private var direction: Direction? = null
    private var isClickPending = false
    private var lastTapTime = 0L
    private val clickRunnable = Runnable {
        isClickPending = false
        onClick()
    }

    open fun onClick() {}

    open fun onDoubleTap(event: MotionEvent) {}

    open fun onBeforeMove(dir: Direction) {}

    open fun onMove(dir: Direction, diff: Float) {}

    open fun onAfterMove() {}

    /**
     * X of the point where the current (or last) touch went down, in the view's coordinates.
     */
    fun getInitialX(): Float = initialX

    /**
     * Always consumes the event, so the view keeps receiving the rest of the gesture.
     */
    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                direction = null
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - initialX
                val dy = event.y - initialY
                val current = direction
                if (current == null) {
                    // Below the threshold on both axes nothing is reported yet, and an up at this
                    // point still counts as a tap.
                    if (abs(dx) < swipeThreshold && abs(dy) < swipeThreshold) return true
                    // A tie between the axes goes to vertical.
                    val started = if (abs(dy) >= abs(dx)) verticalDirection(dy) else horizontalDirection(dx)
                    direction = started
                    onBeforeMove(started)
                }
                val isVertical = direction == Direction.UP || direction == Direction.DOWN
                // The axis stays fixed but the sign may flip: moving back past the start point
                // turns DOWN into UP.
                val moved = if (isVertical) verticalDirection(dy) else horizontalDirection(dx)
                direction = moved
                // diff is measured from the down point, not from the previous move.
                onMove(moved, if (isVertical) abs(dy) else abs(dx))
            }

            MotionEvent.ACTION_UP -> {
                if (direction != null) {
                    direction = null
                    onAfterMove()
                } else {
                    onTap(event)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled swipe still gets onAfterMove, so whatever onBeforeMove began can
                // end. A cancelled tap reports nothing.
                if (direction != null) {
                    direction = null
                    onAfterMove()
                }
            }
        }
        return true
    }

    private fun onTap(event: MotionEvent) {
        if (!doubleTapEnabled) {
            onClick()
            return
        }
        val timeout = ViewConfiguration.getDoubleTapTimeout().toLong()
        // lastTapTime holds the first tap's time, so the window counts from the first up.
        if (isClickPending && event.eventTime - lastTapTime <= timeout) {
            // A second tap in time replaces the pending single tap.
            handler.removeCallbacks(clickRunnable)
            isClickPending = false
            onDoubleTap(event)
        } else {
            lastTapTime = event.eventTime
            isClickPending = true
            // If no second tap arrives within the timeout, clickRunnable reports the single tap.
            handler.postDelayed(clickRunnable, timeout)
        }
    }

    private fun verticalDirection(dy: Float) = if (dy > 0) Direction.DOWN else Direction.UP

    private fun horizontalDirection(dx: Float) = if (dx > 0) Direction.RIGHT else Direction.LEFT
}
