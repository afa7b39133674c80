package com.tallenex.payment.main;

import com.tallenex.payment.model.Card;
import com.tallenex.payment.model.Pay;
import com.tallenex.payment.model.PaymentStatus;

import java.util.List;

/**
 * The payment screen (View) and its presenter (Action).
 */
public interface PaymentContract {

    interface View {
        /**
         * Fully qualified because this nested interface is itself named View, which hides
         * android.view.View.
         */
        void findViews(android.view.View v);

        void setFont(String fontName);

        void setProgressIndicator(boolean active);

        void showPayData(Pay pay);

        void showCards(List<Card> cards);

        void showMessage(String message, boolean isError);

        void showError(PaymentStatus status);

        void attemptPayment();

        void showPayResult(Pay pay);

        void sendResult(PaymentStatus status);
    }

    interface Action {
        /**
         * The amount is an int here, while PayResult carries the paid amount as a long.
         */
        void getPayData(String authToken, String referenceCode, int amount);

        boolean validateData(String authToken, String referenceCode, int amount);

        void startPayment(String authToken, Pay pay, Card selectedCard, String cardPan, String cardPin);
    }
}
