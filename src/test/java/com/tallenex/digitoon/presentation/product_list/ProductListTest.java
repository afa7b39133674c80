package com.tallenex.digitoon.presentation.product_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The "show all" list of a category, opened on the main screen by a tap on the home feed's category card. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void aCategoryListsItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        // The home's categories row (69, 80, 90, 100): its tales card.
        ProductDetailTest.tapHomeCard(main, 1, 1);

        // A one-element array holds the fragment the lambda finds, because a lambda can only read
        // effectively final locals.
        ProductListFragment[] shown = new ProductListFragment[1];
        TestSupport.waitFor("the products", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a fragment with a view counts. If several match, the last one in the
                // manager's list is kept.
                if (f instanceof ProductListFragment && f.getView() != null) shown[0] = (ProductListFragment) f;
            }
            if (shown[0] == null) return false;
            RecyclerView list = shown[0].getView().findViewById(R.id.recycler_view_products);
            // The wait needs a non-empty adapter as well as the fragment, so the count below reads
            // a loaded list.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // the tales root 80 holds 504 and 505 through its sub-categories, asked for as the first page of 24
        assertEquals(2, ((RecyclerView) shown[0].getView().findViewById(R.id.recycler_view_products)).getAdapter().getItemCount());
        // Offset 0 with limit 24 is the first page; the category id in the path is the root 80,
        // not its sub-categories.
        assertTrue(Backend.requestLog().contains("GET /api/v3/product-list/80?limit=24&offset=0"));
        // The loaded list hides the "under maintenance" panel.
        assertEquals(View.GONE, shown[0].getView().findViewById(R.id.connection_error).getVisibility());
    }
}
