package com.tallenex.digitoon.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid whose column count follows the width available: as many columns of columnWidthDp as fit,
 * and never fewer than minSpanCount. For example 4 columns of 118 dp on a 600 dp wide list give
 * 5 columns, on a 360 dp phone 4.
 */
class GridAutoFitLayoutManager @JvmOverloads constructor(
    context: Context?,
    private val minSpanCount: Int,
    columnWidthDp: Int = DEFAULT_COLUMN_WIDTH_DP
) : GridLayoutManager(context, minSpanCount) {

    /**
     * Kept at least 1 pixel so the division in onLayoutChildren never divides by zero.
     */
    private val columnWidthPx: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        columnWidthDp.toFloat(),
        (context?.resources ?: Resources.getSystem()).displayMetrics
    ).toInt().coerceAtLeast(1)

    private var lastWidth = 0
    private var lastHeight = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val width = width
        val height = height
        // The span count is worked out again only when the list size changes.
        if (width > 0 && height > 0 && (width != lastWidth || height != lastHeight)) {
            val totalSpace = if (orientation == VERTICAL) {
                // A vertical grid divides its width, a horizontal one its height.
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }
            // Set before super.onLayoutChildren so this pass already uses it. For example, 1200 px
            // over 236 px columns gives 5.
            spanCount = maxOf(minSpanCount, totalSpace / columnWidthPx).coerceAtLeast(1)
            lastWidth = width
            lastHeight = height
        }
        super.onLayoutChildren(recycler, state)
    }

    companion object {
        private const val DEFAULT_COLUMN_WIDTH_DP = 118
    }
}
