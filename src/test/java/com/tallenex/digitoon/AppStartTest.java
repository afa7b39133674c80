package com.tallenex.digitoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallenex.digitoon.presentation.intro.IntroActivity;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.Backend;

/**
 * The app's start as a phone runs it (the README's start command): the launcher's splash registers the
 * device, reads the server's config and hands over to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashRegistersTheDeviceReadsTheConfigAndOpensTheMainScreen() {
        TestSupport.startBackend();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(intro);

        AtomicReference<Intent> next = new AtomicReference<>();
        TestSupport.waitFor("the main screen", () -> {
            if (next.get() == null) next.set(shadow.getNextStartedActivity());
            return next.get() != null;
        });

        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST") && r.contains("get-dg-id")));
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.contains("configs/8/BAZAR")));
        assertTrue(intro.isFinishing());
    }
}
