/*
 * Reports install and Google source events for this app. Both public entry points return early
 * once their PrefManager flag is complete. Each stores a first-seen date only once so that later
 * tries reuse it, then loads a tracking URL in a hidden WebView on the main thread. The install
 * event is flagged complete when that page finishes without an error. The Google source event is
 * flagged only when RemoteRepository.sendInstallEvent succeeds.
 */
package net.galnetor;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TrackEvent {
    private enum TrackType {
        INSTALL, GOOGLE_SOURCE
    }

    /**
     * An empty token means no request at all; the page load is posted to the main thread, which
     * WebView requires, and any exception there is only printed.
     */
    private static void sendTrackEvent(final TrackType trackType, final PrefManager mPrefManager, final Context context, final String userToken, final String date) {
        if (TextUtils.isEmpty(userToken)) return;
        GalnetorUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TrackEvent.tryToTracking(trackType, mPrefManager, context, userToken, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void tryToTracking(final TrackType trackType, final PrefManager mPrefManager, final Context context, final String userToken, String date) throws Exception {
        WebView myWebView = new WebView(context.getApplicationContext());
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.setVisibility(View.GONE);

        myWebView.setWebViewClient(new WebViewClient() {

            // Set by either onReceivedError overload, so a page that reports an error still
            // reaches onPageFinished but leaves the install flag unset.
            boolean errorLoad = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (errorLoad) return;
                // Only INSTALL records completion here; GOOGLE_SOURCE completion comes from the
                // repository callback.
                if (trackType == TrackType.INSTALL) {
                    mPrefManager.setInstallEventComplete();
                }
            }

            // This overload exists from API 23; the deprecated one below serves older releases.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                errorLoad = true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorLoad = true;
            }
        });
        String androidId = userToken;
        String packageName = context.getPackageName();
        String googleReferrer = mPrefManager.getGoogleReferrer();
        String installTime = date;
        String appId = mPrefManager.getAppId();
        String trackToken = mPrefManager.getTrackerToken();
        // Concatenating with an empty string turns the int version code into text.
        String appVersion = "" + GalnetorUtils.getAppVersionCode(context);
        String appVersionName = GalnetorUtils.getAppVersionName(context);
        // The same code and name pair is passed to RemoteRepository in sendGoogleSourceEvent.
        String sdkVersion = "136";
        String sdkVersionName = "1.3.6";

        final String address = "https://cdn.tracker.example/trackers/?device_uuid=" + androidId + "&package_name=" + packageName + "&referrer=" + googleReferrer + "&install_time=" + installTime + "&app_token=" +appId +"&t_token=" + trackToken + "&app_ver="+ appVersion +"&app_ver_n=" + appVersionName + "&sdk_ver=" + sdkVersion + "&sdk_ver_n=" + sdkVersionName;

        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "address->" + address);

        myWebView.loadUrl(GalnetorRestClient.serverUrl(address));
    }

    public static void sendInstallEvent(PrefManager mPrefManager, Context context, String userToken) {
        if (mPrefManager.isInstallEventComplete()) return;

        // The date is stored only when none exists, so a retry after a failed load reports the
        // first attempt's date rather than a new one.
        if (TextUtils.isEmpty(mPrefManager.getInstallEventDate())) {
            mPrefManager.storeInstallEventDate(GalnetorUtils.getIsoDate());
        }

        sendTrackEvent(TrackType.INSTALL, mPrefManager, context, userToken, mPrefManager.getInstallEventDate());
    }

    public static void sendGoogleSourceEvent(final PrefManager mPrefManager, final Context context, final String userToken) {
        if (mPrefManager.isGoogleSourceEventComplete()) return;

        if (TextUtils.isEmpty(mPrefManager.getGoogleSourceEventDate())) {
            mPrefManager.storeGoogleSourceEventDate(GalnetorUtils.getIsoDate());
        }

        // Only success sets the complete flag; onFailure does nothing, so the next call repeats
        // both the request and the page load.
        RemoteRepository.sendInstallEvent(userToken, mPrefManager.getGoogleReferrer(), mPrefManager.getGoogleSourceEventDate(), context.getPackageName(), mPrefManager.getAppId(), mPrefManager.getTrackerToken(), GalnetorUtils.getAppVersionCode(context), GalnetorUtils.getAppVersionName(context), 136, "1.3.6", new RemoteRepository.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                mPrefManager.setGoogleSourceEventComplete();
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
            }
        });

        // The tracking page is loaded whatever the repository result, because this line runs right
        // after the request starts, not from its callback.
        sendTrackEvent(TrackType.GOOGLE_SOURCE, mPrefManager, context, userToken, mPrefManager.getGoogleSourceEventDate());
    }
}
