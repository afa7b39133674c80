/*
 * Opens an in-app browser on a bank payment page and turns the redirect it ends on into a success
 * or failure callback. Construction at once builds a BrowserFragment with the model's URL and an
 * Authorization header, registers this object as its action listener, and hands it to the callback
 * to show. A navigation to a URL starting with BEST_APP is intercepted, and its status parameter
 * decides the outcome; closing the browser asks the callback to confirm exit.
 */
package com.tallenex.digitoon.presentation.payment.browser.bank

import android.net.Uri
import android.util.Log
import android.webkit.WebView

import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.BrowserPaymentModel
import com.tallenex.digitoon.presentation.payment.browser.BrowserPaymentCallback

class BankPayment(
    private val model: BrowserPaymentModel,
    private val callback: BrowserPaymentCallback
) : BrowserContractor {

    init {
        Log.d(TAG, "init")
        goToBrowserFragment()
    }

    private fun goToBrowserFragment() {
        val browser = BrowserFragment.Builder(model.url)
            .showAddressBar(true)
            .setRequestHeader(setHeader())
            .build()
        browser.setActionListener(this)
        callback.startBrowser(browser)
    }

    private fun setHeader(): HashMap<String, String?>? {
        val headerMap = HashMap<String, String?>()
        headerMap["Authorization"] = callback.getToken()
        return headerMap
    }


    override fun closeBrowser() {
        Log.d(TAG, "closeBrowser: ")
        callback.showExitConfirm()
    }

    override fun overrideUrl(webView: WebView?, url: String?): Boolean {
        Log.d(TAG, "overrideUrl: ")
        // The URL is handled here only when webView is also non-null; otherwise false is returned,
        // so it is not reported as handled.
        if (url != null && url.startsWith(BEST_APP))
            webView?.let {
                val parsedUri = Uri.parse(url)
                handlePaymentResult(parsedUri)
                return true
            }
        return false
    }

    private fun handlePaymentResult(url: Uri) {
        Log.d(TAG, "handlePaymentResult: ")
        // A missing status parameter gives null, which never equals STATUS_CODE, so it counts as
        // failure.
        if (url.getQueryParameter(STATUS) == STATUS_CODE)
            callback.onPaymentSucceeded(model.type)
        else
            callback.onPaymentFailed(model.type)
    }

    companion object {
        private const val TAG = "BankPayment"
        private const val BEST_APP = "bestapp"
        private const val STATUS = "status"
        private const val STATUS_CODE = "10"
    }

}
