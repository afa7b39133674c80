/*
 * Callbacks reporting page-load start and finish, load errors, and SSL errors, with the handler
 * passed along so the receiver can decide on them.
 */
package com.tallenex.browser;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

interface ClientCallback {
    void errorHappened(int errorCode, String description, String failingUrl);

    void finishedLoadingPage(String url);

    void sslErrorHappened(SslErrorHandler handler, SslError error);

    void startLoadingPage(String url);
}
