/*
 * Host-supplied hooks: can claim URL loads and close the browser.
 */
package com.tallenex.browser;

import android.webkit.WebView;

public interface BrowserContractor {
    boolean overrideUrl(WebView webView, String url);

    void closeBrowser();
}
