package com.tallenex.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One payment of a reference code as the payment server answers it: the app it pays, its trace
 * number and the public key that encrypts the card data, the user's saved cards, and the result once
 * it is paid.
 */
public class Pay {

    @SerializedName("app_title")
    private String appTitle;

    @SerializedName("app_avatar")
    private String appAvatar;

    @SerializedName("trace_number")
    private String traceNumber;

    /**
     * The key that encrypts the card data, as the class comment says.
     */
    @SerializedName("public_key")
    private String publicKey;

    @SerializedName("is_paid")
    private boolean paid;

    @SerializedName("is_verified")
    private boolean verified;

    /**
     * Null when the answer has no cards key, since Gson leaves absent fields at their defaults,
     * not an empty list.
     */
    @SerializedName("cards")
    private List<Card> cards;

    /**
     * Null until the payment is paid, and whenever the answer carries no result key.
     */
    @SerializedName("result")
    private PayResult result;

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppAvatar() {
        return appAvatar;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isVerified() {
        return verified;
    }

    public List<Card> getCards() {
        return cards;
    }

    public PayResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the public key, the app avatar and the result.
        return "Pay{" +
                "appTitle='" + appTitle + '\'' +
                ", traceNumber='" + traceNumber + '\'' +
                ", paid=" + paid +
                ", verified=" + verified +
                ", cards=" + cards +
                '}';
    }
}
