package com.tallenex.digitoon.presentation.tag;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.base.TagLayout;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tag's product list, as a tap on a tag chip of the product detail screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    @Test
    public void aTagListsItsProducts() {
        // 503 is in categories 71 and 73 ("علمی"), the last card of the home's popular row.
        ProductDetailFragment detail = ProductDetailTest.tapDetail(false, 4, 503);
        TagLayout tags = detail.getBinding().productDetailInclude.fullFeatureIncluded.detailFullFeatureTagLayout;
        // One chip per category of product 503 (71 and 73); chip 1 is category 73, as the count of
        // 4 below shows.
        TestSupport.waitFor("the tag chips", () -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();

        // A one-element array lets the lambda keep the fragment it finds, since locals captured by
        // a lambda must be effectively final.
        TagsFragment[] shown = new TagsFragment[1];
        TestSupport.waitFor("the tag's products", () -> {
            for (Fragment f : detail.getParentFragmentManager().getFragments()) {
                if (f instanceof TagsFragment && f.getView() != null) shown[0] = (TagsFragment) f;
            }
            if (shown[0] == null) return false;
            RecyclerView list = shown[0].getView().findViewById(R.id.tags_product_list_recycler_view);
            // The list fills after the fragment appears; waiting for a non-empty adapter keeps the
            // count below from reading an empty list.
            return list.getAdapter().getItemCount() > 0;
        });
        // 503, 510, 511 and 513 are in category 73
        assertEquals(4, ((RecyclerView) shown[0].getView().findViewById(R.id.tags_product_list_recycler_view))
                .getAdapter().getItemCount());
    }
}
