package com.dallero.sdk.logic.register;

import android.content.Context;

/**
 * Reads Google's advertising id through the app's own reader (util/googlead), which answers on
 * the main thread and not at all when the device has no Google Play services.
 */
public class AdvertisingIdClient {

    public static void getAdvertiseID(Context context, final GoogleIDListener listener) {
        com.tallenex.digitoon.util.googlead.AdvertisingIdClient.getAdvertiseID(context, listener::onGoogleIdReady);
    }
}
