package com.tallenex.digitoon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The view models' one-shot events (e.g. BaseViewModel.isTimeLimit): a screen that observes again later is not told again. */
@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void anEventReachesTheScreenOnce() {
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SingleLiveEvent<Boolean> event = new SingleLiveEvent<>();
        List<Boolean> first = new ArrayList<>();
        List<Boolean> later = new ArrayList<>();

        event.observe(screen, first::add);
        event.setValue(true);
        event.observe(screen, later::add);

        assertEquals(List.of(true), first);
        assertTrue(later.isEmpty());
    }
}
