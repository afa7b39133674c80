/*
 * Counts elapsed time in whole-second ticks on a main-looper Handler. Each tick adds 1000 ms and
 * schedules the next one while the timer runs. Pause and stop only cancel pending ticks and keep
 * the count. Start zeroes it, but resume continues from it. After release the handler is gone, so
 * no further ticks occur.
 */
package com.tallenex.digitoon.presentation.newplayer.core.avlog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

class Timer(val tag: String = "") {
    companion object {
        private const val MESSAGE_ID = 1
        private const val INTERVAL = 1000L
    }

    private var isTimerRunning = false
    private var passedTime: Long = 0
    /**
     * Ticks are posted to the main looper, so counting happens on the main thread whatever thread
     * starts the timer.
     */
    private var mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_ID && isTimerRunning) {
                Log.d("Avlog Timer", tag + ": Counter = " + passedTimeInSec)
                // Time counts only after a full interval. For example, starting and pausing after
                // 2.5 s gives 2 ticks, which is 2000 ms.
                passedTime += INTERVAL
                sendMessageDelayed(mHandler!!.obtainMessage(MESSAGE_ID), INTERVAL)
            }
        }
    }

    @Synchronized
    fun isTimerRunning() = isTimerRunning

    @Synchronized
    fun isTimerPaused() = !isTimerRunning

    @Synchronized
    fun resetTimer() {
        passedTime = 0
    }

    @Synchronized
    fun startTimer() {
        if (isTimerRunning) return

        Log.d("Avlog Timer", "$tag: Start Timer")
        isTimerRunning = true
        // Starting always zeroes the count, while resumeTimer keeps it.
        passedTime = 0
        mHandler?.sendMessageDelayed(mHandler!!.obtainMessage(MESSAGE_ID), INTERVAL)
    }

    @Synchronized
    fun stopTimer() {
        if (!isTimerRunning) return

        Log.d("Avlog Timer", "$tag: Stop Timer")

        isTimerRunning = false
        mHandler?.removeMessages(MESSAGE_ID)
    }

    @Synchronized
    fun pauseTimer() {
        if (!isTimerRunning) return

        Log.d("Avlog Timer", "$tag: Pause Timer")

        isTimerRunning = false
        mHandler?.removeMessages(MESSAGE_ID)
    }

    @Synchronized
    fun resumeTimer() {
        if (isTimerRunning) return

        Log.d("Avlog Timer", "$tag: Resume Timer")
        isTimerRunning = true
        mHandler?.sendMessageDelayed(mHandler!!.obtainMessage(MESSAGE_ID), INTERVAL)
    }

    /**
     * Integer division truncates, so 1999 ms reads as 1 s.
     */
    val passedTimeInSec get() = passedTime / 1000

    fun releaseTimer() {
        Log.d("Avlog Timer", "$tag: Release Timer")

        mHandler?.removeMessages(MESSAGE_ID)
        // Later start or resume calls set the running flag, but with a null handler the safe call
        // skips scheduling, so no tick is posted.
        mHandler = null
    }

}
