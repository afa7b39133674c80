/*
 * Measures how long the whole app stays in the foreground and reports it as a Firebase event each
 * time the app goes to the background. getInstance shares one observer, which starts its count-up
 * timer on every ON_START. The timer's ticks write the elapsed seconds into appTimeCounter.
 * ON_STOP sends that value, sets it back to zero and cancels the timer.
 */
package com.tallenex.digitoon.app

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tallenex.digitoon.util.CountUpTimer
import com.tallenex.digitoon.util.helper.FirebaseEvent
import java.lang.ref.WeakReference

class DigitoonLifecycleObserver(private val context: WeakReference<Context>) : LifecycleObserver {

    private var countupTimer: AppCountUpTimer? = null
    private var appTimeCounter = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (countupTimer == null) {
            countupTimer = AppCountUpTimer()
        }
        countupTimer?.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // If the last tick reported 42, the event carries 42. A stop with no tick since the
        // previous reset sends 0.
        FirebaseEvent.with(context.get()).userInAppTimerEvent(appTimeCounter)
        appTimeCounter = 0
        countupTimer?.cancel()
    }

    // Tracks the seconds spent in the foreground since the last start
    inner class AppCountUpTimer : CountUpTimer() {
        override fun onTick(second: Int) {
            // The tick value is assigned, not added, so the counter holds the latest second rather
            // than a running sum.
            appTimeCounter = second
        }
    }

    companion object {
        private val sLock = Any()
        private var instance: DigitoonLifecycleObserver? = null

        /**
         * Only the context from the first call is kept. Later callers get the same observer,
         * whatever reference they pass.
         */
        fun getInstance(context: WeakReference<Context>): DigitoonLifecycleObserver { synchronized(sLock) {
            if (instance == null) {
                instance = DigitoonLifecycleObserver(context)
            }
            return instance!!
        }
    }
}
}
