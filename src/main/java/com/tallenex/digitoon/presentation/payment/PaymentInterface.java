/*
 * Callback contracts for purchase-option taps, gateway taps and the consume retry dialog on the
 * payment screens.
 */
package com.tallenex.digitoon.presentation.payment;

import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.data.model.Operator;

public interface PaymentInterface {

    interface PurchaseOptionListener {
        void onCardToCardItemClick(AvailableSub purchaseSetting);

        void onPurchaseItemClick(AvailableSub purchaseSetting);
    }

    interface GatewayOptionListener {
        void onGatewayItemClick(Operator gateway);
    }

    interface RetryDialogListerner {
        /**
         * The flag tells whether the retry came from the dialog; the gateway fragment passes it on
         * to submitConsumePurchase.
         */
        void onRetryClick(boolean isRetry);

        void onSupportClick();
    }

}
