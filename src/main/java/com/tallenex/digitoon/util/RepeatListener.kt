package com.tallenex.digitoon.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that clicks once on press and then keeps clicking while the view is held: the
 * second click comes after initialInterval ms, the following ones every normalInterval ms.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: View.OnClickListener
) : View.OnTouchListener {

    /**
     * The main looper runs the repeats and clicks on the UI thread, whichever thread built the
     * listener.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var touchedView: View? = null

    private val handlerRunnable: Runnable = object : Runnable {
        override fun run() {
            val view = touchedView ?: return
            if (view.isEnabled) {
                // The next repeat is posted before the click, so a click that disables the view is
                // caught on the following tick.
                handler.postDelayed(this, normalInterval.toLong())
                clickListener.onClick(view)
            } else {
                // A view disabled while held stops repeating.
                handler.removeCallbacks(this)
                view.isPressed = false
                touchedView = null
            }
        }
    }

    init {
        require(initialInterval >= 0 && normalInterval >= 0) { "negative interval" }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Drops a repeat left from an earlier press, so two chains never run at once.
                handler.removeCallbacks(handlerRunnable)
                handler.postDelayed(handlerRunnable, initialInterval.toLong())
                touchedView = view
                view.isPressed = true
                clickListener.onClick(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(handlerRunnable)
                touchedView?.isPressed = false
                touchedView = null
                return true
            }
        }
        // Move events return false, so the view's own touch handling still receives them.
        return false
    }
}
