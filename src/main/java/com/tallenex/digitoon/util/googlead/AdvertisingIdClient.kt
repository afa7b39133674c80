package com.tallenex.digitoon.util.googlead

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tallenex.digitoon.util.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient as GmsAdvertisingIdClient

/**
 * Reads Google's advertising id off the main thread and hands it to the listener on the main
 * thread. When Google Play services is missing or the id is unavailable the listener is not
 * called.
 */
object AdvertisingIdClient {

    @JvmStatic
    fun getAdvertiseID(context: Context, listener: AdvertisingIdListener) {
        // The application context keeps the background thread from holding an activity.
        val appContext = context.applicationContext ?: context
        // getAdvertisingIdInfo blocks, so it must not run on the main thread.
        Thread({
            val adId = try {
                GmsAdvertisingIdClient.getAdvertisingIdInfo(appContext).id
            } catch (e: Exception) {
                Logger.appLog("advertising id unavailable: ${e.message}")
                null
            }
            if (!adId.isNullOrEmpty()) {
                // Hops back to the main thread before calling the listener.
                Handler(Looper.getMainLooper()).post { listener.onAdvertisingIdReady(adId) }
            }
        }, "AdvertisingIdClient").start()
    }
}
