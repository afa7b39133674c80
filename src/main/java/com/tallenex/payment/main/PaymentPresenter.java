/*
 * Drives a payment screen through two server round trips, using the view and repository given to
 * the constructor. validateData checks its inputs and calls getPayData, and GetPayCallback then
 * either ends the flow with a status or shows the pay data and saved cards. startPayment builds a
 * JSON object holding the PIN and either a saved card id or the typed PAN, encrypts it with the
 * RSA public key carried by the loaded Pay, and sends it with that pay's trace number.
 * PaymentPayCallback maps the reply to a result screen or an error, so startPayment needs a Pay
 * loaded by the first step.
 */
package com.tallenex.payment.main;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tallenex.payment.YaraPayment;
import com.tallenex.payment.data.PayRepository;
import com.tallenex.payment.model.Card;
import com.tallenex.payment.model.ErrorResponse;
import com.tallenex.payment.model.Pay;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import static com.tallenex.payment.model.PaymentStatus.DUPLICATE_PAYMENT;
import static com.tallenex.payment.model.PaymentStatus.INVALID_PARAMETERS;
import static com.tallenex.payment.model.PaymentStatus.SERVER_GENERAL_ERROR;
import static com.tallenex.payment.model.PaymentStatus.SUCCESSFUL_PAYMENT;

public class PaymentPresenter implements PaymentContract.Action {

    private static final String TAG = "PaymentPresenter";

    private PaymentContract.View mView;

    private PayRepository mPayRepository;

    /**
     * Create presenter
     *
     * @param view          view interface
     * @param payRepository repository for sending requests
     */
    PaymentPresenter(PaymentContract.View view, PayRepository payRepository) {
        mView = view;
        mPayRepository = payRepository;
    }

    @Override
    public boolean validateData(String authToken, String referenceCode, int amount) {
        Log.d(TAG, "validateData() called with: " +
                "referenceCode = [" + referenceCode + "], amount = [" + amount + "]");
        // An empty token or reference code, or an amount of zero or less, ends the flow with
        // INVALID_PARAMETERS before any request is made.
        if (TextUtils.isEmpty(authToken)
                || TextUtils.isEmpty(referenceCode)
                || amount <= 0) {
            mView.sendResult(INVALID_PARAMETERS);
            return false;
        }
        // A font is applied only when the global YaraPayment instance has a non-empty font path.
        if (!TextUtils.isEmpty(YaraPayment.getInstance().getFontPath())) {
            mView.setFont(YaraPayment.getInstance().getFontPath());
        }
        getPayData(authToken, referenceCode, amount);
        return true;
    }

    @Override
    public void getPayData(String authToken, String referenceCode, int amount) {
        // The progress indicator turned on here is turned off by each branch of GetPayCallback.
        mView.setProgressIndicator(true);
        mPayRepository.getPayData(authToken, referenceCode, amount, new GetPayCallback());
    }

    @Override
    public void startPayment(String authToken, Pay pay, Card selectedCard, String cardPan, String cardPin) {
        Log.d(TAG, "startPayment() called with: pay = [" + pay + "], selectedCard = [" + selectedCard + "]");

        try {
            JsonObject plainData = new JsonObject();
            // Long.valueOf throws NumberFormatException on an empty or non-numeric PIN, which
            // lands in the catch below and shows INVALID_PARAMETERS.
            plainData.addProperty("card_pin", Long.valueOf(cardPin));
            // A saved card is used only when its stored number equals the entered PAN exactly;
            // then card_id is sent and card_pan is an explicit JSON null, otherwise the reverse,
            // with dashes stripped, so "6037-9911-2233-4455" is sent as 6037991122334455.
            if (selectedCard != null && selectedCard.getCardNumber().equals(cardPan)) {
                plainData.addProperty("card_id", selectedCard.getId());
                plainData.addProperty("card_pan", (String) null);
            } else {
                plainData.addProperty("card_id", (Number) null);
                plainData.addProperty("card_pan", Long.valueOf(cardPan.replace("-", "")));
            }

            // encryptData returns an empty string when encryption fails, so the check below stops
            // the payment without a request or a shown error.
            String encryptedData = encryptData(pay.getPublicKey(), plainData);
            Log.d(TAG, "startPayment() returned: " + encryptedData);
            if (TextUtils.isEmpty(encryptedData)) return;
            mView.setProgressIndicator(true);
            mPayRepository.startPay(authToken, pay.getTraceNumber(), encryptedData, new PaymentPayCallback());
        } catch (Exception e) {
            Log.wtf(TAG, "startPayment: ", e);
            mView.showError(INVALID_PARAMETERS);
        }
    }

