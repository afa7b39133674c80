package com.tallenex.digitoon.presentation.product_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * The "show all" list of a category, opened on the main screen as a tap on the home feed's category
 * cards opens it (HomeFragment.handleCategoryClick; the cards have no size here, as their images do not load).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void aCategoryListsItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        TestSupport.waitFor("the main screen", () -> main.miniNavigationBar().getSelectedItemId() != null);
        Category tales = new Category();
        tales.setId(80);
        tales.setTitle("قصه");
        main.getNavigator().goToProductList(tales);

        ProductListFragment[] shown = new ProductListFragment[1];
        TestSupport.waitFor("the products", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProductListFragment && f.getView() != null) shown[0] = (ProductListFragment) f;
            }
            if (shown[0] == null) return false;
            RecyclerView list = shown[0].getView().findViewById(R.id.recycler_view_products);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // the tales root 80 holds 504 and 505 through its sub-categories, asked for as the first page of 24
        assertEquals(2, ((RecyclerView) shown[0].getView().findViewById(R.id.recycler_view_products)).getAdapter().getItemCount());
        assertTrue(Backend.requestLog().contains("GET /api/v3/product-list/80?limit=24&offset=0"));
    }
}
