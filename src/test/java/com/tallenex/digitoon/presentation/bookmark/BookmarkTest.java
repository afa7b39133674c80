package com.tallenex.digitoon.presentation.bookmark;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.remote.ApiError;
import com.tallenex.digitoon.data.remote.ApiResult;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.profile.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;

/** The bookmarks page of the profile tab (tab 4). */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * Pages sit in nested fragments: this searches depth-first through the child managers of added
     * fragments and returns the first visible match.
     */
    private static <T extends Fragment> T shown(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            if (f.isAdded()) {
                T child = shown(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    @Test
    public void theListShowsWhatTheUserBookmarked() {
        Intent handover = TestSupport.startApp();
        TestSupport.logIn("09120000024");
        // as the product detail screen's bookmark button does
        boolean[] saved = new boolean[1];
        Injection.INSTANCE.provideProductDetailRepository().setBookmark(502,
                Injection.INSTANCE.provideUserRepository().getToken(), new ApiResult<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        saved[0] = true;
                    }

                    @Override
                    public void onError(ApiError apiError) {
                    }
                });
        TestSupport.waitFor("the bookmark", () -> saved[0]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        // The tab bar has no selected item until it is laid out, and its items cannot be tapped
        // before then.
        TestSupport.waitFor("the tab bar", () -> main.miniNavigationBar().getSelectedItemId() != null);
        RecyclerView tabs = TestSupport.find(main.miniNavigationBar(), RecyclerView.class);
        // Adapter position 3 is the fourth tab, the profile.
        TestSupport.waitFor("the profile tab", () -> tabs.findViewHolderForAdapterPosition(3) != null);
        TestSupport.clickable(tabs.findViewHolderForAdapterPosition(3).itemView).performClick();
        TestSupport.waitFor("the profile pages", () -> shown(main.getSupportFragmentManager(), ProfileFragment.class) != null
                && ((TabLayout) shown(main.getSupportFragmentManager(), ProfileFragment.class).getView()
                .findViewById(R.id.tablayout_profile)).getTabCount() > 1);
        ((TabLayout) shown(main.getSupportFragmentManager(), ProfileFragment.class).getView()
                .findViewById(R.id.tablayout_profile)).getTabAt(1).select();

        TestSupport.waitFor("the bookmarks", () -> {
            BookmarkFragment page = shown(main.getSupportFragmentManager(), BookmarkFragment.class);
            if (page == null) return false;
            RecyclerView list = page.getView().findViewById(R.id.bookmark_recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        BookmarkFragment page = shown(main.getSupportFragmentManager(), BookmarkFragment.class);
        // Only product 502 was bookmarked, so the list holds that one product.
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.bookmark_recycler_view)).getAdapter().getItemCount());
        assertEquals(Integer.valueOf(502), page.getViewModel().getProductList().getValue().get(0).getId());
    }
}
