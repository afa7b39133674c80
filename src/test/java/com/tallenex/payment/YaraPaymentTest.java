package com.tallenex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.payment.main.PaymentActivity;
import com.tallenex.payment.model.Card;
import com.tallenex.payment.model.ErrorResponse;
import com.tallenex.payment.model.PaymentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stubs.payment.PaymentServer;

/** The YaraPayment module as an app calls it, against the payment server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YaraPaymentTest {

    private static final String TOKEN = "user-token";
    private static final String SAVED_CARD = "6037991234561111";
    private static final String NEW_CARD = "6104337812345678";

    /** The calling app's screen: it hands its activity results to YaraPayment, as the module asks. */
    public static class Caller extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            YaraPayment.getInstance().getResult(requestCode, resultCode, data);
        }
    }

    private final List<String> results = new ArrayList<>();
    private final YaraPayment.PaymentResultListener listener = new YaraPayment.PaymentResultListener() {
        @Override
        public void onSuccess(String referenceCode) {
            results.add("success " + referenceCode);
        }

        @Override
        public void onFailure(PaymentStatus status) {
            results.add("failure " + status);
        }
    };

    private Caller caller;
    private ShadowActivity.IntentForResult started;
    private PaymentActivity screen;

    @Before
    public void paymentServer() {
        System.setProperty("yarapayment.server", PaymentServer.start());
        PaymentServer.reset();
        caller = Robolectric.buildActivity(Caller.class).setup().get();
    }

    @Test
    public void startPaymentOpensTheScreenWithTheAmountAndTheSavedCards() {
        PaymentServer.addUser(TOKEN, SAVED_CARD);
        open(TOKEN, "order-1", 1500000);

        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        // grouped in the phone's locale
        assertEquals(new DecimalFormat("#,###").format(1500000) + " Rials", text(R.id.yarapayment_amount));
        assertEquals("Stand-in merchant", text(R.id.yarapayment_app_name));
        ListAdapter cards = cardField().getAdapter();
        assertEquals(1, cards.getCount());
        assertEquals("6037-99**-****-1111", ((Card) cards.getItem(0)).getCardNumber());
        assertTrue(cardField().isPopupShowing());
        assertEquals(List.of("pay order-1 1500000"), PaymentServer.received());
    }

    @Test
    public void aSavedCardPaysShowsTheReceiptAndTheCallerGetsTheSuccess() {
        PaymentServer.addUser(TOKEN, SAVED_CARD);
        int cardId = payWithSavedCard("order-2");

        assertEquals("start order-2 card " + cardId, last(PaymentServer.received()));
        assertEquals("6037-99**-****-1111", text(R.id.yarapayment_result_card));
        assertEquals("1500000 Rials", text(R.id.yarapayment_result_amount));
        assertFalse(text(R.id.yarapayment_result_reference_number).isEmpty());
        view(R.id.yarapayment_result_btn_confirm).performClick();
        assertEquals(List.of("success order-2"), returnToCaller());
    }

    @Test
    public void aTypedCardIsDeclinedUntilTheBankApprovesIt() {
        PaymentServer.addUser(TOKEN);
        open(TOKEN, "order-3", 20000);
        type(NEW_CARD, "12345");
        assertEquals("6104-3378-1234-5678", cardField().getText().toString());
        view(R.id.yarapayment_btn_submit).performClick();

        // the stand-in answers unpaid: the bank declines, and the screen offers a retry
        TestSupport.waitFor("the error", () -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("start order-3 pan " + NEW_CARD, last(PaymentServer.received()));
        assertEquals("The bank declined the payment.", ((TextView) error.findViewById(R.id.toaster_text)).getText().toString());

        PaymentServer.approve("order-3");
        error.findViewById(R.id.toaster_yes).performClick();
        TestSupport.waitFor("the pay data again", () -> PaymentServer.received().size() == 3
                && view(R.id.yarapayment_progress_indicator).getVisibility() != View.VISIBLE);
        type(NEW_CARD, "12345");
        view(R.id.yarapayment_btn_submit).performClick();
        TestSupport.waitFor("the receipt", () -> view(R.id.yarapayment_result_layout).getVisibility() == View.VISIBLE);
        assertEquals("6104-33**-****-5678", text(R.id.yarapayment_result_card));
    }

    @Test
    public void backAndAnUnknownTokenReachTheCallerAsTheirStatus() {
        PaymentServer.addUser(TOKEN, SAVED_CARD);
        open(TOKEN, "order-4", 1000);
        screen.onBackPressed();
        assertEquals(List.of("failure CANCELED"), returnToCaller());

        results.clear();
        open("stale-token", "order-5", 1000);
        assertEquals(List.of("failure INVALID_TOKEN"), returnToCaller());
    }

    @Test
    public void aPaidReferenceIsASuccessUntilTheMerchantVerifiedItThenADuplicate() {
        PaymentServer.addUser(TOKEN, SAVED_CARD);
        payWithSavedCard("order-6");
        view(R.id.yarapayment_result_btn_confirm).performClick();
        returnToCaller();

        results.clear();
        open(TOKEN, "order-6", 1500000);
        assertEquals(List.of("success order-6"), returnToCaller());

        results.clear();
        PaymentServer.verify("order-6");
        open(TOKEN, "order-6", 1500000);
        assertEquals(List.of("failure DUPLICATE_PAYMENT"), returnToCaller());
    }

    @Test
    public void mistakesAreCaughtBeforeTheServerPays() {
        PaymentServer.addUser(TOKEN, SAVED_CARD);
        // no amount: the screen ends at once and no request is made
        YaraPayment.getInstance().startPayment(caller, TOKEN, "order-7", 0, listener);
        started = shadowOf(caller).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        assertEquals(List.of("failure INVALID_PARAMETERS"), returnToCaller());

        // a card number that is too short is not sent
        open(TOKEN, "order-8", 1000);
        type("603799123456", "12345");
        view(R.id.yarapayment_btn_submit).performClick();
        assertEquals("The card number must have 16 digits", cardField().getError().toString());
        assertEquals(List.of("pay order-8 1000"), PaymentServer.received());
    }

    @Test
    public void anErrorWithoutADetailDoesNotCarryTheDetailOfAnEarlierOne() {
        // the server's error bodies, read as the module reads them
        Gson gson = new Gson();
        PaymentStatus declined = gson.fromJson("{\"code\":103,\"detail\":\"The bank declined the payment.\"}", ErrorResponse.class).getPaymentStatus();
        assertEquals("The bank declined the payment.", declined.getMessage());
        assertFalse(gson.fromJson("{\"code\":103}", ErrorResponse.class).getPaymentStatus().hasMessage());
    }

    // ---- as the user and the calling app do ----

    /** The app starts the payment; the payment screen opens and shows the server's pay data. */
    private void open(String token, String referenceCode, int amount) {
        assertTrue(YaraPayment.getInstance().startPayment(caller, token, referenceCode, amount, listener));
        started = shadowOf(caller).getNextStartedActivityForResult();
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup();
        screen = controller.get();
        TestSupport.waitFor("the pay data", () -> screen.isFinishing()
                || view(R.id.yarapayment_progress_indicator).getVisibility() != View.VISIBLE);
    }

    /** Picks the first saved card from the drop-down, enters its PIN and pays (approved by the bank); returns its id. */
    private int payWithSavedCard(String referenceCode) {
        PaymentServer.approve(referenceCode);
        open(TOKEN, referenceCode, 1500000);
        ListPopupWindow dropDown = ReflectionHelpers.getField(cardField(), "mPopup");
        assertTrue(dropDown.performItemClick(0));
        ((TextView) view(R.id.yarapayment_password_edit_text)).setText("12345");
        view(R.id.yarapayment_btn_submit).performClick();
        TestSupport.waitFor("the receipt", () -> view(R.id.yarapayment_result_layout).getVisibility() == View.VISIBLE);
        return ((Card) cardField().getAdapter().getItem(0)).getId();
    }

    /** Types the card number key by key, then the PIN. */
    private void type(String cardNumber, String pin) {
        for (char c : cardNumber.toCharArray()) {
            cardField().append(String.valueOf(c));
        }
        ((TextView) view(R.id.yarapayment_password_edit_text)).setText(pin);
    }

    /** The payment screen has finished: its result goes back to the calling app's onActivityResult. */
    private List<String> returnToCaller() {
        TestSupport.waitFor("the payment screen to finish", () -> screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertNotNull(shadow.getResultIntent());
        shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        return results;
    }

    private AutoCompleteTextView cardField() {
        return (AutoCompleteTextView) view(R.id.yarapayment_cards_edit_text);
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
