package com.tallenex.digitoon.presentation.payment.util;

/**
 * Thrown by Base64.decode when its input is not valid Base64.
 */
public class Base64DecoderException extends Exception {
    /**
     * The message is the one from the IllegalArgumentException that Base64.decode caught.
     */
    public Base64DecoderException(String message) {
        super(message);
    }
}
