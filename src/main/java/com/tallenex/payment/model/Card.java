package com.tallenex.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * A card the user has paid with before, as the payment server keeps it: its number comes masked.
 */
public class Card {

    @SerializedName("id")
    private int id;

    /**
     * Comes masked from the server, so it can be shown but not used as the full number.
     */
    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("bank_avatar")
    private String bankAvatar;

    public int getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankAvatar() {
        return bankAvatar;
    }

    @Override
    public String toString() {
        // Leaves out bankAvatar. The number printed is the masked one.
        return "Card{" +
                "id=" + id +
                ", cardNumber='" + cardNumber + '\'' +
                '}';
    }
}
