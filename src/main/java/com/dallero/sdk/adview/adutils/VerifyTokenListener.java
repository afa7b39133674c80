package com.dallero.sdk.adview.adutils;

/**
 * Told what the ad server says of a token given to verifyToken.
 */
public interface VerifyTokenListener {

    enum TokenResult {
        INTERNAL_ERROR, NOT_USED, SUCCESS, TOKEN_EXPIRED, TOKEN_NOT_FOUND
    }

    void onTokenVerified(TokenResult result);
}
