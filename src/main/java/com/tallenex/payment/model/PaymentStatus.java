package com.tallenex.payment.model;

/**
 * How a payment ended, handed to the caller; the server's own wording of an error rides along as
 * the message.
 */
public enum PaymentStatus {
    SUCCESSFUL_PAYMENT,
    CANCELED,
    DUPLICATE_PAYMENT,
    INVALID_PARAMETERS,
    INVALID_TOKEN,
    BANK_ERROR,
    CONNECTION_ERROR,
    SERVER_GENERAL_ERROR;

    /**
     * Each constant is one shared instance, so a message set here stays on it for every later use
     * until it is set again.
     */
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }
}
