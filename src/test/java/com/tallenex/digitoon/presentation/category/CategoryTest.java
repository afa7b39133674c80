package com.tallenex.digitoon.presentation.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The category tab (tab 2) of the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static void tap(RecyclerView list, int position) {
        // A row has a view holder only once it is laid out, so the list scrolls to it first.
        list.scrollToPosition(position);
        TestSupport.waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        TestSupport.clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static CategoryFragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment && f.isVisible()) return (CategoryFragment) f;
        }
        return null;
    }

    @Test
    public void theTabListsACategorysProductsPageByPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        TestSupport.waitFor("the tab bar", () -> main.miniNavigationBar().getSelectedItemId() != null);
        // Adapter position 1 is the second tab, the categories.
        tap(TestSupport.find(main.miniNavigationBar(), RecyclerView.class), 1);
        TestSupport.waitFor("the default category's products", () -> shown(main) != null
                && shown(main).getProductListAdapter().getItemCount() > 0);
        CategoryFragment tab = shown(main);
        // "all" (the root 69) and its three sub-categories; the root's seven products
        assertEquals(4, tab.getCategoryAdapter().getItemCount());
        assertEquals(7, tab.getProductListAdapter().getItemCount());

        // Position 1 is the first sub-category, which has three products.
        tap(tab.getCategoryRecyclerView(), 1);
        TestSupport.waitFor("the sub-category's products", () -> tab.getProductListAdapter().getItemCount() == 3);
        // a new category starts again at offset 0 with the app's page of 24; a shorter page is the last
        assertTrue(Backend.requestLog().contains("GET /api/v3/product-list/71?limit=24&offset=0"));
        // Three products come back on a page of 24, fewer than the limit, so the view model takes
        // it for the last page.
        assertTrue(((CategoryViewModel) tab.getViewModel()).isLastPage());
    }
}
