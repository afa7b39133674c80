package com.dallero.sdk.adview.adutils;

/**
 * Told how a shown ad ended. The token is the ad's own token (null when no ad was reached); an
 * app's server hands it to verifyToken before it gives a reward.
 */
public interface ADResultListener {

    enum ADResult {
        adClicked, adImageClosed, adVideoClosedAfterFulView, adVideoClosedOnView, badTokenUsed,
        internalError, noAdReady, noInternetAccess, skipAndClicked, skipAndClosed, tokenExpired
    }

    void onAdResult(ADResult result, String token);
}
