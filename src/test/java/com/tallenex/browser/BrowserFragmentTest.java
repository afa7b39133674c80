package com.tallenex.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.user.UserDao;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.util.helper.IntentHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.backend.Backend;

/** A club page opened from an in-app link (navigate=BrowserFragment) in the full-screen browser of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    private static final String PAGE = "https://club.digitoon.tv/games";

    @Test
    public void aClubLinkLoadsWithTheUsersTokenQueryAndCookies() {
        // startApp registers the device and starts the backend; the login below needs both before
        // step one.
        android.content.Intent start = TestSupport.startApp();
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin("09121234567", "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> login.getLoginStep1StatusCode().getValue() != null);
        // The SMS code is read back from Backend for this number, so step two must come after step
        // one has answered.
        login.stepTwoLogin("09121234567", "device-1", Integer.parseInt(Backend.smsCode("09121234567")), "", false);
        TestSupport.waitFor("the login", () -> login.getLoginStep2ResponseMsg().getValue() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        // The page is Uri-encoded as the id, so its colon and slashes stay inside the deep link's
        // query.
        IntentHelperKt.handleIntentClick(main, "digitoon://app?navigate=BrowserFragment&id=" + Uri.encode(PAGE), null, null);
        TestSupport.waitFor("the browser", () -> {
            Fragment browser = main.getSupportFragmentManager().findFragmentByTag("browserFragment");
            return browser != null && browser.getView() != null;
        });
        WebView webView = main.getSupportFragmentManager().findFragmentByTag("browserFragment").requireView()
                .findViewById(R.id.browser_web_view);
        ShadowWebView page = shadowOf(webView);

        UserDao user = Injection.INSTANCE.provideDatabase().userDao();
        Uri loaded = Uri.parse(page.getLastLoadedUrl());
        // With the query cleared, the page must come back unchanged: the browser only adds
        // parameters and leaves the path as given.
        assertEquals(PAGE, loaded.buildUpon().clearQuery().build().toString());
        assertEquals(user.getDGId(), loaded.getQueryParameter("dg_id"));
        assertEquals("Android", loaded.getQueryParameter("platform"));
        assertEquals(user.getToken(), page.getLastAdditionalHttpHeaders().get("Authorization"));
        // The stored token carries a "Token " prefix, which the header keeps and the cookie drops.
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("token=" + user.getToken().replace("Token ", "")));

        // A link back to the app's main page is claimed by the activity (its contractor): the browser closes.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://digitoon.tv/main"));
        // The browser is not gone at once, so the main looper is run until its tag is no longer
        // found.
        TestSupport.waitFor("the browser to close", () -> main.getSupportFragmentManager().findFragmentByTag("browserFragment") == null);
    }
}
