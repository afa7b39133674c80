/*
 * Callback that delivers a Google id string once it is ready.
 */
package com.dallero.sdk.logic.register;

public interface GoogleIDListener {
    void onGoogleIdReady(String googleId);
}
