/*
 * Reports two one-time events, an install and a Google referrer source, by loading a tracking URL
 * in a hidden WebView; the source event is also sent through RemoteRepository. Completion flags
 * and first-attempt dates are kept in PrefManager. Each call either returns early once its event
 * is marked complete or sends again with the date stored on the first try.
 */
package app.ahelp;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TrackEvent {

    static public void sendInstallEvent(final PrefManager mPrefManager, final Context mContext, String clientCode) {
        if (mPrefManager.isInstallEventComplete()) {
            return;
        }

        // The date is stored only on the first attempt, so every retry before completion sends the
        // same install_time.
        if (TextUtils.isEmpty(mPrefManager.getInstallEventDate())) {
            mPrefManager.storeInstallEventDate(AHelpUtils.getIsoDate());
        }

        sendTrackEvent(TrackType.INSTALL, mPrefManager, mContext, clientCode, mPrefManager.getInstallEventDate());
    }

    static public void sendGoogleSourceEvent(final PrefManager mPrefManager, final Context mContext, final String clientCode) {
        if (mPrefManager.isGoogleSourceEventComplete()) {
            return;
        }

        if (TextUtils.isEmpty(mPrefManager.getGoogleSourceEventDate())) {
            mPrefManager.storeGoogleSourceEventDate(AHelpUtils.getIsoDate());
        }
        // The source event is marked complete only when this call succeeds. A failure leaves the
        // flag clear, so the next call tries again with the stored date.
        RemoteRepository.sendInstallEvent(clientCode, mPrefManager.getGoogleReferrer(), mPrefManager.getGoogleSourceEventDate(), mContext.getPackageName(), new RemoteRepository.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mPrefManager.setGoogleSourceEventComplete();
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {

            }
        });
        // The tracker page is also loaded, but for GOOGLE_SOURCE onPageFinished sets no flag, so
        // this load does not affect completion.
        sendTrackEvent(TrackType.GOOGLE_SOURCE, mPrefManager, mContext, clientCode, mPrefManager.getGoogleSourceEventDate());
    }

    static private void sendTrackEvent(final TrackType trackType, final PrefManager mPrefManager, final Context mContext, String clientCode, String installDate) {
        // Without a client code nothing is loaded, so the INSTALL flag stays clear and a later
        // call tries again.
        if (TextUtils.isEmpty(clientCode)) return;
        try {
            // The WebView is built on the application context and set GONE, so the page loads
            // without being shown. Any exception during setup or loading is printed and swallowed.
            WebView myWebView = new WebView(mContext.getApplicationContext());
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.setVisibility(View.GONE);

            myWebView.setWebViewClient(new WebViewClient() {
                // Set by whichever of the two error callbacks the platform calls: the string-based
                // one or the WebResourceRequest one marked for API 23.
                boolean errorLoad = false;

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    errorLoad = true;
                }

                @TargetApi(android.os.Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    errorLoad = true;
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This check keeps a load that reported an error from counting, so only a
                    // clean INSTALL load marks that event complete.
                    if (errorLoad) return;
                    if (trackType == TrackType.INSTALL) {
                        mPrefManager.setInstallEventComplete();
                    }
                }
            });

            String urlTracker = "https://cdn1.tracker.example/trackers/?device_uuid="
                    + clientCode
                    + "&package_name="
                    + mContext.getPackageName()
                    + "&referrer="
                    + mPrefManager.getGoogleReferrer()
                    + "&install_time="
                    + installDate;

            myWebView.loadUrl(urlTracker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private enum TrackType {
        INSTALL,
        GOOGLE_SOURCE
    }
}
