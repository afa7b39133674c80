package com.tallenex.digitoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * The app's start as a phone runs it (the README's start command): the launcher's splash registers the
 * device, reads the server's config and hands over to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashRegistersTheDeviceReadsTheConfigAndOpensTheMainScreen() {
        Intent next = TestSupport.startApp();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST") && r.contains("get-dg-id")));
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.contains("configs/8/BAZAR")));
    }
}
