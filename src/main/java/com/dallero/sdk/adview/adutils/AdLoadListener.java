package com.dallero.sdk.adview.adutils;

/**
 * Told whether loadAd has put an ad of the unit in the SDK's database.
 */
public interface AdLoadListener {

    enum LoadErrorStatus {
        adUnitDisabled, adUnitNotFound, adUnitNotReady, appNotFound, internalError, noAdReady, noInternetAccess
    }

    void onAdLoaded(String adUnitId, String token);

    void onLoadError(String adUnitId, LoadErrorStatus status);
}
