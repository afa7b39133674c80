/*
 * Turns CountDownTimer's remaining-time ticks, one every second, into elapsed whole seconds for
 * subclasses; the no-argument form runs for Long.MAX_VALUE milliseconds.
 */
package com.tallenex.digitoon.util

import android.os.CountDownTimer

abstract class CountUpTimer protected constructor(durationMs: Long) : CountDownTimer(durationMs, INTERVAL_MS) {
    private val duration: Long = durationMs

    constructor() : this(Long.MAX_VALUE)

    override fun onTick(msUntilFinished: Long) {
        // Elapsed time is truncated to whole seconds: a duration of 10000 with 7400 ms left gives
        // 2600 / 1000 = 2.
        val second = ((duration - msUntilFinished) / 1000).toInt()
        onTick(second)
    }

    override fun onFinish() {
        // Reports the full duration in seconds, so 10000 ms ends with a final tick of 10.
        onTick((duration / 1000).toInt())
    }

    abstract fun onTick(second: Int)

    companion object {
        private const val INTERVAL_MS: Long = 1000
    }
}
