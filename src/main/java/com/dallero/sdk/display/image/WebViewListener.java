package com.dallero.sdk.display.image;

/**
 * Told when the ad's web page has loaded.
 */
public interface WebViewListener {
    void onLoadFinished();
}
