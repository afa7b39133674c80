package com.dallero.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.Dallero;
import com.dallero.sdk.adview.adutils.ADResultListener.ADResult;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.adview.adutils.AdLoadListener.LoadErrorStatus;
import com.dallero.sdk.adview.adutils.VerifyTokenListener.TokenResult;
import com.dallero.sdk.data.StartPicDownloader;
import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.display.image.CloseView;
import com.dallero.sdk.logic.MainProcessor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tallenex.digitoon.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.dallero.AdServer;

/** The bundled ad SDK called as an app calls it, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, shadows = DalleroTest.PlayServicesAdId.class,
        instrumentedPackages = "com.google.android.gms.ads.identifier")
public class DalleroTest {

    /** The phone's Google Play services, which hand out the advertising id. */
    @Implements(AdvertisingIdClient.class)
    public static class PlayServicesAdId {
        static final String AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info(AD_ID, false);
        }
    }

    private Application app;
    private Dallero dallero;

    @Before
    public void setUp() throws Exception {
        // the SDK's singletons outlive a test in Robolectric's sandbox; a phone starts each process anew
        for (Class<?> c : new Class<?>[]{Dallero.class, MainProcessor.class, SqliteDB.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        System.setProperty("dallero.server", AdServer.start());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.google.android.providers.gsf.permission.READ_GSERVICES");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dallero = Dallero.newInstance(activity);
    }

    private String[] load(String unit) {
        String[] outcome = new String[2];
        dallero.loadAd(unit, new AdLoadListener() {
            @Override
            public void onAdLoaded(String adUnitId, String token) {
                outcome[0] = "loaded";
                outcome[1] = token;
            }

            @Override
            public void onLoadError(String adUnitId, LoadErrorStatus status) {
                outcome[0] = status.name();
            }
        });
        TestSupport.waitFor("the load of " + unit, () -> outcome[0] != null);
        return outcome;
    }

    /** Loads the image ad and shows it: the SDK loads its page, which the test (the WebView's engine) finishes. */
    private ADView show(List<String> results) {
        String token = load(AdServer.IMAGE_UNIT)[1];
        dallero.showAd(AdServer.IMAGE_UNIT, (result, adToken) -> results.add(result + " " + adToken));
        TestSupport.waitFor("the show request", () -> MainProcessor.getInstance(app).getWebLayout() != null);
        WebView page = TestSupport.find(MainProcessor.getInstance(app).getWebLayout().getView(), WebView.class);
        assertEquals(token, last("show").get("token"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ADView.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ADView.class, opened).setup().get();
    }

    private static boolean sent(String endpoint, String token) {
        return AdServer.requests(endpoint).stream().anyMatch(r -> token.equals(r.get("token")));
    }

    private static Map<String, String> last(String endpoint) {
        List<Map<String, String>> requests = AdServer.requests(endpoint);
        return requests.get(requests.size() - 1);
    }

    private TokenResult verify(String token) {
        AtomicReference<TokenResult> result = new AtomicReference<>();
        dallero.verifyToken(token, result::set);
        TestSupport.waitFor("the token's verification", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void setTokenRegistersTheDeviceAndInitialises() {
        int before = AdServer.requests("initialize").size();
        dallero.setToken(AdServer.APP_TOKEN, false);
        TestSupport.waitFor("the initialize request", () -> AdServer.requests("initialize").size() > before);
        TestSupport.waitFor("its answer", () -> MainProcessor.getInstance(app).getDataStore().getJWTToken().startsWith("session-"));

        assertTrue(dallero.isInitializeDone());
        assertEquals(Build.MODEL, last("register").get("model"));
        assertEquals("a gsf id shorter than 16 leaves the later keys in", PlayServicesAdId.AD_ID, last("register").get("google_ad_id"));
        Map<String, String> init = last("initialize");
        assertEquals(AdServer.APP_TOKEN, init.get("token"));
        assertEquals(app.getPackageName(), init.get("package"));
        assertTrue(Integer.parseInt(init.get("device_id")) > 100);
    }

    @Test
    public void loadAdKeepsTheAdInItsDatabaseOrTellsWhyNot() {
        dallero.setToken(AdServer.APP_TOKEN, false);

        String[] loaded = load(AdServer.IMAGE_UNIT);
        assertEquals("loaded", loaded[0]);
        assertEquals(loaded[1], MainProcessor.getInstance(app).getDb().getAdsModel().getCacheAdvertisement(AdServer.IMAGE_UNIT).getToken());
        assertEquals(AdServer.IMAGE_UNIT, last("load").get("unit"));

        assertEquals(LoadErrorStatus.adUnitNotFound.name(), load("no-such-unit")[0]);
        assertEquals(LoadErrorStatus.noAdReady.name(), load(AdServer.EMPTY_UNIT)[0]);
    }

    @Test
    public void showAdOpensTheAdAndReportsItsClose() {
        dallero.setToken(AdServer.APP_TOKEN, false);
        List<String> results = new ArrayList<>();
        ADView adView = show(results);
        String token = last("show").get("token");
        WebView page = TestSupport.find(adView.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/ads/7/index.html"));
        assertNull("shown ads leave the database", MainProcessor.getInstance(app).getDb().getAdsModel().getCacheAdvertisement(AdServer.IMAGE_UNIT));

        TestSupport.find(adView.getWindow().getDecorView(), CloseView.class).performClick();
        TestSupport.waitFor("the ad's statistics", () -> sent("statistics", token));

        assertEquals(List.of(ADResult.adImageClosed + " " + token), results);
        assertTrue(adView.isFinishing());
    }

    @Test
    public void aClickOnTheAdOpensItsLinkAndIsReported() throws Exception {
        dallero.setToken(AdServer.APP_TOKEN, false);
        List<String> results = new ArrayList<>();
        ADView adView = show(results);
        String token = last("show").get("token");
        WebView page = TestSupport.find(adView.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(page).getWebViewClient();

        String landing = shadowOf(page).getLastLoadedUrl().replace("index.html", "landing");
        client.shouldOverrideUrlLoading(page, "adservice://click?type=1&close=1&event=click&destination=" + java.net.URLEncoder.encode(landing, "UTF-8"));

        assertEquals(landing, shadowOf(adView).getNextStartedActivity().getDataString());
        assertTrue(adView.isFinishing());
        assertEquals(List.of(ADResult.adClicked + " " + token), results);
    }

    @Test
    public void verifyTokenTellsWhetherTheAdWasSeen() {
        dallero.setToken(AdServer.APP_TOKEN, false);
        String token = load(AdServer.IMAGE_UNIT)[1];
        assertEquals("a loaded ad not yet seen", TokenResult.NOT_USED, verify(token));

        ADView adView = show(new ArrayList<>());
        TestSupport.find(adView.getWindow().getDecorView(), CloseView.class).performClick();
        TestSupport.waitFor("the ad's statistics", () -> sent("statistics", token));

        assertEquals(TokenResult.SUCCESS, verify(token));
        assertEquals(TokenResult.TOKEN_EXPIRED, verify(token));
        assertEquals(TokenResult.TOKEN_NOT_FOUND, verify("no-such-token"));
    }

    @Test
    public void theStartPictureIsSavedAsTheServerSendsIt() throws Exception {
        String url = AdServer.start() + "ads/7/image.png";
        StartPicDownloader.syncStartPic(app, url, MainProcessor.getInstance(app).getErrorHandler());
        TestSupport.waitFor("the start picture", () -> StartPicDownloader.isStartPicExist(app, url) != null);

        try (InputStream sent = new URL(url).openStream()) {
            assertArrayEquals(sent.readAllBytes(), Files.readAllBytes(StartPicDownloader.isStartPicExist(app, url).toPath()));
        }
    }
}
