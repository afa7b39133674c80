/*
 * Draws a PIN field as a row of slots in place of the normal EditText look. XML attributes set the
 * colours, sizes, spacing, corner radius and style, and the number of slots comes from
 * android:maxLength. On each draw, onDraw splits the padded width into slot widths and passes
 * control to drawLine for underlines or drawRectangle for boxes. Each slot whose index is below
 * the text length then gets its character centred in it.
 */
package com.tallenex.digitoon.presentation.base.pinentry

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.tallenex.digitoon.R

class PinEntryEditText : AppCompatEditText {
    /**
     * Width of one slot in pixels, worked out again from the current view width on every onDraw.
     */
    private var mCharSize = 0f
    /**
     * A negative value means each gap is as wide as one slot.
     */
    private var spaceBetweenShapes: Int
    private var totalShape: Int
    private var shapeWidth: Float
    private var textWidths: FloatArray? = null

    private lateinit var shapeStyle: String
    private var textColour: Int = 0
    private var textSize: Int = 0
    private var shapeColor: Int = 0
    private var radius: Int = 0
    private var shader: Shader? = null

    private var textPaint: Paint = Paint()
    private var shapePaint: Paint = Paint()

    /**
     * JvmOverloads makes the one- to three-argument constructors that code and XML inflation need.
     * These defaults hold only until initialization reads the attributes.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle) : super(context, attrs, defStyle) {
        spaceBetweenShapes = DEFAULT_SPACE_BETWEEN_SHAPES
        shapeWidth = DEFAULT_SHAPE_WIDTH
        totalShape = DEFAULT_TOTAL_NUMBER_OF_SHAPES

        initialization(context, attrs)
    }


    private fun initialization(context: Context, attrs: AttributeSet?) {
        // Removes the EditText background so that only the drawn slots show.
        setBackgroundResource(0) // remove existing background

        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText)

        // get xml parameters
        textColour = typedArray.getColor(R.styleable.PinEntryEditText_textColour, Color.GRAY)
        shapeColor = typedArray.getColor(R.styleable.PinEntryEditText_shapeColour, Color.GRAY)
        textSize = typedArray.getDimensionPixelSize(R.styleable.PinEntryEditText_textSize, DEFAULT_TEXT_SIZE)
        shapeWidth = typedArray.getDimension(R.styleable.PinEntryEditText_shapeWidth, DEFAULT_SHAPE_WIDTH)
        // An attribute value is already in pixels; only the default is in dp and scaled by dpToPx.
        // For example, the default 8 at xdpi 320 becomes 16 px.
        spaceBetweenShapes = typedArray.getDimensionPixelSize(R.styleable.PinEntryEditText_spaceBetweenShapes, DpHandler.dpToPx(this.context, DEFAULT_SPACE_BETWEEN_SHAPES))
        // Read as a plain int. Any value above 0 gives rounded rectangles with that radius.
        radius = typedArray.getInt(R.styleable.PinEntryEditText_corners, 0)
        // The slot count follows the android:maxLength attribute in the framework namespace, and
        // is 3 when it is missing.
        totalShape = attrs!!.getAttributeIntValue(NAME_SPACE, "maxLength", DEFAULT_TOTAL_NUMBER_OF_SHAPES)
        // A missing style falls back to the line style.
        shapeStyle = (typedArray.getString(R.styleable.PinEntryEditText_shapeStyle) ?: resources.getString(R.string.SHAPE_LINE))

        prepareTextPaint()
        prepareShapePaint()

        paint.set(textPaint)
        typedArray.recycle()
    }

    private fun prepareShapePaint() {

        shapePaint = Paint()
        shapePaint.color = shapeColor
        shapePaint.strokeWidth = shapeWidth
        shapePaint.isAntiAlias = true

        // Styles are compared with string resources. Line and rectangle draw outlines,
        // rectangle-fill fills them, and any other value keeps the Paint default fill.
        when (shapeStyle) {
            resources.getString(R.string.SHAPE_LINE), resources.getString(R.string.SHAPE_RECTANGLE) -> {
                shapePaint.style = Paint.Style.STROKE
            }
            resources.getString(R.string.SHAPE_RECTANGLE_FILL) -> {
                shapePaint.style = Paint.Style.FILL_AND_STROKE
            }
        }
    }

    private fun prepareTextPaint() {
        // This is the view's own paint, not a copy, so these settings also change how the EditText
        // draws its text.
        textPaint = paint
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.color = textColour
    }

    override fun onDraw(canvas: Canvas) {

        val availableWidth = width - paddingRight - paddingLeft

        if (spaceBetweenShapes < 0) {
            // The width is split into 2n-1 equal parts, giving n slots and n-1 gaps of the same
            // size. Integer division applies, so 510 px with 3 slots gives 510/5 = 102.
            mCharSize = (availableWidth / (totalShape * 2 - 1)).toFloat()
        } else {
            // The gaps are taken off first and the rest is shared. For example, 300 px, 16 px
            // spacing and 3 slots gives (300-32)/3 ≈ 89.33.
            mCharSize = (availableWidth - spaceBetweenShapes * (totalShape - 1f)) / totalShape
        }

        // Every style other than line, fill included, is drawn as rectangles.
        if (shapeStyle == resources.getString(R.string.SHAPE_LINE)) {
            drawLine(canvas)
        } else {
            drawRectangle(canvas)
        }
    }

    private fun drawLine(canvas: Canvas) {
        Log.d(TAG, "drawLine: $mCharSize")
        var startX = paddingLeft
        // Underlines sit on the bottom edge inside the padding.
        val bottom = height - paddingBottom

        val centerY = canvas.height / 2
        // Ascent is negative, so half of (descent + ascent) is negative. Subtracting it lowers the
        // baseline so the glyph centres on centerY; ascent -30 and descent 8 give -11, so the
        // baseline sits at centerY + 11.
        val textHeight = (textPaint.descent() + textPaint.ascent()).toInt() / 2

        textWidths = FloatArray(text!!.length)

        // Every slot's line is drawn, even when there are fewer characters than slots.
        for (i in 0 until totalShape) {

            canvas.drawLine(startX.toFloat(), bottom.toFloat(), startX + mCharSize, bottom.toFloat(), shapePaint)

            if (text!!.length > i) {
                val middle = startX + mCharSize / 2

                canvas.drawText(text!!, i, i + 1, middle - textWidths!![i] / 2, (centerY - textHeight).toFloat(), textPaint)
            }

            //next position
            if (spaceBetweenShapes < 0) {
                // The step is cut to an int, so slot positions drift by the dropped fractions;
                // 89.33 + 16 steps by 105.
                startX += (mCharSize * 2).toInt()
            } else {
                startX += (mCharSize + spaceBetweenShapes).toInt()
            }

        }
    }

    private fun drawRectangle(canvas: Canvas) {
        var startX = paddingLeft
        val centerY = canvas.height / 2
        val textHeight = (textPaint.descent() + textPaint.ascent()).toInt() / 2

        val bottom = height - paddingBottom

        val textWidths = FloatArray(text!!.length)
        for (i in 0 until totalShape) {

            val right = (startX + mCharSize).toInt()

            // The top edge is fixed at 10 px whatever the top padding is, and the bottom respects
            // the bottom padding.
            val rect = RectF(startX.toFloat(), 10F, right.toFloat(), bottom.toFloat())

            if (radius > 0) {
                // The same radius is used for the x and y corners.
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shapePaint)
            } else {
                shapePaint.shader = shader
                canvas.drawRect(rect, shapePaint)
            }

            if (text!!.length > i) {
                val middle = startX + mCharSize / 2
                canvas.drawText(text!!, i, i + 1, middle - textWidths[i] / 2, (centerY - textHeight).toFloat(), textPaint)
            }

            if (spaceBetweenShapes < 0) {
                // Same stepping as drawLine, so the two styles lay out the slots the same way.
                startX += (mCharSize * 2).toInt()
            } else {
                startX += (mCharSize + spaceBetweenShapes).toInt()
            }
        }
    }

    companion object {
        private val TAG = "PinEntryEditText"
        private val NAME_SPACE = "http://schemas.android.com/apk/res/android"
        /**
         * Default spacing in dp, changed to pixels by DpHandler in initialization.
         */
        private val DEFAULT_SPACE_BETWEEN_SHAPES = 8
        private val DEFAULT_TOTAL_NUMBER_OF_SHAPES = 3
        /**
         * Default stroke width, used as raw pixels because getDimension returns this default
         * unchanged.
         */
        private val DEFAULT_SHAPE_WIDTH = 4f
        /**
         * Used unscaled as a pixel size when the textSize attribute is absent.
         */
        private val DEFAULT_TEXT_SIZE = 16
    }
}
