package com.tallenex.digitoon.presentation.payment.util;

/**
 * Base64 decoding for the billing helper (public keys and purchase signatures), on top of
 * android.util.Base64; bad input is reported as a checked Base64DecoderException.
 */
public class Base64 {

    private Base64() {
    }

    /**
     * The unchecked IllegalArgumentException for bad input becomes a checked exception, so every
     * caller must handle it.
     */
    public static byte[] decode(String s) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
