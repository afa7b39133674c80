package com.tallenex.digitoon.presentation.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.Backend;

/** A tale played from its detail screen by PlayerService: MediaController's queue, and LocalPlayback's ExoPlayer loading it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Test
    public void theDetailsPlayButtonQueuesTheTalesAndThePlayerLoadsTheFirst() {
        // The listener is registered before the click, so states reported while the tale loads are
        // all collected.
        ProductDetailFragment detail = ProductDetailTest.openDetail(false, 504);
        ProductDetailActivity activity = (ProductDetailActivity) detail.requireActivity();
        TestSupport.waitFor("the player service", activity::isPlayerConnected);
        List<Integer> states = new ArrayList<>();
        activity.registerMediaControllerCallback(new MediaControllerCallback() {
            @Override
            public void onSongChanged(ASong song) {
            }

            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                states.add(state.getState());
            }
        });

        detail.getBinding().productDetailInclude.fullFeatureIncluded.detailFullFeaturePlayBtn.performClick();
        List<File> episodes = detail.getViewModel().getProductEpisodeList().getValue();
        String stream = episodes.get(0).getFile();
        String path = "GET /" + stream.substring(stream.indexOf("media/"));
        TestSupport.waitFor("the player to ask for the tale", () -> Backend.requestLog().contains(path));

        // Ids are compared as lists, so the queue must keep the episodes' order as well as their
        // set.
        assertEquals(episodes.stream().map(File::getId).collect(Collectors.toList()),
                activity.getQueue().getList().stream().map(ASong::getId).collect(Collectors.toList()));
        assertEquals(episodes.get(0).getId(), activity.getMusicPlayerViewModel().getSong().getId());
        assertTrue("the player buffered the tale: " + states, states.contains(4));
    }
}
