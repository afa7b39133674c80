/*
 * Holds a purchase result parsed by Gson. isPaymentSuccessful and isPaymentStatusLowCredit each
 * test the raw payment_status code against one fixed value.
 */
package com.tallenex.digitoon.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseResponse {

    /**
     * Only these two status codes are recognized; any other value makes both checks false.
     */
    private static final int PAYMENT_RESULT_SUCCESSFUL = 10;
    private static final int PAYMENT_RESULT_LOW_CREDIT = 25;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself; otherwise it changes
     * only through setErrorCode.
     */
    private int errorCode;

    @SerializedName("device_registered")
    private boolean deviceRegistered;

    @SerializedName("payment_status")
    private int paymentStatus;

    @SerializedName("message")
    private String message;

    @SerializedName("confirmed_payment")
    private boolean paymentConfirmed;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isDeviceRegistered() {
        return deviceRegistered;
    }

    public void setDeviceRegistered(boolean deviceRegistered) {
        this.deviceRegistered = deviceRegistered;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public boolean isPaymentSuccessful() {
        return paymentStatus == PAYMENT_RESULT_SUCCESSFUL;
    }

    public boolean isPaymentStatusLowCredit() {
        return paymentStatus == PAYMENT_RESULT_LOW_CREDIT;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPaymentConfirmed() {
        return paymentConfirmed;
    }

    public void setPaymentConfirmed(boolean paymentConfirmed) {
        this.paymentConfirmed = paymentConfirmed;
    }

    @Override
    public String toString() {
        return "PurchaseResponse{" +
                "errorCode=" + errorCode +
                ", deviceRegistered=" + deviceRegistered +
                ", paymentStatus=" + paymentStatus +
                ", message='" + message + '\'' +
                ", paymentConfirmed=" + paymentConfirmed +
                '}';
    }
}
