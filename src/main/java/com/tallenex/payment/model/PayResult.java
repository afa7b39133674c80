package com.tallenex.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The receipt of a paid payment.
 */
public class PayResult {

    @SerializedName("card")
    private Card card;

    @SerializedName("card_number")
    private String cardNumber;

    /**
     * Read as a long. The unit is whatever the server sends.
     */
    @SerializedName("amount")
    private long amount;

    @SerializedName("reference_number")
    private String referenceNumber;

    /**
     * Kept as the server's text and never parsed here.
     */
    @SerializedName("do_time")
    private String doTime;

    public Card getCard() {
        return card;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public long getAmount() {
        return amount;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getDoTime() {
        return doTime;
    }
}
