/*
 * Defines the two sides of the subscription payment screen. ViewListener is what the presenter
 * calls to drive the UI: progress, errors, the gateway list, starting each payment method and
 * showing results. ActionListener is what the view calls to load gateways and to start or verify
 * payments.
 */
package com.tallenex.digitoon.subscription;

import android.net.Uri;
import android.view.View;

import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.model.Gateway;
import com.tallenex.digitoon.model.ResponseStatus;

import java.util.List;

public interface SubscriptionContract {
    interface ViewListener {
        void attemptPrepareGateways();

        /**
         * finishActivity asks the view to also close the screen; the presenter passes true only
         * when loading gateways fails.
         */
        void showError(ResponseStatus responseStatus, boolean finishActivity);

        void setProgressIndicator(boolean active);

        void noGatewaysReceived();

        /**
         * The presenter passes "mobile" before a FINO payment and "landline" before a TCT payment.
         */
        void showMobileVerifyDialog(String type);

        void startFinoPay(String referenceCode);

        void startCafebazaarPayment();

        void startCharkhunePayment();

        void showGateways(List<Gateway> gateways);

        /**
         * Both values come from splitting the gateway description at #.
         */
        void startSmsPayment(String number, String message);

        void startShaparakPayment(Uri uri);

        void paymentFinished();

        void paymentSucceed(Gateway gateway);

        void showMessage(String message);

        void findViews(View view);

        void showTctSucceedMessage();

        void showSubscription(Collection collection);
    }

    interface ActionListener {
        void loadGateways(Long collectionId);

        void checkGateways(List<Gateway> gateways);

        void AttemptPay(Collection collection, Gateway gateway);

        void attemptFinoPay(Collection collection);

        void verifyFinoPay(String referenceCode);

        void refreshData();

        void attemptTctPay(Collection collection, Gateway gateway);
    }
}
