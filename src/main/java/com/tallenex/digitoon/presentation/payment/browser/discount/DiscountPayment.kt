/*
 * Opens the model's payment URL in a BrowserFragment with an address bar and turns its navigation
 * events into payment callbacks. Creating the object at once builds the fragment, registers itself
 * as its listener and hands it to the callback. When a loaded URL carries a status marker, that
 * marker decides the result.
 */
package com.tallenex.digitoon.presentation.payment.browser.discount

import android.util.Log
import android.webkit.WebView

import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.BrowserPaymentModel
import com.tallenex.digitoon.presentation.payment.browser.BrowserPaymentCallback

private const val TAG = "DiscountPayment"
private const val STATUS = "status"
private const val SUCCESS = "status=True"
private const val FAILURE = "status=False"
private const val CANCEL = "status=None"

class DiscountPayment(
    private val model: BrowserPaymentModel,
    private val callback: BrowserPaymentCallback
) : BrowserContractor {

    /**
     * The browser starts as a side effect of construction, so the callback must be ready to show
     * it by then.
     */
    init {
        goToBrowserFragment()
    }

    private fun goToBrowserFragment() {
        Log.d(TAG, "goToBrowserFragment: url: " + model.url)
        val browser = BrowserFragment.Builder(model.url)
            .showAddressBar(true)
            .build()
        browser.setActionListener(this)
        callback.startBrowser(browser)
    }

    override fun closeBrowser() {
        Log.d(TAG, "closeBrowser: ")
        callback.showExitConfirm()
    }

    override fun overrideUrl(webView: WebView?, url: String?): Boolean {
        Log.d(TAG, "overrideUrl: url: $url ")
        // The URL is taken over only when it contains "status" and a WebView is present; otherwise
        // false lets the WebView load it.
        if (url != null && url.contains(STATUS))
            webView?.let {
                handlePaymentResult(url)
                return true
            }
        return false
    }

    private fun handlePaymentResult(url: String) {
        Log.d(TAG, "handlePaymentResult")
        // Success is checked before failure; any other status, such as "status=None" or an unknown
        // value, is reported as a cancel.
        if (url.contains(SUCCESS))
            callback.onPaymentSucceeded(model.type)
        else if (url.contains(FAILURE))
            callback.onPaymentFailed(model.type)
        else
            callback.onPaymentCanceled(model.type)
    }

}
