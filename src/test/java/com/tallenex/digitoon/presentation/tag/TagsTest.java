package com.tallenex.digitoon.presentation.tag;

import static org.junit.Assert.assertEquals;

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

/** A tag's product list, as the product detail screen's tag chips open it on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    @Test
    public void aTagListsItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        TestSupport.waitFor("the main screen", () -> main.miniNavigationBar().getSelectedItemId() != null);
        Category science = new Category();
        science.setId(73);
        science.setTitle("علمی");
        main.goToTags(science);

        TagsFragment[] tags = new TagsFragment[1];
        TestSupport.waitFor("the tag's products", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TagsFragment && f.getView() != null) tags[0] = (TagsFragment) f;
            }
            if (tags[0] == null) return false;
            RecyclerView list = tags[0].getView().findViewById(R.id.tags_product_list_recycler_view);
            return list.getAdapter().getItemCount() > 0;
        });
        // 503, 510, 511 and 513 are in category 73
        assertEquals(4, ((RecyclerView) tags[0].getView().findViewById(R.id.tags_product_list_recycler_view))
                .getAdapter().getItemCount());
    }
}
