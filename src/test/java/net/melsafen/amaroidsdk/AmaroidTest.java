package net.melsafen.amaroidsdk;

import static com.tallenex.digitoon.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import stubs.analytics.AnalyticsServer;

/** The Amaroid analytics SDK as an app calls it, against its server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AmaroidTest {

    /**
     * The annotation's name is what the page view reports, and the test checks for it below as
     * "Home".
     */
    @TrackName("Home")
    public static class HomeActivity extends Activity {
    }

    /**
     * JUnit makes a new instance for each test, so session ids at the server start from 1 in every
     * test.
     */
    private final AnalyticsServer server = AnalyticsServer.start();

    @Before
    public void freshSdk() {
        // a fresh process: no session held in memory
        ReflectionHelpers.setStaticField(Amaroid.class, "sInstance", null);
        // The property is set before any tracking call, so the SDK sends to this test's server.
        System.setProperty("amaroid.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<JsonObject> sent(String kind) {
        return server.events().stream().filter(e -> e.get("kind").getAsString().equals(kind)).collect(Collectors.toList());
    }

    @Test
    public void trackedEventsExceptionsAndPageViewsReachTheServerUnderOneSession() {
        Context context = RuntimeEnvironment.getApplication();
        // Tags are set before tracking, on the instance the tracking calls use.
        Amaroid.getInstance().setTags("campaign", "install", "spring");

        TrackHelper.trackEvent(context, 42L, "video", "play", "episode-1");
        TrackHelper.trackFatalException(context, new IllegalStateException("player broke"));
        TrackHelper.trackViewSubject(context, Robolectric.buildActivity(HomeActivity.class).get());
        // The three calls may arrive in any order, so the test waits until each kind has exactly
        // one submission.
        waitFor("the three submissions", () -> sent("events").size() == 1 && sent("exceptions").size() == 1 && sent("pageviews").size() == 1);

        JsonObject event = sent("events").get(0);
        assertEquals(42, event.get("dab_number").getAsLong());
        assertEquals("video", event.get("device_id").getAsString());
        assertEquals("digitoon", event.get("amaroid_id").getAsString());
        assertTrue(sent("exceptions").get(0).get("trace").getAsString().contains("player broke"));
        assertEquals("Home", sent("pageviews").get(0).get("page").getAsString());
        // all three under one session
        assertEquals(1, server.requests().stream().filter(r -> r.equals("POST /sessions")).count());
        // The first session this server opens has id 1, so all three submissions must carry it.
        assertTrue(server.events().stream().allMatch(e -> e.get("session").getAsLong() == 1));
    }

    @Test
    public void aSessionTheServerDoesNotKnowIsReplacedAndTheEventSentAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A stored session of 99 is unknown to a fresh server, so the first submission gets error
        // 101.
        prefs.edit().putLong("MELSAFEN_ANALYTICS_SESSION_ID", 99).apply();

        TrackHelper.trackEvent(context, 42L, "video", "play", "episode-1");
        waitFor("the event under a new session", () -> sent("events").size() == 1);
        // The event was sent again under the new session, which is the first one the server
        // opened.
        assertEquals(1, sent("events").get(0).get("session").getAsLong());
        // The new session id replaced the stale one in the preferences.
        assertEquals(1, prefs.getLong("MELSAFEN_ANALYTICS_SESSION_ID", -1));
    }
}
