/*
 * Logs each WebView callback and forwards the events that matter to a ClientCallback. Page start,
 * page finish, load errors and SSL errors go to that callback. Navigation is first offered to an
 * optional BrowserContractor and otherwise checked by scheme. Non-http URLs and biglyt links are
 * launched as browsable intents outside the WebView, and the WebView then steps back. The
 * isSSLError flag ties the page callbacks together: it is cleared when a page starts, set by an
 * SSL error, and read when the page finishes.
 */
package com.tallenex.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserClient extends WebViewClient {
    private static final String TAG = "WebClient";
    private static final String KEY_WORD_HTTPS_BIGLYT = "https://biglyt";
    private static final String KEY_WORD_HTTP_BIGLYT = "http://biglyt";
    /**
     * Used as a prefix only, so it matches both http and https URLs, and also any scheme that
     * begins with these letters.
     */
    private static final String KEY_WORD_HTTP = "http";
    private ClientCallback callback;
    private BrowserContractor contractor;
    /**
     * Per-page state: true from an SSL error until the next onPageStarted.
     */
    private boolean isSSLError = false;

    public BrowserClient(ClientCallback callback, BrowserContractor contractor) {
        this.callback = callback;
        this.contractor = contractor;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted() called with: url = [" + url + "]");
        callback.startLoadingPage(url);
        // Resetting here keeps an SSL error on one page from affecting how the next page's finish
        // is reported.
        isSSLError = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.v(TAG, "onPageFinished() called with: url = [" + url + "]");
        // After an SSL error, the finish is reported as another loading start, so the caller never
        // sees a finished state for that page.
        if (isSSLError)
            callback.startLoadingPage(url);
        else
            callback.finishedLoadingPage(url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        Log.v(TAG, "onReceivedClientCertRequest() called with: view = [" + view + "], request = [" + request + "]");
        super.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError() called with: errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]");
        // A true result means the error was deliberately ignored, so neither the callback nor the
        // default handling runs. A false result means the callback was already told about the
        // error.
        if (!internalOnReceivedError(errorCode, description, failingUrl)) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.e(TAG, "onReceivedError() 2 called with: view = [" + view + "], request url= [" + request.getUrl() + "], error DESC= [" + error.getDescription() + "],error code=[" + error.getErrorCode() + " ]");
        if (!internalOnReceivedError(error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString())) {
            super.onReceivedError(view, request, error);
        }

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e(TAG, "onReceivedSslError() called with: view = [" + view + "], handler = [" + handler + "], error = [" + error + "]");
        // Super is not called here, so the handler is left for the callback to proceed or cancel.
        isSSLError = true;
        callback.sslErrorHappened(handler, error);
    }


    @Override
    public void onPageCommitVisible(WebView view, String url) {
        Log.i(TAG, "onPageCommitVisible() called with: url = [" + url + "]");
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        Log.d(TAG, "onReceivedHttpError() called with: view = [" + view + "], request = [" + request + "], errorResponse = [" + response + "]");
        super.onReceivedHttpError(view, request, response);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Log.i(TAG, "onReceivedHttpAuthRequest() called with: handler = [" + handler + "], host = [" + host + "], realm = [" + realm + "]");
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.d(TAG, "onRenderProcessGone() called with: detail = [" + detail + "]");
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.v(TAG, "onLoadResource() called with: url = [" + url + "]");
        super.onLoadResource(view, url);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        Log.i(TAG, "onTooManyRedirects() called with: view = cancelMsg = [" + cancelMsg + "], continueMsg = [" + continueMsg + "]");
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        Log.i(TAG, "onSafeBrowsingHit() called with: request = [" + request + "], threatType = [" + threatType + "], callback = [" + callback + "]");
        super.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Log.i(TAG, "doUpdateVisitedHistory() called with: view = [" + view + "], url = [" + url + "], isReload = [" + isReload + "]");
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.v(TAG, "shouldOverrideUrlLoading() 1 called with: view = [" + view + "], url = [" + url + "]");
        // Returning true stops the WebView from loading the URL itself.
        if (!overrideUrlLoad(view, url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d(TAG, "shouldOverrideUrlLoading() called with: view = [" + view + "], request = [" + request + "]");
        // Uses the same decision path as the string overload, reading the URL from the request.
        if (!overrideUrlLoad(view, request.getUrl().toString())) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            return true;
        }


    }

    private boolean internalOnReceivedError(int errorCode, String description, String failingUrl) {
        Log.d(TAG, "internalOnReceivedError() called with: errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]");
        if (errorCode == ERROR_HOST_LOOKUP || failingUrl.contains("google")
                || failingUrl.endsWith(".js") || failingUrl.endsWith(".css")) {
            return true;
        } else {
            callback.errorHappened(errorCode, description, failingUrl);
        }
        return false;

    }

    private boolean overrideUrlLoad(WebView view, String url) {
        Log.d(TAG, "overrideUrlLoad() called with: view = [" + view + "], url = [" + url + "]");
        // The contractor gets the first say, but a false answer from it does not end the check, so
        // the scheme test below still applies.
        if (contractor != null) {
            boolean finalValue = contractor.overrideUrl(view, url);
            if (finalValue) {
                return true;
            }
        }
        // Non-http schemes and biglyt links are handed over to other apps
        if (url.startsWith(KEY_WORD_HTTP_BIGLYT) || url.startsWith(KEY_WORD_HTTPS_BIGLYT)
                || !url.startsWith(KEY_WORD_HTTP)) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to be resolved by category
                // and data alone, rather than by any explicit target named in the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                view.getContext().startActivity(intent);
                // Moves the WebView off the page that triggered the external launch.
                view.goBack();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "overrideUrlLoad: ", e);
                // Parse errors and launch failures, such as no matching activity, still return
                // true, so the WebView never tries to load the unsupported URL itself.
                return true;
            }
        }


        // Ordinary http and https links reach here and are loaded by the WebView.
        return false;
    }
}
