/*
 * Stand-in for io.adtrace.sdk.AdTrace, the entry point of the AdTrace attribution SDK (an outside
 * analytics service; io.adtrace:android-sdk is not served by Maven Central). It keeps the config
 * and logs each event locally; nothing is sent anywhere.
 */
package io.adtrace.sdk;

import android.util.Log;

public final class AdTrace {

    private static final String TAG = "AdTrace";

    private static AdTraceConfig config;

    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
        Log.d(TAG, "onCreate: environment " + adTraceConfig.getEnvironment());
    }

    /** Events tracked before onCreate are dropped, as the SDK is not started yet. */
    public static void trackEvent(AdTraceEvent event) {
        if (config == null) {
            Log.d(TAG, "trackEvent before onCreate, dropped: " + event.getEventToken());
            return;
        }
        Log.d(TAG, "trackEvent " + event.getEventToken() + " " + event.getEventParameters());
    }
}
