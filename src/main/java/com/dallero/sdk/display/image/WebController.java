package com.dallero.sdk.display.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.display.spec.ViewSizes;
import com.dallero.sdk.logic.MainProcessor;

/**
 * The web panel of an ad: its page (end_web) in a WebView that WebClient watches, with a close
 * button over its top right corner. It can be built before ADView exists (MainProcessor preloads
 * an image ad's page) and handed to it with setParentActivity.
 */
public class WebController {

    private final Context context;
    private final AdObject adObject;
    private final MainProcessor processor;
    private final RelativeLayout root;
    private final WebView webView;
    private final CloseView closeView;
    private final WebClient webClient;
    private ADView parentActivity;
    private boolean completed;

    @SuppressLint("SetJavaScriptEnabled")
    public WebController(ADView parentActivity, int orientation, AdObject adObject, MainProcessor processor) {
        this.context = parentActivity != null ? parentActivity : processor.getContext();
        this.adObject = adObject;
        this.processor = processor;
        webClient = new WebClient(context, adObject, processor);
        setParentActivity(parentActivity);

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(webClient.newWebViewClient());
        closeView = new CloseView(context);
        closeView.setOnClickListener(v -> close());

        root = new RelativeLayout(context);
        root.addView(webView, pageParams());
        int size = ViewSizes.scaleDimension(context, ViewSizes.icon_size);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size, size);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        root.addView(closeView, closeParams);
        webView.loadUrl(adObject.getWebURL());
    }

    /**
     * The page takes nine tenths of the screen's width and height.
     */
    private RelativeLayout.LayoutParams pageParams() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new RelativeLayout.LayoutParams((int) (metrics.widthPixels * 0.9f), (int) (metrics.heightPixels * 0.9f));
    }

    private void close() {
        StatsStore.setAdClosed(context, 1);
        ADResultListener.ADResult result;
        if (adObject.getmAdType() == 0)
            result = ADResultListener.ADResult.adImageClosed;
        else
            result = completed ? ADResultListener.ADResult.adVideoClosedAfterFulView : ADResultListener.ADResult.skipAndClosed;
        processor.changeAdState(result, adObject.getToken());
        webClient.onAdClosed();
        if (parentActivity != null)
            parentActivity.finish();
    }

    public View getView() {
        return root;
    }

    /**
     * ADOrientation's value of the screen the page is laid out on.
     */
    public int getOrientation() {
        return UIHandler.computeScreenOrientation(context);
    }

    public void configChange() {
        webView.setLayoutParams(pageParams());
    }

    /**
     * With the unit's close timer on, the close button waits for the image timer before it can be
     * used.
     */
    public void enableTimer(boolean enable) {
        boolean unitTimer = processor.getmAdunit() != null && processor.getmAdunit().isCloseTimerEnable();
        closeView.shouldStartTimer(enable && unitTimer, adObject.getmAdType());
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        webClient.setCompleted(completed);
    }

    public void setParentActivity(ADView parentActivity) {
        this.parentActivity = parentActivity;
        webClient.setParentActivity(parentActivity);
    }

    public void setWebViewListener(WebViewListener listener) {
        webClient.setWebViewListener(listener);
    }
}
