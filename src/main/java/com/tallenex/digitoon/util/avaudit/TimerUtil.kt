/*
 * Measures non-ad playback time in milliseconds and reports it in whole seconds. It adds the
 * wall-clock gap between a resume point and the next pause, stop or duration query. A
 * lastUpdatedTime of zero means no resume has happened yet, so no time is counted.
 */
package com.tallenex.digitoon.util.avaudit

import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger

class TimerUtil {

    private var lastUpdatedTime: Long = 0
    private var duration: Long = 0
    private var isPaused: Boolean = false

    fun resumeTimer(isAd: Boolean) {
        if (isAd) return
        isPaused = false
        lastUpdatedTime = getCurrentSystemTime()
    }

    fun pauseTimer(isAd: Boolean) {
        if (isPaused) return
        isPaused = true
        calculateDuration(isAd)
    }

    fun stopTimerAndReturnDurationInSecond(isAd: Boolean): Long {
        if (!isPaused) {
            calculateDuration(isAd)
            isPaused = true
        }
        return duration / 1000
    }

    fun getDurationInSeconds(isAd: Boolean): Long {
        // Checkpoints a running timer: the gap is added and lastUpdatedTime moves to now, so the
        // next call does not count it again. For example, resume at 1000 ms and query at 4500 ms
        // adds 3500, returned as 3.
        if (!isPaused && lastUpdatedTime != 0L) {
            calculateDuration(isAd)
            lastUpdatedTime = getCurrentSystemTime()
        }
        return duration / 1000
    }

    private fun calculateDuration(isAd: Boolean) {
        if (isAd) return
        if (lastUpdatedTime == 0L) return
        val currentSystemTime = getCurrentSystemTime()
        duration += currentSystemTime - lastUpdatedTime
        PlayerLogger.d("calculateDuration: ${duration / 1000}")
    }

    private fun getCurrentSystemTime(): Long = System.currentTimeMillis()

    fun reset() {
        lastUpdatedTime = 0
        duration = 0
    }
}
