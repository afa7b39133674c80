package com.tallenex.digitoon.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search tab (tab 3) of the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Unlike the other tests' lookups, this one requires isVisible, so a search fragment that is
     * kept but hidden behind another tab is not taken.
     */
    private static SearchFragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment && f.isVisible()) return (SearchFragment) f;
        }
        return null;
    }

    @Test
    public void aQueryFindsItsProductAndIsKeptInTheHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        TestSupport.waitFor("the tab bar", () -> main.miniNavigationBar().getSelectedItemId() != null);
        RecyclerView tabs = TestSupport.find(main.miniNavigationBar(), RecyclerView.class);
        // Adapter position 2 is the third tab, the search tab.
        TestSupport.waitFor("the search tab", () -> tabs.findViewHolderForAdapterPosition(2) != null);
        TestSupport.clickable(tabs.findViewHolderForAdapterPosition(2).itemView).performClick();
        // TOP is the state before any query; waiting for it ensures the view model exists and is
        // ready to take the query.
        TestSupport.waitFor("the search tab", () -> shown(main) != null
                && shown(main).getViewModel().getSearchTitle().getValue() == SearchTitleStatus.TOP);
        SearchFragment search = shown(main);

        ((SearchView) search.getView().findViewById(R.id.search_view)).setQuery("خرگوش", true);
        // The query was submitted, not only typed, and RESULT is set once the search list is
        // filled.
        TestSupport.waitFor("the results", () -> search.getViewModel().getSearchTitle().getValue() == SearchTitleStatus.RESULT);

        assertEquals(1, search.getViewModel().getSearchList().getValue().size());
        assertEquals(Integer.valueOf(501), search.getViewModel().getSearchList().getValue().get(0).getId());
        // kept in search_pref and read back as the history chips
        assertTrue(search.getViewModel().getSearchTagHistoryList().getValue().stream().anyMatch(s -> "خرگوش".equals(s.getTag())));
        // Checks that the history is also rendered as chips, not only held in the view model.
        ChipGroup chips = search.getView().findViewById(R.id.search_history_chip_group);
        assertEquals("خرگوش", ((Chip) chips.getChildAt(0)).getText().toString());
    }
}
