package com.tallenex.digitoon.presentation.newplayer.core.interactive

import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Reads the touches on the player as interactive gestures on spots of the video.
 *
 * The video picture (videoWidth x videoHeight) is taken to sit centred on the screen
 * (screenWidth x screenHeight) and is split into a grid of [COLUMNS] x [ROWS] cells. Spots are
 * numbered from 1, row by row from the top left, so the top row is 1..5 and the bottom right cell
 * is 20. A touch outside the picture has no spot and is left out.
 *
 * Every finger is followed from down to up. When the last finger is lifted the gesture is
 * reported: a finger that moved more than half a cell is a drag, one held for the long-press
 * timeout is a press, anything else a tap. One finger gives onTap / onPress / onDrag; several
 * fingers give the concurrent form (drag only if all fingers dragged, press only if all pressed,
 * otherwise tap, with the spots where the fingers went down).
 */
class InteractiveGesture(
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val videoWidth: Int,
    private val videoHeight: Int,
    private val callback: GestureCallback
) {

    companion object {
        const val COLUMNS = 5
        const val ROWS = 4
    }

    interface GestureCallback {
        fun onTap(spot: Int)
        fun onConcurrentTap(spots: List<Int>)
        fun onDrag(startSpot: Int, endSpot: Int)
        fun onConcurrentDrag(startSpots: List<Int>, endSpots: List<Int>)
        fun onPress(spot: Int)
        fun onConcurrentPress(spots: List<Int>)
    }

    private enum class Kind { TAP, DRAG, PRESS }

    // A zero size (surface not measured yet) falls back to the whole screen.
    private val pictureWidth = if (videoWidth > 0) videoWidth else screenWidth
    private val pictureHeight = if (videoHeight > 0) videoHeight else screenHeight
    /**
     * Example: a 1440-wide picture on a 1920-wide screen gives offsetX 240. The offset is negative
     * when the picture is larger than the screen, so the picture's edges are then off screen.
     */
    private val offsetX = (screenWidth - pictureWidth) / 2f
    private val offsetY = (screenHeight - pictureHeight) / 2f
    /**
     * Half the smaller cell side. A 1000 x 800 picture has 200 x 200 cells, so a finger must move
     * more than 100 px to count as a drag. The integer division happens before the halving.
     */
    private val dragDistance = minOf(pictureWidth / COLUMNS, pictureHeight / ROWS) / 2.0

    private val activeTouches = mutableMapOf<Int, TouchAction>()
    private val finishedTouches = mutableListOf<TouchAction>()

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new first finger starts afresh, so fingers from a gesture that ended without
                // an up are not reported with this one.
                activeTouches.clear()
                finishedTouches.clear()
                startTouch(event, event.actionIndex)
            }

            MotionEvent.ACTION_POINTER_DOWN -> startTouch(event, event.actionIndex)

            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.pointerCount) {
                    // Only fingers seen going down are followed; other pointers in the event are
                    // ignored.
                    activeTouches[event.getPointerId(i)]?.apply {
                        endX = event.getX(i)
                        endY = event.getY(i)
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> endTouch(event, event.actionIndex)

            MotionEvent.ACTION_UP -> {
                endTouch(event, event.actionIndex)
                // Fingers the system never reported lifted end here as well.
                activeTouches.values.forEach { it.endTime = event.eventTime }
                finishedTouches.addAll(activeTouches.values)
                activeTouches.clear()
                report(finishedTouches.toList())
                finishedTouches.clear()
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture reports nothing.
                activeTouches.clear()
                finishedTouches.clear()
            }
        }
        return true
    }

    private fun startTouch(event: MotionEvent, index: Int) {
        val pointerId = event.getPointerId(index)
        activeTouches[pointerId] = TouchAction(
            pointerId = pointerId,
            startTime = event.eventTime,
            startX = event.getX(index),
            startY = event.getY(index)
        )
    }

    private fun endTouch(event: MotionEvent, index: Int) {
        // A finger whose down was never seen is ignored.
        val touch = activeTouches.remove(event.getPointerId(index)) ?: return
        touch.endTime = event.eventTime
        touch.endX = event.getX(index)
        touch.endY = event.getY(index)
        finishedTouches.add(touch)
    }

    private fun report(touches: List<TouchAction>) {
        // Only fingers that went down on the picture count.
        val onPicture = touches.filter { spotOf(it.startX, it.startY) != null }
        if (onPicture.isEmpty()) return
        val kinds = onPicture.map { kindOf(it) }
        // Cannot be null, because onPicture kept only touches with a start spot.
        val startSpots = onPicture.map { spotOf(it.startX, it.startY)!! }

        if (onPicture.size == 1) {
            val touch = onPicture[0]
            when (kinds[0]) {
                Kind.DRAG -> {
                    // A finger with no move has no end point, so its start is used. A drag that
                    // ends off the picture reports nothing.
                    val endSpot = spotOf(touch.endX ?: touch.startX, touch.endY ?: touch.startY) ?: return
                    callback.onDrag(startSpots[0], endSpot)
                }
                Kind.PRESS -> callback.onPress(startSpots[0])
                Kind.TAP -> callback.onTap(startSpots[0])
            }
            return
        }

        when {
            kinds.all { it == Kind.DRAG } -> {
                // The end spots are in the same order as the start spots, one per finger.
                val endSpots = onPicture.map { spotOf(it.endX ?: it.startX, it.endY ?: it.startY) }
                // A drag that left the picture has no end spot, so the gesture is not reported.
                if (endSpots.any { it == null }) return
                callback.onConcurrentDrag(startSpots, endSpots.map { it!! })
            }
            kinds.all { it == Kind.PRESS } -> callback.onConcurrentPress(startSpots)
            else -> callback.onConcurrentTap(startSpots)
        }
    }

    private fun kindOf(touch: TouchAction): Kind = when {
        // Distance is checked first, so a long hold that moved past dragDistance is a drag, not a
        // press.
        touch.distance() > dragDistance -> Kind.DRAG
        touch.duration() >= ViewConfiguration.getLongPressTimeout() -> Kind.PRESS
        else -> Kind.TAP
    }

    /**
     * Spot number (1..COLUMNS * ROWS) under a point of the screen, or null off the picture.
     */
    private fun spotOf(x: Float, y: Float): Int? {
        // Guards the division below when both the video size and the screen size are zero.
        if (pictureWidth <= 0 || pictureHeight <= 0) return null
        val px = x - offsetX
        val py = y - offsetY
        // The right and bottom edges are excluded, so column stays below COLUMNS and row stays
        // below ROWS.
        if (px < 0 || py < 0 || px >= pictureWidth || py >= pictureHeight) return null
        val column = (px * COLUMNS / pictureWidth).toInt()
        val row = (py * ROWS / pictureHeight).toInt()
        // Example: point 450, 500 on a 1000 x 800 picture gives column 450*5/1000 = 2 and row
        // 500*4/800 = 2, so spot 2*5+2+1 = 13.
        return row * COLUMNS + column + 1
    }
}
