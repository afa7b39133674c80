/*
 * Shows a full-size WebView on a black background that displays a start page, using a locally
 * stored copy of the given url when one exists. The constructor stores the url, configures the
 * WebView, adds it and then loads the page, so the settings are in place before the first load.
 * The attached client keeps link navigation inside this WebView and cancels loads that hit a
 * certificate error.
 */
package com.dallero.sdk.display.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.dallero.sdk.data.StartPicDownloader;
import com.dallero.sdk.utils.MrLog;

import java.io.File;

public class LoadingView extends RelativeLayout {

    private Context mContext;
    private WebView mView;
    private String url;

    public LoadingView(Context context, String url) {
        this(context, null, url);
    }

    public LoadingView(Context context, AttributeSet attrs, String url) {
        this(context, attrs, 0, url);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, String url) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.url = url;

        init();
        inititalizeParams();
        addViews();
        settingData();
    }


    private void init() {
        mView = new WebView(mContext);
        initializeWebView();
        this.setBackgroundColor(Color.parseColor("#000000"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initializeWebView() {
        mView.getSettings().setJavaScriptEnabled(true);
        mView.getSettings().setAllowFileAccess(true);
        mView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mView.getSettings().setDomStorageEnabled(true);
        mView.getSettings().setAllowContentAccess(true);
        mView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void inititalizeParams() {
    }

    private void addViews() {
        // The WebView fills this layout in both directions.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mView, params);
    }

    // Loads the locally cached start page if present, otherwise the remote url.
    private void settingData() {
        // isStartPicExist returns the stored file or null. Null means there is no local copy, so
        // the remote url is loaded instead.
        File file = StartPicDownloader.isStartPicExist(mContext, url);
        if (file == null) {
            mView.loadUrl(url);
        } else {
            mView.loadUrl("file:///" + file.getAbsolutePath());
            MrLog.printLog("file:///" + file.getAbsolutePath());
        }
        setWebViewParameter();
    }

    private void setWebViewParameter() {
        // Returning false from shouldOverrideUrlLoading lets the WebView follow links itself. The
        // SSL handler cancels the request, so a page with a certificate error is not shown.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        };
        mView.setWebViewClient(webViewClient);
    }
}
