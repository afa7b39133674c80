package com.tallenex.digitoon.util.mininavigationbar.util

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * LinearLayoutManager that shares the list's length evenly between its items, so a few items
 * fill the whole bar instead of bunching up at its start.
 */
class SpanningLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: android.util.AttributeSet): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (!super.checkLayoutParams(lp) || lp == null) return false
        val size = spannedSize()
        // With no size yet every item's params pass, rather than all being redone with size 0.
        if (size <= 0) return true
        // Params made before the list had its size (or for another item count) are redone.
        return if (orientation == HORIZONTAL) lp.width == size else lp.height == size
    }

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val size = spannedSize()
        if (size > 0) {
            // Only the length along the orientation is set; the cross size keeps what the item
            // asked for.
            if (orientation == HORIZONTAL) layoutParams.width = size else layoutParams.height = size
        }
        return layoutParams
    }

    private fun spannedSize(): Int {
        // No items means no share, and callers then leave the params alone.
        if (itemCount == 0) return 0
        val space = if (orientation == HORIZONTAL) {
            width - paddingRight - paddingLeft
        } else {
            height - paddingBottom - paddingTop
        }
        // E.g. 1080 px wide, 24 px padding each side, 4 items: 1032 / 4 = 258 px each. Rounding
        // can leave the total a pixel off the list's length.
        return (space / itemCount.toDouble()).roundToInt()
    }
}
