package com.tallenex.digitoon.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a vertical list scrolls to its last item. The isLoading and
 * isLastPage flags are shared by every list in the app: adapters and view models reset
 * isLoading when a page arrives.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public static boolean isLoading = false;
    public static boolean isLastPage = false;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a downward scroll can reach a new page.
        if (dy <= 0) return;
        // Only a linear layout reports the first visible position, so any other layout manager
        // never pages.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // loadMoreItems should make isLoading() true until the page arrives, or every further
        // scroll asks for it again.
        if (!isLoading() && !isLastPage()) {
            // Fires once the last item is on screen, e.g. 10 visible from position 40 of 50 items
            // gives 50 >= 50. A first position of -1 means nothing is laid out yet.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
