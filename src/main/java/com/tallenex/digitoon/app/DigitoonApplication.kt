/*
 * Sets up services for the whole process: attachBaseContext applies the "fa" locale before
 * onCreate runs, then onCreate activates the analytics, attribution, crash-reporting and messaging
 * libraries, publishes the singleton instance and registers lifecycle observers. Tracker
 * identifiers from the Metrix listeners and from the advertising-ID lookup all go to the same
 * trackerPreference store under KEY_METRIX_ keys, where other code can read them. Firebase is
 * initialized before FirebaseTopics subscribes, so the topic subscription runs against an
 * initialized FirebaseApp.
 */
package com.tallenex.digitoon.app

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.tallenex.digitoon.util.Logger
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.googlead.AdvertisingIdClient
import com.tallenex.digitoon.util.googlead.AdvertisingIdListener
import com.tallenex.digitoon.util.helper.FirebaseTopics
import com.tallenex.digitoon.util.helper.LocaleHelper
import com.tallenex.digitoon.util.helper.initSentry
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import ir.metrix.Metrix
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class DigitoonApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // 1. Activate YandexMetrica
        // The app's own key is not in the sources; the SDK takes only a key of UUID form.
        val config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // This is the only assignment. Because of the notNull delegate, reading instance before
        // this line throws IllegalStateException.
        instance = this

        registerActivityLifecycleCallbacks(AnalyticsLifecycleCallback())

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        FirebaseApp.initializeApp(this)

        val adTraceConfig =
            AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", "production")

        adTraceConfig.setOnDeeplinkResponseListener {
            return@setOnDeeplinkResponseListener true
        }

        AdTrace.onCreate(adTraceConfig)

        // Each session id Metrix reports replaces the value stored under KEY_METRIX_SESSION_ID, so
        // the preference keeps only the latest one.
        Metrix.setSessionIdListener { sessionId ->
            Logger.printLog("Metrix session id -> $sessionId")
            getAppPref().trackerPreference.putValue("KEY_METRIX_SESSION_ID", sessionId)
        }

        Metrix.setUserIdListener { userId ->
            Logger.printLog("Metrix User id -> $userId")
            getAppPref().trackerPreference.putValue("KEY_METRIX_USER_ID", userId)
        }


        // The ID arrives through onAdvertisingIdReady, and onCreate does not wait for it.
        getGoogleAdvertiseId()

        initSentry(this)

        // ProcessLifecycleOwner sends start and stop events for the app as a whole rather than for
        // each activity. The application context is wrapped so the observer's weak reference never
        // points at an activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(DigitoonLifecycleObserver.getInstance(WeakReference(applicationContext)))

        FirebaseTopics.subscribeToTopics()
    }

    private fun getGoogleAdvertiseId() {
        AdvertisingIdClient.getAdvertiseID(this, object : AdvertisingIdListener {
            override fun onAdvertisingIdReady(adId: String) {
                Logger.appLog("googleAdvertisingId: $adId")
                getAppPref().trackerPreference.putValue(
                    "KEY_METRIX_ADVERTISING_ID",
                    adId
                )
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so contexts derived from the application already carry the
        // locale that LocaleHelper sets for "fa".
        super.attachBaseContext(LocaleHelper.onAttach(base, "fa"))
    }

    companion object {
        /**
         * Set in onCreate and read elsewhere as the global application object.
         */
        var instance: DigitoonApplication by Delegates.notNull()
    }
}
