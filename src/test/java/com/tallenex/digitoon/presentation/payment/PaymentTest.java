package com.tallenex.digitoon.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.browser.BrowserFragment;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.ActiveSubsItemBinding;
import com.tallenex.digitoon.databinding.FragmentCardToCardBinding;
import com.tallenex.digitoon.databinding.ItemPaymentOperatorPackageBinding;
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageCollectionProductBinding;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.payment.operator.SelectOperatorFragment;
import com.tallenex.digitoon.presentation.payment.purchase.CardToCardFragment;
import com.tallenex.digitoon.presentation.payment.purchase.DiscountCodeFragment;
import com.tallenex.digitoon.presentation.payment.purchase.DiscountPackagesFragment;
import com.tallenex.digitoon.presentation.payment.purchase.VandarBanksFragment;
import com.tallenex.digitoon.presentation.payment.sku.SelectSkuFragment;
import com.tallenex.digitoon.presentation.productdetail.PurchaseDialogFragment;
import com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.backend.Backend;
import stubs.billing.StoreBillingStandIn;

/** The payment flow as the app opens it for a logged-in user, against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private static final String MOBILE = "09121234567";
    private static final FirebaseEvent.SOURCE SOURCE = FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT;

    private MainActivity main;

    @Before
    public void loggedIn() {
        TestSupport.startBackend();
        Backend.reset();
        StoreBillingStandIn.reset();
        Intent handover = TestSupport.startApp();
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin(MOBILE, "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> Integer.valueOf(200).equals(login.getLoginStep1StatusCode().getValue()));
        login.stepTwoLogin(MOBILE, "device-1", Integer.parseInt(Backend.smsCode(MOBILE)), "", false);
        TestSupport.waitFor("the login", () -> LoginViewModel.SUCCESS.equals(login.getLoginStep2ResponseMsg().getValue()));
        main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
    }

    @Test
    public void theProductsPackagesComeFromTheServer() {
        PaymentActivity payment = open(a -> PaymentActivity.Companion.startPayment(a, 511, null, SOURCE));
        SelectSkuFragment skus = screen(payment, SelectSkuFragment.class);

        assertEquals(List.of("digitoon_month_1", "digitoon_month_3", "digitoon_space_trip"), packages(skus.getBinding().recyclerViewProductPackages));
        assertTrue(Backend.requestLog().toString(), Backend.requestLog().contains("GET /api/v3/packages/8/BAZAR?product=511"));
    }

    @Test
    public void aBankGatewayOpensTheBankPageOfTheSku() {
        PaymentActivity payment = gateway("digitoon_month_3", 2);
        BrowserFragment browser = screen(payment, BrowserFragment.class);

        WebView page = browser.requireView().findViewById(R.id.browser_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("https://api.kidsvideo.example/bank_payment/digitoon_month_3/2?version_name=5.90.99-b&version_code=59099"));
        assertEquals(Injection.INSTANCE.provideUserRepository().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
        TestSupport.waitFor("the redirect log", () -> Backend.events().contains("payment-redirect digitoon_month_3 2"));
    }

    @Test
    public void theDirectDebitGatewayOpensTheChosenBanksPage() {
        PaymentActivity payment = gateway("digitoon_month_1", 24);
        RecyclerView banks = screen(payment, VandarBanksFragment.class).getBinding().recyclerViewBanks;
        TestSupport.waitFor("the banks", () -> banks.getAdapter() != null && banks.getAdapter().getItemCount() == 2);
        row(banks, 1).getRoot().performClick();

        WebView page = screen(payment, BrowserFragment.class).requireView().findViewById(R.id.browser_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("https://api.kidsvideo.example/vandar/direct-debit/send/digitoon_month_1/24?bank_code=012"));
    }

    @Test
    public void aFullDiscountCodeGivesItsPackagesForFree() {
        PaymentActivity payment = open(a -> PaymentActivity.Companion.startDiscount(a, SOURCE));
        DiscountCodeFragment code = screen(payment, DiscountCodeFragment.class);
        code.getBinding().edtCode.setText("FREE100");
        code.getBinding().btnSubmitCode.performClick();

        DiscountPackagesFragment offered = screen(payment, DiscountPackagesFragment.class);
        tapPackage(offered.getBinding().recyclerViewProductPackages, "digitoon_month_1");

        TestSupport.waitFor("the purchase to close", payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertTrue(Backend.requestLog().toString(), Backend.requestLog().contains("POST /discount/consume_voucher/digitoon_month_1?discount=FREE100"));
    }

    @Test
    public void aCardToCardTransferIsRegistered() {
        PaymentActivity payment = gateway("digitoon_month_1", 20);
        FragmentCardToCardBinding card = screen(payment, CardToCardFragment.class).getBinding();
        card.cardToCardPaymentInclude.cardFirstFourNumberEt.setText("6037");
        card.cardToCardPaymentInclude.cardLastFourNumberEt.setText("1234");
        card.cardToCardPaymentInclude.paymentTrackingCodeEt.setText("778899");
        card.confirmPaymentBtn.performClick();

        TestSupport.waitFor("the registration to close the purchase", payment::isFinishing);
        assertTrue(Backend.events().contains("card-to-card 6037-1234 778899"));
    }

    /** A card-to-card tracking code that is not a number is refused with the tracking-code error, and nothing is sent. */
    @Test
    public void aCardToCardTrackingCodeThatIsNotANumberIsRefused() {
        PaymentActivity payment = gateway("digitoon_month_1", 20);
        CardToCardFragment fragment = screen(payment, CardToCardFragment.class);
        FragmentCardToCardBinding card = fragment.getBinding();
        card.cardToCardPaymentInclude.cardFirstFourNumberEt.setText("6037");
        card.cardToCardPaymentInclude.cardLastFourNumberEt.setText("1234");
        card.cardToCardPaymentInclude.paymentTrackingCodeEt.setText("12ab");
        card.confirmPaymentBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(R.string.card_to_card_empty_code_error), fragment.getViewModel().getSnackbarMessageResource().getValue());
        assertFalse(payment.isFinishing());
        assertFalse(Backend.events().toString(), Backend.events().stream().anyMatch(e -> e.startsWith("card-to-card")));
    }

    /** The free package is taken from the purchase dialog, once. */
    @Test
    public void theFreePackageIsConsumedOnce() {
        freePackage();
        assertEquals(main.getString(R.string.free_package_consume_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.events().contains("subscription " + MOBILE + " digitoon_free_1 1d"));

        freePackage();
        assertEquals(main.getString(R.string.free_package_already_used), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStorePurchaseTheStoreCancelsLeavesTheUserUnpaid() {
        PaymentActivity payment = gateway("digitoon_month_3", 8);
        answerPurchaseScreen(payment);

        assertEquals(Integer.valueOf(R.string.payment_is_canceled), payment.getViewModel().getSnackbarMessageResource().getValue());
        assertUnpaid(payment);
    }

    /**
     * A purchase the store reports as bought carries no store signature here, so the app's own check against its
     * (placeholder) public key refuses it before anything is sent to the server.
     */
    @Test
    public void aStorePurchaseFailingTheSignatureCheckIsNotConsumed() {
        PaymentActivity payment = gateway("digitoon_month_3", 8);
        StoreBillingStandIn.completeNextPurchase("digitoon_month_3");
        answerPurchaseScreen(payment);

        assertEquals(Integer.valueOf(R.string.payment_failed_call_support), payment.getViewModel().getSnackbarMessageResource().getValue());
        assertUnpaid(payment);
    }

    @Test
    public void anActiveSubscriptionsRenewalIsStopped() {
        Backend.grantSubscription(MOBILE, "digitoon_month_1", 30);
        PaymentActivity payment = open(a -> PaymentActivity.Companion.startPayment(a, null, null, SOURCE));
        screen(payment, SelectSkuFragment.class).getBinding().txtSubHistory.performClick();

        RecyclerView subs = screen(payment, ActiveSubsFragment.class).getBinding().activeSubsRecyclerView;
        ActiveSubsItemBinding row = row(subs, 0);
        assertEquals(View.VISIBLE, row.deactivateSub.getVisibility());
        row.deactivateSub.performClick();

        TestSupport.waitFor("the renewal to stop", payment::isFinishing);
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("GET /deactivate_sub_renew/")));
    }

    // ---- helpers ----

    /** Starts the payment flow from the main screen as its callers do and builds the activity it asked for. */
    private PaymentActivity open(Consumer<Activity> start) {
        start.accept(main);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (!PaymentActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        return Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
    }

    /** The package screen of all packages, a package and a gateway chosen on it. */
    private PaymentActivity gateway(String sku, int paymentType) {
        PaymentActivity payment = open(a -> PaymentActivity.Companion.startPayment(a, null, null, SOURCE));
        tapPackage(screen(payment, SelectSkuFragment.class).getBinding().recyclerViewProductPackages, sku);
        RecyclerView gateways = screen(payment, SelectOperatorFragment.class).getBinding().operatorPackageRv;
        for (int i = 0; ; i++) {
            ItemPaymentOperatorPackageBinding row = row(gateways, i);
            if (row.getOperatorPackage().getPaymentType().getId() == paymentType) {
                row.operatorPackageContainer.performClick();
                return payment;
            }
        }
    }

    private void freePackage() {
        PurchaseDialogFragment dialog = PurchaseDialogFragment.Companion.newInstance(false, true, true, false, "");
        dialog.show(main.getSupportFragmentManager(), "purchase");
        TestSupport.waitFor("the purchase dialog", dialog::isResumed);
        ShadowToast.reset();
        dialog.getBinding().btnFreeSubscription.performClick();
        TestSupport.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The store's purchase screen, opened by the app, answered by the billing stand-in. */
    private void answerPurchaseScreen(PaymentActivity payment) {
        ShadowActivity shadow = shadowOf(payment);
        TestSupport.waitFor("the store's purchase screen", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent screen = shadow.getNextStartedActivityForResult().intent;
        assertEquals(StoreBillingStandIn.ACTION_PURCHASE, screen.getAction());
        Instrumentation.ActivityResult answer = StoreBillingStandIn.reply(screen);
        shadow.receiveResult(screen, answer.getResultCode(), answer.getResultData());
        TestSupport.waitFor("the answer", () -> payment.getViewModel().getSnackbarMessageResource().getValue() != null);
    }

    private void assertUnpaid(PaymentActivity payment) {
        assertFalse(payment.isFinishing());
        assertFalse(Backend.requestLog().stream().anyMatch(r -> r.contains("consume_bazaar")));
        assertFalse(Backend.events().stream().anyMatch(e -> e.startsWith("subscription ")));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F screen(PaymentActivity payment, Class<F> type) {
        List<Fragment> found = new ArrayList<>();
        TestSupport.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : payment.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) return found.add(f);
            }
            return false;
        });
        return (F) found.get(0);
    }

    /** The row at a position, as the list shows it. */
    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        assertTrue("no row " + position, position < list.getAdapter().getItemCount());
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return (B) DataBindingUtil.getBinding(holder.itemView);
    }

    private static List<String> packages(RecyclerView list) {
        List<String> skus = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            skus.add(PaymentTest.<ItemPaymentProductPackageCollectionProductBinding>row(list, i).getProductPackage().getSku());
        }
        return skus;
    }

    private static void tapPackage(RecyclerView list, String sku) {
        List<String> skus = packages(list);
        assertTrue(sku + " not in " + skus, skus.contains(sku));
        PaymentTest.<ItemPaymentProductPackageCollectionProductBinding>row(list, skus.indexOf(sku)).btnGet.performClick();
    }
}
