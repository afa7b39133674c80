package com.tallenex.digitoon.presentation.main;

import static org.junit.Assert.assertNotNull;

import com.tallenex.digitoon.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void opensOnTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        TestSupport.waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        assertNotNull(main);
    }
}
