package com.tallenex.digitoon.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a horizontal list scrolls to its last item. In a right-to-left
 * layout the scroll direction flips, so the direction of dx is not checked.
 */
abstract class HorizentalScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Vertical-only scrolls and the zero-distance call after a layout change never load.
        if (dx == 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // loadMoreItems runs again on every further scroll until getIsLoading returns true.
        if (!getIsLoading() && !getIsLastPage()) {
            // For example, 3 visible items from position 17 in a list of 20 trigger a load. An
            // empty list gives position -1 and none.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()

    abstract fun getIsLoading(): Boolean

    abstract fun getIsLastPage(): Boolean
}
