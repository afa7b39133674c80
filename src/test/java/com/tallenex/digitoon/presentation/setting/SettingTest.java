package com.tallenex.digitoon.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.payment.PaymentActivity;
import com.tallenex.digitoon.presentation.setting.giftcode.GiftCodeFragment;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** The settings tab of the main screen: logout, the static pages and the gift code. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    /**
     * Tab id 5 is the settings tab; the cast relies on the fragment tagged "setting" being a
     * SettingFragment.
     */
    private static SettingFragment settingTab(MainActivity main) {
        main.miniNavigationBar().setSelectedItemId(5);
        TestSupport.waitFor("the settings tab", () -> main.getSupportFragmentManager().findFragmentByTag("setting") != null);
        return (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("setting");
    }

    @Test
    public void logoutClearsTheUser() {
        MainActivity main = TestSupport.loggedInMain("09121120001");
        SettingFragment setting = settingTab(main);
        setting.getBinding().logoutButton.performClick();
        // The logout dialog is a child of the settings fragment, so it is looked up in that
        // fragment's child manager, not the activity's.
        TestSupport.waitFor("the logout dialog", () -> setting.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LogoutDialog));
        LogoutDialog dialog = (LogoutDialog) setting.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LogoutDialog).findFirst().get();
        dialog.getBinding().btnLogout.performClick();

        // The user's row is replaced by one that keeps only the device's ids.
        TestSupport.waitFor("the logout", () -> Injection.INSTANCE.provideUserRepository().getUser().mobile == null);
        assertFalse(Injection.INSTANCE.provideUserRepository().isLoggedIn());
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("GET /logout-log")));
    }

    @Test
    public void aboutOpensTheConfigsPageInTheBrowser() {
        MainActivity main = TestSupport.loggedInMain("09121120002");
        settingTab(main).getBinding().aboutUsButton.performClick();
        TestSupport.waitFor("the about page", () -> main.getSupportFragmentManager().findFragmentByTag("about") != null);
        Fragment about = main.getSupportFragmentManager().findFragmentByTag("about");
        TestSupport.waitFor("its browser", () -> about.getView().findViewById(R.id.browser_web_view) != null);

        // The expected link is read from the settings preference instead of being written out
        // here; the link is also the failure message.
        String link = (String) ExtenstionsKt.getAppPref(main).getSettingsPreference().getValue("KEY_ABOUT_US_LINK", "");
        assertTrue(link, link.endsWith("pages/about/"));
        WebView web = about.getView().findViewById(R.id.browser_web_view);
        // startsWith allows the loaded URL to carry more after the configured link.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(link));
    }

    /**
     * The settings button opens the payment screen's discount code; the gift code screen itself has no opener in the
     * app, so it is put in the main screen's whole-screen container as the older payment flow did.
     */
    @Test
    public void aGiftCodeIsAcceptedAndAWrongOneRefused() {
        MainActivity main = TestSupport.loggedInMain("09121120003");
        settingTab(main).getBinding().giftCodeButton.performClick();
        // The payment screen is only started here, never built, so the test continues in the main
        // screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());

        GiftCodeFragment gift = GiftCodeFragment.newInstance(false);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, gift, "gift code").addToBackStack(null).commit();
        // A non-null binding means the fragment's view has been created.
        TestSupport.waitFor("the gift code screen", () -> gift.getBinding() != null);

        gift.getBinding().giftCodeEt.setText("000000");
        gift.getBinding().giftCodeButton.performClick();
        // There is no toast before the first answer, so this waits for one; the code 000000 must
        // be refused.
        TestSupport.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());

        gift.getBinding().giftCodeEt.setText("111222");
        gift.getBinding().giftCodeButton.performClick();
        // The latest toast is already the refusal, so the wait compares its text instead of
        // checking for null.
        TestSupport.waitFor("the gift", () -> main.getString(R.string.gift_code_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("GET /voucher/get_voucher/111222")));
    }
}
