package com.tallenex.yaralytic;

import static com.tallenex.digitoon.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubs.analytics.AnalyticsServer;

/** The Yaralytic analytics SDK as an app calls it, against its server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YaralyticTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server with empty
     * state.
     */
    private final AnalyticsServer server = AnalyticsServer.start();

    @After
    public void stopServer() {
        server.stop();
    }

    private boolean sent(String category, String screen) {
        return server.events().stream().anyMatch(e -> e.get("cat").getAsString().equals(category) && e.get("s_name").getAsString().equals(screen));
    }

    /**
     * Returns true so that it can serve as a waitFor condition that holds after one pause.
     */
    private static boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    @Test
    public void initRegistersTheDeviceAndEventsAreSent() {
        // The SDK finds this test's server through this property, so it is set before the SDK
        // starts.
        System.setProperty("yaralytic.server", server.url());
        AtomicReference<String> token = new AtomicReference<>();
        Yaralytic.startInit(RuntimeEnvironment.getApplication(), "app-token").idsAvailable(new Yaralytic.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userToken) {
                token.set(userToken);
            }

            @Override
            public void idsUnAvailable() {
            }
        }).init();
        // Registration runs in the background and hands the token to the callback, so the test
        // polls for it.
        waitFor("the device to be registered", () -> token.get() != null);
        JsonObject device = server.devices().get(token.get());
        assertEquals("app-token", device.get("app").getAsString());

        Yaralytic.getInstance().sendEvent("HomeScreen", "video", "play", "episode-1", 3);
        waitFor("the event at the server", () -> sent("video", "HomeScreen"));
        // the SDK sends again once the server's answer to that batch is in
        waitFor("the answer", () -> sleep(200));
        Yaralytic.getInstance().setScreenView("ProductDetail");
        waitFor("the screen view at the server", () -> sent("screen_cat", "ProductDetail"));
        // Every event that reached the server carries the token the device registered with.
        assertTrue(server.events().stream().allMatch(e -> e.get("device_uuid").getAsString().equals(token.get())));
    }
}
