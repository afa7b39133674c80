/*
 * Builds the WebViewClient for an ad page and turns its page-finished and link events into stat
 * updates, ad state changes and click actions. The stat id is read from the processor once, at
 * construction. The caller must call setParentActivity before a finish or click link loads,
 * because both of those paths use the activity. The isCompleted flag, set through setCompleted,
 * chooses the close result and the click stat update; every client built here reads the current
 * value of these shared fields.
 */
package com.dallero.sdk.display.image;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.logic.ClickSensitive;
import com.dallero.sdk.logic.MainProcessor;

/**
 * serverActions and initializeTracker, used below, are inherited from the superclass.
 */
public class WebClient extends ClickSensitive {

    private Activity mParentActivity;
    private Context mContext;
    private MainProcessor processor;
    private AdObject adObject;
    /**
     * Because this is read only in the constructor, every stat update from this instance goes to
     * the stat that was current when it was built.
     */
    private long statId;
    private WebViewListener webViewListener;
    /**
     * Stays false until setCompleted(true) is called. It chooses between the full-view and skip
     * close results, and between the two click stat updates.
     */
    private boolean isCompleted = false;

    public WebClient(Context mContext, AdObject object, MainProcessor mProcessor) {
        this.mContext = mContext;
        this.adObject = object;
        this.processor = mProcessor;
        statId = processor.getStatId();
    }

    public void setParentActivity(Activity mParentActivity) {
        this.mParentActivity = mParentActivity;
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * Makes the same serverActions call as the intent:finish branch, using the stat id captured at
     * construction.
     */
    public void onAdClosed() {
        serverActions(processor, statId);
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    /**
     * Each call returns a new anonymous client that reads this instance's fields live, so a later
     * setCompleted is seen by clients that are already attached.
     */
    public WebViewClient newWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener is optional; when it is null, the notification is skipped.
                if (webViewListener != null)
                    webViewListener.onLoadFinished();
                // image ad: record the loaded page in the stats
                if (adObject.getmAdType() == 0) {
                    processor.getDb().getStatModel().updateStat_actionCode(statId, 4, 1);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads reduce the request to a URL string, so the old and new WebView
                // callbacks share one decision path.
                return shouldOverrideUrlLoading(url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(request.getUrl().toString());
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Passes the request on unchanged and leaves resource loading to WebView.
                return super.shouldInterceptRequest(view, request);
            }

            // Every path returns true, so the WebView never navigates by itself. A URL that
            // matches none of the prefixes is dropped with no action.
            private boolean shouldOverrideUrlLoading(String url) {
                // check url is internal or external link
                // if url is exit url then proceed in other ways
                if (url.startsWith("intent:finish")) {
                    StatsStore.setAdClosed(mContext, 1);
                    // Ad type 0 reports an image close, and any other type reports a video close.
                    // For example, isCompleted true gives adVideoClosedAfterFulView, and false
                    // gives skipAndClosed.
                    if (adObject.getmAdType() == 0) {
                        processor.changeAdState(ADResultListener.ADResult.adImageClosed, adObject.getToken());
                    } else {
                        if (isCompleted) {
                            processor.changeAdState(ADResultListener.ADResult.adVideoClosedAfterFulView, adObject.getToken());
                        } else {
                            processor.changeAdState(ADResultListener.ADResult.skipAndClosed, adObject.getToken());
                        }
                    }
                    serverActions(processor, statId);
                    // If no parent activity was set, this throws after the state change and the
                    // server actions have already run.
                    mParentActivity.finish();
                    return true;
                } else if (url.startsWith("adservice") || url.startsWith("intent:market-url")) {
                    StatsStore.setAdClicked(mContext, 1);
                    if (isCompleted) {
                        // parseInt throws NumberFormatException if the stored view percent is null
                        // or not a whole number, and then the click action below does not run.
                        processor.getDb().getStatModel().updateStat_actionCode(statId, 4, 2, Integer.parseInt(StatsStore.getAdViewPercent(mContext)));
                    } else {
                        processor.getDb().getStatModel().updateStat_actionCode(statId, 4);
                    }

                    URLConverter converter;
                    // An adservice URL is parsed directly, while intent:market-url parses the
                    // action stored on the ad object instead.
                    if (url.startsWith("adservice")) {
                        converter = new URLConverter(url);
                    } else {
                        converter = new URLConverter(adObject.getmAction());
                    }
                    // A new interceptor is made for each click; it receives the converted client
                    // and the current completion flag.
                    ActionInterceptor intercept = new ActionInterceptor();
                    initializeTracker(processor, adObject);
                    intercept.setClient(converter.getClient());
                    intercept.doActionClicked(mParentActivity, adObject, processor, isCompleted);
                }
                return true;
            }
        };
    }


}
