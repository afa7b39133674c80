/*
 * A MaterialCardView whose corner radius and stroke width come from two properties of its own,
 * filled from XML attributes at construction. Each property setter schedules a redraw. On every
 * draw, dispatchDraw copies both values into the card, plus a white stroke color, before drawing
 * the children. These values therefore override any radius or stroke set directly on the card.
 */
package com.tallenex.digitoon.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.tallenex.digitoon.R

class MotionCardView : MaterialCardView {

  var cornerRadiusAll: Float = 0f
    set(value) {
      field = value
      postInvalidate()
    }

  var strokeWidthAll: Float = 0f
    set(value) {
      field = value
      postInvalidate()
    }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    render(attrs)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    render(attrs)
  }

  constructor(context: Context) : super(context) {
    render(null)
  }

  private fun render(attrs: AttributeSet?) {
    attrs?.let {
      val array = context.obtainStyledAttributes(it, R.styleable.MotionCardView)
      // Styleable indices: 0 = corner radius, 1 = stroke width
      cornerRadiusAll = array.getDimensionPixelSize(0, 0).toFloat()
      strokeWidthAll = array.getDimensionPixelSize(1, 0).toFloat()
      array.recycle()
    }
  }

  override fun dispatchDraw(canvas: Canvas) {

    radius = cornerRadiusAll
    // Truncated to whole pixels, so 2.7 becomes 2.
    strokeWidth = strokeWidthAll.toInt()
    strokeColor = ContextCompat.getColor(context, R.color.white)

    super.dispatchDraw(canvas)
  }
}
