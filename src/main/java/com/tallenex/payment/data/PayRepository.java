package com.tallenex.payment.data;

import com.tallenex.payment.model.ErrorResponse;
import com.tallenex.payment.model.Pay;

/**
 * The payment server's calls: the pay data of a reference code with the user's saved cards, and the
 * payment itself.
 */
public interface PayRepository {

    /**
     * getPayData takes the amount as an int, startPay as a String; both report through
     * LoadPayCallback.
     */
    void getPayData(String authToken, String referenceCode, int amount, LoadPayCallback callback);

    void startPay(String authToken, String referenceCode, String amount, LoadPayCallback callback);

    void refreshData();

    interface LoadPayCallback {
        void onPayDataLoaded(Pay pay);

        void onLoadPayFailed(ErrorResponse errorResponse);
    }
}
