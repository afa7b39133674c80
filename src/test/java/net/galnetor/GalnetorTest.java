package net.galnetor;

import static com.tallenex.digitoon.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.PersistableBundle;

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
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import stubs.analytics.AnalyticsServer;

/** The Galnetor push and analytics SDK as an app calls it, against its server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalnetorTest {

    /**
     * A new server is started for each test in initSdk, so state never carries from one test to
     * the next.
     */
    private AnalyticsServer server;
    private Application app;
    /**
     * These are set from the SDK's callbacks and read by the polling in waitFor.
     */
    private final AtomicReference<String> deviceToken = new AtomicReference<>();
    private final AtomicReference<BLNotificationOpenResult> opened = new AtomicReference<>();
    private final AtomicReference<BLNotification> received = new AtomicReference<>();

    @Before
    public void initSdk() {
        // a fresh install: the SDK's database helper is made anew for this test's app
        ReflectionHelpers.setStaticField(GalnetorDbHelper.class, "sInstance", null);
        // The server and its property come before the Builder, so the SDK starts against this
        // test's server.
        server = AnalyticsServer.start();
        System.setProperty("galnetor.server", server.url());
        app = RuntimeEnvironment.getApplication();
        new Galnetor.Builder(app, "app-token", "1234567890")
                .idsAvailable(new Galnetor.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String playerId) {
                        deviceToken.set(playerId);
                    }

                    @Override
                    public void idsUnAvailable() {
                    }
                })
                .setNotificationOpenedHandler(opened::set)
                .setNotificationReceivedHandler(received::set)
                .build();
        // Every test begins with a registered device and its token in hand.
        waitFor("the device to be registered", () -> deviceToken.get() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Install reports also land in events() and may have no "cat", hence the has() check before
     * reading it.
     */
    private List<JsonObject> sent(String category) {
        return server.events().stream().filter(e -> e.has("cat") && e.get("cat").getAsString().equals(category)).collect(Collectors.toList());
    }

    /**
     * Counts the rows still waiting in the SDK's own events table; a count of 0 means the queue is
     * empty.
     */
    private int queuedEvents() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("Galnetor.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM events", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            // Closed after each count so the test does not keep the file open while the SDK writes
            // to it.
            db.close();
        }
    }

    /** Waits until the events of this category reached the server and left the queue, and the SDK is free to send again. */
    private void awaitSent(String category, int count) {
        // The count must match exactly, so a duplicate send also makes this wait fail.
        waitFor(category + " at the server", () -> sent(category).size() == count && queuedEvents() == 0);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Runs the tasks queued on the main looper, which the test thread has to run itself under
        // Robolectric.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initRegistersTheDeviceAndHandsItsTokenToTheApp() {
        JsonObject device = server.devices().get(deviceToken.get());
        assertNotNull(device);
        assertEquals("app-token", device.get("app").getAsString());
        assertEquals(app.getPackageName(), device.getAsJsonObject("extra_data").get("pkg").getAsString());
        // a second start finds the device in its database and does not register again
        Galnetor.getInstance().idsAvailable(null);
        // Exactly one registration happens across the first start and the second start.
        assertEquals(1, server.requests().stream().filter(r -> r.equals("POST /devices/register")).count());
    }

    @Test
    public void eventsAreQueuedInTheDatabaseAndSent() {
        Galnetor galnetor = Galnetor.getInstance();
        // Each send is awaited before the next one, because the SDK sends again only after the
        // server has answered the batch before.
        galnetor.sendEvent("HomeScreen", "video", "play", "episode-1", 3);
        awaitSent("video", 1);
        galnetor.setScreenView("ProductDetail");
        awaitSent("ah_screen_cat", 1);
        galnetor.sendException(new IllegalStateException("player broke"));
        awaitSent("ah_exp_cat", 1);

        JsonObject event = sent("video").get(0);
        assertEquals("play", event.get("action").getAsString());
        assertEquals(3, event.get("value").getAsInt());
        assertEquals("HomeScreen", event.get("s_name").getAsString());
        assertEquals(deviceToken.get(), event.get("device_uuid").getAsString());
        assertEquals("ProductDetail", sent("ah_screen_cat").get(0).get("s_name").getAsString());
        assertTrue(sent("ah_exp_cat").get(0).getAsJsonObject("data").get("exp_d").getAsString().contains("player broke"));
    }

    @Test
    public void theSdksOwnCategoriesAreRefusedToTheApp() {
        Galnetor.getInstance().sendEvent("HomeScreen", "ah_screen_cat", "play", "episode-1", 3);
        assertEquals(0, queuedEvents());
    }

    @Test
    public void userIdentifierUpdatesTheDevice() {
        Galnetor.getInstance().setUserIdentifier(UserInfo.PHONE, "09120000001");
        // The device update reaches the server in the background, so the test waits for the new
        // field.
        waitFor("the device update", () -> server.devices().get(deviceToken.get()).getAsJsonObject("extra_data").has("user_identifier"));
        JsonObject device = server.devices().get(deviceToken.get());
        assertEquals("09120000001", device.getAsJsonObject("extra_data").getAsJsonObject("user_identifier").get("phone_number").getAsString());
        // The server merges nested objects, so "pkg" from registration stays next to the new
        // identifier.
        assertEquals(app.getPackageName(), device.getAsJsonObject("extra_data").get("pkg").getAsString());
    }

    @Test
    public void purchaseAndCartEventsReachTheServer() {
        Galnetor galnetor = Galnetor.getInstance();
        galnetor.sendPurchaseEvent("monthly", 120000, "token-1", "IRR", "bazaar");
        awaitSent("ah_pay_cat", 1);
        galnetor.sendAddToCartEvent("15", "Tales pack", 50000, "IRR", 2);
        awaitSent("add_to_card", 1);

        JsonObject purchase = sent("ah_pay_cat").get(0).getAsJsonObject("data");
        assertEquals("monthly", purchase.get("p_sku").getAsString());
        assertEquals(120000, purchase.get("p_amount").getAsLong());
        assertEquals("purchase", purchase.get("p_type").getAsString());
        assertEquals(2, sent("add_to_card").get(0).getAsJsonObject("data").get("p_quantity").getAsInt());
    }

    @Test
    public void pushMessageBecomesANotificationAndItsOpeningReachesTheApp() throws Exception {
        PersistableBundle message = new PersistableBundle();
        message.putString("notification_id", "n-7");
        message.putString("title", "New episode");
        message.putString("message", "Episode 2 is out");
        message.putString("data", "{\"product\":42}");
        // JobParameters has no public constructor. This argument list must match the hidden
        // constructor of the Android level Robolectric runs, and the message bundle goes in as the
        // job's extras.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(int.class, 1),
                ReflectionHelpers.ClassParameter.from(PersistableBundle.class, message),
                ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, null),
                ReflectionHelpers.ClassParameter.from(android.content.ClipData.class, null),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(android.net.Uri[].class, null),
                ReflectionHelpers.ClassParameter.from(String[].class, null),
                ReflectionHelpers.ClassParameter.from(android.net.Network.class, null));
        // A true result means the job keeps working after the call returns, so the notification is
        // awaited below.
        assertTrue(Robolectric.setupService(GcmIntentJobService.class).onStartJob(params));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test waits for both the posted notification and the received callback, since either
        // may come last.
        waitFor("the notification", () -> shadowOf(manager).size() == 1 && received.get() != null);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New episode", shadowOf(notification).getContentTitle().toString());
        assertEquals("Episode 2 is out", received.get().payload.body);
        // Receiving a message alone must not count as opening it.
        assertNull(opened.get());

        // the user taps it
        android.content.Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The opened handler is read right after create(), without waiting, so the opening is
        // handled within create().
        Robolectric.buildActivity(NotificationOpenedActivity.class, tap).create();
        BLNotificationOpenResult result = opened.get();
        assertNotNull(result);
        assertEquals(BLNotificationAction.ActionType.Opened, result.action.type);
        assertEquals("n-7", result.notification.payload.notificationID);
        // The "data" string of the message becomes the payload's additionalData.
        assertEquals(42, result.notification.payload.additionalData.getInt("product"));
    }
}
