package com.tallenex.digitoon.presentation.payment.util;

/**
 * Outcome of an in-app billing operation: a response code (one of IabHelper's
 * BILLING_RESPONSE_RESULT_* or IABHELPER_* values) and a readable message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A result without a message is described by its code alone.
        if (message == null || message.trim().isEmpty()) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            // E.g. (1, "Buy failed") gives "Buy failed (response: User canceled)".
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Only BILLING_RESPONSE_RESULT_OK counts as success. Every other code, including all
     * IABHELPER_* codes, is a failure.
     */
    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage;
    }
}