    /**
     * The pay data is always shown, but the card list only when the pay has at least one card.
     */
    private void attemptShowPay(Pay pay) {
        mView.showPayData(pay);
        if (pay.getCards() == null || pay.getCards().isEmpty()) {
            return;
        }
        mView.showCards(pay.getCards());
    }

    private class GetPayCallback implements PayRepository.LoadPayCallback {
        @Override
        public void onPayDataLoaded(Pay pay) {
            mView.setProgressIndicator(false);
            // Paid and verified is reported as DUPLICATE_PAYMENT, paid but not verified as
            // SUCCESSFUL_PAYMENT, and only an unpaid record reaches the payment form.
            if (pay.isPaid() && pay.isVerified()) {
                mView.sendResult(DUPLICATE_PAYMENT);
                return;
            }
            if (pay.isPaid()) {
                mView.sendResult(SUCCESSFUL_PAYMENT);
                return;
            }
            attemptShowPay(pay);
        }

        @Override
        public void onLoadPayFailed(ErrorResponse errorResponse) {
            mView.setProgressIndicator(false);
            Log.d(TAG, "onLoadPayFailed() called with: errorResponse = [" + errorResponse + "]");
            // Load failures end the flow through sendResult, whereas failures of the payment
            // request in PaymentPayCallback only go to showError.
            mView.sendResult(errorResponse.getPaymentStatus());
        }
    }

    private class PaymentPayCallback implements PayRepository.LoadPayCallback {
        @Override
        public void onPayDataLoaded(Pay pay) {
            Log.d(TAG, "onPayDataLoaded() called with: pay = [" + pay + "]");
            mView.setProgressIndicator(false);
            if (pay.isPaid() && pay.isVerified()) {
                mView.sendResult(DUPLICATE_PAYMENT);
                return;
            }
            // A record that is still unpaid after the payment request is shown as
            // SERVER_GENERAL_ERROR.
            if (!pay.isPaid()) {
                mView.showError(SERVER_GENERAL_ERROR);
                return;
            }
            mView.showPayResult(pay);
        }

        @Override
        public void onLoadPayFailed(ErrorResponse errorResponse) {
            mView.setProgressIndicator(false);
            mView.showError(errorResponse.getPaymentStatus());
        }
    }

    /**
     * Encrypt data by public key given from pay api request
     * in order to send card number and pin to backend
     *
     * @param publicKey   public key given for each transaction from backend
     * @param plainObject plain object containing card num
     * @return encrypted string
     */
    private String encryptData(String publicKey, JsonObject plainObject) {
        // This decode sits outside the try, so malformed Base64 throws into startPayment's catch
        // and shows INVALID_PARAMETERS, while failures inside the try return an empty string
        // instead; PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11,
        // e.g. 245 bytes for a 2048-bit key.
        byte[] decoded = Base64.decode(publicKey, 0);
        RSAPublicKey pubKey;
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            pubKey = (RSAPublicKey) kf.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            String encrypt = Base64.encodeToString(
                    cipher.doFinal(plainObject.toString().getBytes("UTF-8")), 0);
            Log.d(TAG, "encryptData() returned: " + encrypt);
            return encrypt;
        } catch (Exception e) {
            Log.wtf(TAG, "encryptData: ", e);
            return "";
        }
    }
}
