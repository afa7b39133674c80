/*
 * Stand-in for the deferred-deeplink callback of the AdTrace attribution SDK (an outside analytics
 * service, not served by Maven Central). Returning true lets the SDK open the deeplink itself.
 */
package io.adtrace.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
