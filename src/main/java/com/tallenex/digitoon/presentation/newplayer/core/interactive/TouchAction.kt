/*
 * Records one pointer's touch from press to release. The end time and end position stay null until
 * the release is set, and distance and duration work out travel and elapsed time from them.
 */
package com.tallenex.digitoon.presentation.newplayer.core.interactive

import kotlin.math.pow
import kotlin.math.sqrt

internal data class TouchAction(
    var pointerId: Int,

    var startTime: Long,
    var endTime: Long? = null,

    var startX: Float,
    var startY: Float,
    var endX: Float? = null,
    var endY: Float? = null
) {
    /**
     * Gives the straight-line distance, or 0.0 while either end coordinate is null; a start of
     * (0,0) and an end of (3,4) give 5.0.
     */
    fun distance(): Double {
        var distance = 0.0
        endX?.let { mEndX ->
            endY?.let { mEndY ->
                distance = sqrt((startX - mEndX).toDouble().pow(2.0) + (startY - mEndY).toDouble().pow(2.0))
            }
        }
        return distance
    }

    fun duration(): Long {
        // Returns -1 when no end time has been set.
        return endTime?.let { it - startTime } ?: -1
    }

    override fun toString(): String {
        return "pointerId: $pointerId, \nstartTime: $startTime, endTime: $endTime, " +
                "\nstartX: $startX, startY: $startY, \nendX: $endX, endY: $endY, " +
                "\ndistance: ${distance()}, \nduration: ${duration()}"
    }
}
