/*
 * Drives a browser-based bank payment for one product package through the hooks of
 * BaseBrowserPayment. Setup in initialization creates a browser fragment from the token header and
 * a sku-based URL. startPurchase keeps the callback and opens that fragment through the navigator.
 * The page's final redirect, recognised by its "bestapp" prefix in overrideUrl, is parsed by
 * handlePaymentResult into success or an error code. The shared purchaseCallback is the only path
 * by which results leave this class, so it stays silent until startPurchase has run.
 */
package com.tallenex.digitoon.presentation.payment.purchase

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.presentation.payment.PaymentNavigator
import com.tallenex.digitoon.presentation.payment.base.BaseBrowserPayment
import com.tallenex.digitoon.presentation.payment.base.PaymentCallback
import com.tallenex.digitoon.presentation.payment.base.setOnStartBankPurchaseEvent
import com.tallenex.digitoon.presentation.payment.base.setShaparakFailureEvent
import com.tallenex.digitoon.presentation.payment.base.setShaparakSuccessEvent

class Shaparak(
    private val activity: Activity,
    private val productPackage: ProductPackage,
    private val navigator: PaymentNavigator?
) : BaseBrowserPayment(activity, productPackage, navigator) {

    //region declaration
    companion object {
        private const val TAG = "ShaparakPayment"
    }

    /**
     * Null before startPurchase; every use goes through a safe call, so early events are ignored.
     */
    private var purchaseCallback: PaymentCallback<Purchase, PaymentErrorModel>? = null
    /**
     * Assigned only when initialization gets a non-empty token; startPurchase reads it without
     * checking.
     */
    private lateinit var browserFragment: BrowserFragment
    //endregion

    override fun initialization(token: String, mobileNum: String, discountCode: String, callback: PaymentCallback<String, PaymentErrorModel>, payload: String) {
        Log.d(TAG, "initialization() called with: mobileNum = $mobileNum")
        if (token.isEmpty())
            // Setup fails with code 707 when the token is empty; no URL or fragment is built.
            callback.onError(PaymentErrorModel(707, R.string.browser_payment_init_failed))
        else {
            val url = makeUrl(discountCode)
            val header = setHeader(token)
            browserFragment = makeBrowserFragment(url, header, setQueryParams())
            setOnStartBankPurchaseEvent()
            callback.onSuccess("setup successfully done")
        }
    }

    override fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "startPurchase() called with")
        purchaseCallback = callback
        // The elvis branch runs only when navigator is null and reports code 709.
        navigator?.goToBrowserFragment(browserFragment)
            ?: callback.onError(PaymentErrorModel(709, R.string.payment_failed_call_support))
    }

    override fun setSuccessEvent(token: String) {
        Log.d(TAG, "setSuccessEvent() called")
        setShaparakSuccessEvent(activity, productPackage, token)
    }

    override fun setCancelEvent(errorCode: Int) {
        Log.d(TAG, "setCancelEvent() called with: errorCode = $errorCode")
        setShaparakFailureEvent(activity, productPackage, errorCode)
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d(TAG, "setFailureEvent() called with: errorCode = $errorCode")
        setShaparakFailureEvent(activity, productPackage, errorCode)
    }

    override fun makeUrl(discountCode: String): String {
        // With a discount code, the discount endpoint is loaded instead of the bank payment
        // endpoint; both embed the package sku.
        return if (discountCode.isNotEmpty())
            "https://api.kidsvideo.example/discount/consume_discount/${productPackage.sku}/2/?discount=$discountCode"
        else
            "https://api.kidsvideo.example/bank_payment/${productPackage.sku}/2?version_name=5.90.99-b&version_code=59099"
    }

    override fun closeBrowser() {
        Log.d(TAG, "closeBrowser: ")
        // Only the confirm action of the exit dialog sends the cancel (code 708) to the callback.
        showExitConfirm {
            purchaseCallback?.onCancel(PaymentErrorModel(708, R.string.payment_is_canceled))
        }
    }

    override fun release() {
        Log.d(TAG, "release() called")
    }

    //region bank event
    override fun overrideUrl(view: WebView?, url: String?): Boolean {
        Log.d(TAG, "overrideUrl() called with: view = $view, url = $url")
        // A URL without the "bestapp" prefix, or a null view, returns false and is not consumed
        // here.
        return if (url?.startsWith("bestapp") == true) {
            view?.let {
                val uri = Uri.parse(url)
                handlePaymentResult(uri)
                true
            } ?: false
        } else false
    }

    override fun handlePaymentResult(uri: Uri) {
        Log.d(TAG, "handlePaymentResult() called with: uri = $uri")
        val status = uri.getQueryParameter("status")
        // Only "10" counts as success. Any other numeric status becomes the error code, for
        // example "5" gives 5, and an absent status gives -1.
        if (status == "10")
            purchaseCallback?.onSuccess(null)
        else {
            purchaseCallback?.onError(
                PaymentErrorModel(status?.toInt() ?: -1, R.string.payment_failed_call_support)
            )
        }
        // Runs for every result, after the callback has been notified.
        exitBrowser()
    }
    //endregion
}
