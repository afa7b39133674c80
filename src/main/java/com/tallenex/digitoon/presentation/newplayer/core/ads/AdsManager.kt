/*
 * Wraps an IMA ads loader for ExoPlayer, forwards its ad events and errors to an AdsListener, and
 * keeps a persisted count of playbacks without an ad. The loader is built lazily on first use,
 * bound through setPlayer and torn down by releaseAdsLoader. Event handling records the latest
 * ad's id and title before notifying the listener.
 */
package com.tallenex.digitoon.presentation.newplayer.core.ads

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.getAppPref

class AdsManager(
    private val context: Context,
    private val adsListener: AdsListener
) {
     /**
      * Created on first access, with Persian ad UI language and a 5000 ms limit each for VAST
      * loading, ad preloading and media loading.
      */
     val adsLoader: ImaAdsLoader by lazy {
        ImaSdkFactory.getInstance().createImaSdkSettings().also {
            it.language = "fa"
        }.let { settings ->
            ImaAdsLoader.Builder(context)
                .setVastLoadTimeoutMs(5000)
                .setAdPreloadTimeoutMs(5000L)
                .setMediaLoadTimeoutMs(5000)
                .setAdEventListener(AdsEventListener())
                .setAdErrorListener(AdsErrorListener())
                .setImaSdkSettings(settings)
                .build()
        }
    }
    /**
     * Read from preferences once, when the manager is built; handleAdCounter then changes it in
     * memory and writes it back.
     */
    private var adIntervalCounter = context.getAppPref().adPreference.getValue("KEY_AD_INTERVAL_COUNTER", 0) as Int
    var lastAdId: String = ""
    var lastAdTitle: String = ""

    fun setPlayer(player: ExoPlayer?) {
        adsLoader.setPlayer(player)
    }

    fun skipAd() {
        // Destroying the current IMA ads manager ends the ad in progress, and the call does
        // nothing when there is no ad tag loader or manager.
        adsLoader.currentAdTagLoader?.adsManager?.destroy()
    }


    fun releaseAdsLoader() {
        adsLoader.run {
            setPlayer(null)
            release()
        }
    }

    /**
     * Resets the counter to 0 when the listener reports an ad, otherwise adds one, and stores the
     * result each time; for example, a stored 2 becomes 3 after a call without an ad.
     */
    fun handleAdCounter() {
        if (adsListener.isAdAvailable()) {
            adIntervalCounter = 0
            context.getAppPref().adPreference.putValue("KEY_AD_INTERVAL_COUNTER", adIntervalCounter)
        } else {
            adIntervalCounter++
            context.getAppPref().adPreference.putValue("KEY_AD_INTERVAL_COUNTER", adIntervalCounter)
        }
    }

    inner class AdsErrorListener : AdErrorEvent.AdErrorListener {
        override fun onAdError(adErrorEvent: AdErrorEvent) {
            PlayerLogger.d("onAdError: ${adErrorEvent.error}")
            adsListener.onAdsErrorEvent(adErrorEvent)
        }
    }

    inner class AdsEventListener : AdEvent.AdEventListener {
        override fun onAdEvent(adevent: AdEvent) {
            // Events without an ad object are dropped entirely, so they reach neither lastAdId nor
            // the listener.
            if (adevent.ad == null) return
            lastAdId = adevent.ad.adId
            lastAdTitle = adevent.ad.title
            PlayerLogger.d("onAdEvent: ${adevent.type}")
            adsListener.onAdsEvent(adevent)
            when (adevent.type) {
                AdEvent.AdEventType.CLICKED, AdEvent.AdEventType.ICON_TAPPED -> {
                    // After reporting the click, the current ad is ended through skipAd.
                    adsListener.onAdClicked()
                    skipAd()
                }

                AdEvent.AdEventType.COMPLETED, AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    adsListener.onAdCompleted()
                }

                AdEvent.AdEventType.SKIPPED -> {
                    adsListener.onAdSkipped()
                }

                AdEvent.AdEventType.STARTED -> {
                    adsListener.onAdStarted()
                }

                else -> {}
            }
        }
    }
}
