/*
 * Callbacks through which the ad layer reports ad lifecycle, errors and raw IMA events, and asks
 * whether an ad is available.
 */
package com.tallenex.digitoon.presentation.newplayer.core.ads

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

interface AdsListener {
    fun isAdAvailable(): Boolean

    fun onAdStarted()

    fun onAdClicked()

    fun onAdCompleted()

    fun onAdSkipped()

    fun onAdsErrorEvent(adErrorEvent: AdErrorEvent?)

    fun onAdsEvent(adEvent: AdEvent?)
}
