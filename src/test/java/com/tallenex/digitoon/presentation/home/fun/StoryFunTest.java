package com.tallenex.digitoon.presentation.home.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.model.Ugc;
import com.tallenex.digitoon.presentation.home.HomeFragment;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The story viewer the home feed's UGC row opens. */
@RunWith(RobolectricTestRunner.class)
public class StoryFunTest {

    /**
     * Adapter position of the UGC row in the home feed, as the stub backend's home data orders its
     * rows.
     */
    private static final int UGC_ROW = 6;

    /**
     * Returns the first fragment of the type that has a view, or null while none is laid out;
     * fragments without a view are skipped.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    @Test
    public void aStoryIsLikedFromItsViewer() {
        Intent handover = TestSupport.startApp();
        TestSupport.logIn("09120000026");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        // The feed fills asynchronously, and scrolling an empty adapter would find no row.
        TestSupport.waitFor("the home rows", () -> shown(main, HomeFragment.class) != null
                && shown(main, HomeFragment.class).getHomeRecyclerView().getAdapter().getItemCount() > 0);
        RecyclerView feed = shown(main, HomeFragment.class).getHomeRecyclerView();
        // RecyclerView binds only rows near the viewport, so the row's holder is null until it is
        // scrolled to.
        feed.scrollToPosition(UGC_ROW);
        TestSupport.waitFor("the UGC row", () -> feed.findViewHolderForAdapterPosition(UGC_ROW) != null);
        RecyclerView stories = TestSupport.find(feed.findViewHolderForAdapterPosition(UGC_ROW).itemView, RecyclerView.class);
        TestSupport.waitFor("the first story", () -> stories.findViewHolderForAdapterPosition(1) != null);
        stories.findViewHolderForAdapterPosition(1).itemView.performClick();   // 0 is the "add yours" tile

        TestSupport.waitFor("the story viewer", () -> shown(main, StoryFunFragment.class) != null);
        StoryFunFragment viewer = shown(main, StoryFunFragment.class);
        StoryFunViewModel model = (StoryFunViewModel) viewer.getViewModel();
        // Taken before the like, as the baseline for the count below.
        Ugc story = model.getUgc().getValue();
        viewer.getView().findViewById(R.id.likeFun).performClick();

        // getLiked may be null, so TRUE.equals is used rather than unboxing.
        TestSupport.waitFor("the like", () -> Boolean.TRUE.equals(model.getUgc().getValue().getLiked()));
        // A like raises the total by exactly one.
        assertEquals(story.getTotalLikes() + 1, model.getUgc().getValue().getTotalLikes());
        assertTrue(Backend.requestLog().contains("POST /api/v1/ugc/" + story.getId() + "/like"));
    }
}
