/*
 * Stand-in for io.adtrace.sdk.AdTraceConfig of the AdTrace attribution SDK (an outside analytics
 * service, not served by Maven Central). It only holds what the app passes in. The stand-in has no
 * server, so no deferred deeplink ever arrives and the deeplink listener is never called.
 */
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {

    private final String environment;
    private OnDeeplinkResponseListener onDeeplinkResponseListener;

    /**
     * This stub drops context and appToken; the SDK's config keeps the token to identify the app.
     */
    public AdTraceConfig(Context context, String appToken, String environment) {
        this.environment = environment;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.onDeeplinkResponseListener = listener;
    }

    String getEnvironment() {
        return environment;
    }
}
