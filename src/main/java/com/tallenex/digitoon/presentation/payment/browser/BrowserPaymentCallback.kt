/*
 * Contract between a browser payment flow and its host: opening the browser fragment, confirming
 * exit, supplying the user token, and receiving each outcome with its payment type.
 */
package com.tallenex.digitoon.presentation.payment.browser

import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType

interface BrowserPaymentCallback {
    fun startBrowser(browserFragment: BrowserFragment)
    fun showExitConfirm()
    fun getToken() : String
    fun onPaymentSucceeded(type: BrowserPaymentType)
    fun onPaymentCanceled(type: BrowserPaymentType)
    fun onPaymentFailed(type: BrowserPaymentType)
}
