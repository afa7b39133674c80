package com.tallenex.digitoon.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * SeekBar that fills from right to left: it is drawn mirrored and touches are mirrored back, so
 * progress 0 sits at the right edge.
 */
class ReversedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val px = width / 2f
        val py = height / 2f
        canvas.save()
        // Mirrors about the vertical centre line, so content at x is drawn at width - x.
        canvas.scale(-1f, 1f, px, py)
        super.onDraw(canvas)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is changed in place: a touch at x = 100 on a 400 px bar reaches the SeekBar as
        // 300.
        event.setLocation(width - event.x, event.y)
        return super.onTouchEvent(event)
    }
}
