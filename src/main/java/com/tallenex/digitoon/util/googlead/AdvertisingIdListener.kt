/*
 * Callback that receives an advertising ID string once it is ready.
 */
package com.tallenex.digitoon.util.googlead

interface AdvertisingIdListener {
    fun onAdvertisingIdReady(adId: String)
}
