package com.tallenex.digitoon.presentation.main;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen of a user outside Iran when the config names no international home. A class of its own:
 * the app's preferences of OutsideIranTest's start (the international home's id) would carry over in one JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideIranCampaignTest {

    /** Without an international home in the config, the user gets the campaign's video grid. */
    @Test
    public void withoutAnInternationalHomeTheCampaignVideosOpen() {
        MainActivity main = OutsideIranTest.mainScreenOutsideIran(false);

        TestSupport.waitFor("the campaign's videos", () -> {
            Fragment grid = main.getSupportFragmentManager().findFragmentByTag("linkg campaign");
            RecyclerView videos = grid == null || grid.getView() == null ? null : grid.requireView().findViewById(R.id.recycler_view_videos);
            return videos != null && videos.getAdapter() != null && videos.getAdapter().getItemCount() > 1;
        });
    }
}
