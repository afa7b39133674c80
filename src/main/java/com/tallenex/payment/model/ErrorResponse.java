/*
 * Holds an error body that Gson fills from the JSON fields detail and code, and turns the numeric
 * code into a PaymentStatus for the presenter's callbacks.
 */
package com.tallenex.payment.model;

import com.google.gson.annotations.SerializedName;

import static com.tallenex.payment.model.PaymentStatus.BANK_ERROR;
import static com.tallenex.payment.model.PaymentStatus.CONNECTION_ERROR;
import static com.tallenex.payment.model.PaymentStatus.DUPLICATE_PAYMENT;
import static com.tallenex.payment.model.PaymentStatus.INVALID_PARAMETERS;
import static com.tallenex.payment.model.PaymentStatus.INVALID_TOKEN;
import static com.tallenex.payment.model.PaymentStatus.SERVER_GENERAL_ERROR;

public class ErrorResponse {

    @SerializedName("detail")
    private String detail;

    @SerializedName("code")
    private int code;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "detail='" + detail + '\'' +
                ", code=" + code +
                '}';
    }

    public PaymentStatus getPaymentStatus() {
        PaymentStatus status;
        // Codes 100 and 404 give INVALID_PARAMETERS, 101 SERVER_GENERAL_ERROR, 102
        // DUPLICATE_PAYMENT, 103 BANK_ERROR, 401 and 403 INVALID_TOKEN, and -1 CONNECTION_ERROR;
        // any other code, including 0 when the body has no code field, falls back to
        // INVALID_PARAMETERS.
        switch (code) {
            case 100:
            case 404:
                status = INVALID_PARAMETERS;
                break;
            case 101:
                status = SERVER_GENERAL_ERROR;
                break;
            case 102:
                status = DUPLICATE_PAYMENT;
                break;
            case 103:
                status = BANK_ERROR;
                break;
            case 401:
            case 403:
                status = INVALID_TOKEN;
                break;
            case -1:
                status = CONNECTION_ERROR;
                break;
            default:
                status = INVALID_PARAMETERS;
        }
        // The server's detail text is set on the returned status, so code 103 with detail
        // "Declined" yields BANK_ERROR carrying "Declined"; a missing detail is set as null.
        status.setMessage(detail);
        return status;
    }
}
