package com.tallenex.digitoon.presentation.base

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tallenex.digitoon.data.model.Category

/**
 * Flow layout: children are placed one after another from the start edge and wrap to a new row
 * when the width runs out. setTags fills it with one label per category title.
 */
class TagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The same gap is used between labels in a row and between rows.
     */
    private val spacing = dp(4)

    /**
     * Replaces the current labels; a null or empty list leaves the layout empty. Categories
     * without a title are skipped. A tap on a label opens its tag list through the activity.
     */
    fun setTags(tags: List<Category>?, context: Context) {
        // Cleared first so repeated calls replace the labels instead of adding to them.
        removeAllViews()
        tags?.filter { !it.title.isNullOrBlank() }?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.title
                // Uses the passed context, not the view's own. If it is not an
                // ActivityTransferHelper, a tap does nothing.
                setOnClickListener { (context as? ActivityTransferHelper)?.goToTags(tag) }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                maxLines = 1
                setPadding(dp(8), dp(2), dp(8), dp(2))
                background = GradientDrawable().apply {
                    cornerRadius = dp(12).toFloat()
                    // ARGB: white with alpha 0x33, about 20 percent opaque.
                    setColor(0x33FFFFFF)
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every child stays in one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            // Wraps only when the row already holds a child, so a child wider than maxWidth gets a
            // row of its own instead of leaving an empty row.
            if (rowWidth > 0 && rowWidth + spacing + childWidth > maxWidth) {
                totalHeight += rowHeight + spacing
                rowWidth = 0
                rowHeight = 0
            }
            // Example: maxWidth 100, spacing 4, widths 40, 40, 30. The row grows 40, then 84. 84 +
            // 4 + 30 = 118 is over 100, so 30 starts a new row, and usedWidth is 84.
            rowWidth += if (rowWidth > 0) spacing + childWidth else childWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            usedWidth = maxOf(usedWidth, rowWidth)
        }
        // Adds the last row, with no spacing after it. With no visible children the height is 0.
        totalHeight += rowHeight

        // resolveSize keeps an EXACTLY size and caps the wish at an AT_MOST size.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        // Wrapping must match onMeasure. x already holds the trailing spacing, so x + childWidth
        // equals rowWidth + spacing + childWidth there.
        val maxWidth = width - paddingLeft - paddingRight
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            if (x > 0 && x + childWidth > maxWidth) {
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // In RTL the same x is counted from the right padding edge, so rows fill from the
            // right.
            val left = if (rtl) width - paddingRight - x - childWidth else paddingLeft + x
            child.layout(left, y, left + childWidth, y + childHeight)
            x += childWidth + spacing
            rowHeight = maxOf(rowHeight, childHeight)
        }
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
