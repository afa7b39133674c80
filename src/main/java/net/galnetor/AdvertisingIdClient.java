package net.galnetor;

import android.content.Context;

import com.tallenex.digitoon.util.googlead.AdvertisingIdListener;

/**
 * Google's advertising id, read by the app's own client (util/googlead).
 */
class AdvertisingIdClient {

    static void getAdvertiseID(Context context, final GoogleIDListener listener) {
        com.tallenex.digitoon.util.googlead.AdvertisingIdClient.getAdvertiseID(context, new AdvertisingIdListener() {
            @Override
            public void onAdvertisingIdReady(String adId) {
                // Passes the id on exactly as the app's client gives it, on the thread that client
                // calls back on.
                listener.onGoogleIdReady(adId);
            }
        });
    }
}
