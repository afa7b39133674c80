package com.tallenex.digitoon.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws a grid of numColumns by numRows equal cells over its whole area.
 */
class PixelGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var numColumns: Int = 0
        set(value) {
            field = value
            calculateDimensions()
        }

    var numRows: Int = 0
        set(value) {
            field = value
            calculateDimensions()
        }

    private var cellWidth = 0
    private var cellHeight = 0

    private val linePaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL_AND_STROKE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateDimensions()
    }

    private fun calculateDimensions() {
        // Zero or negative counts would divide by zero; the cell sizes then keep their old values.
        if (numColumns < 1 || numRows < 1) return
        // Integer division, e.g. 1000 px over 3 columns gives 333 px cells, so the last column
        // takes the 1 px remainder.
        cellWidth = width / numColumns
        cellHeight = height / numRows
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout width and height are 0, so the cell sizes are 0 and nothing is
        // drawn.
        if (numColumns == 0 || numRows == 0 || cellWidth == 0 || cellHeight == 0) return
        val width = width.toFloat()
        val height = height.toFloat()
        // Only the inner lines are drawn: n columns need n - 1 dividers, and the outer edges stay
        // bare.
        for (i in 1 until numColumns) {
            val x = (i * cellWidth).toFloat()
            canvas.drawLine(x, 0f, x, height, linePaint)
        }
        for (i in 1 until numRows) {
            val y = (i * cellHeight).toFloat()
            canvas.drawLine(0f, y, width, y, linePaint)
        }
    }
}
