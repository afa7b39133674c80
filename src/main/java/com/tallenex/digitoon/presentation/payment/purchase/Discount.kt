/*
 * Runs a discount purchase in an in-app browser page and turns the page's redirect into a purchase
 * result. initialization builds the browser fragment from the token and discount code, and
 * startPurchase keeps the callback and opens that fragment through the navigator. overrideUrl
 * catches the result URL, and handlePaymentResult reports it on the stored callback, then closes
 * the browser.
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
import com.tallenex.digitoon.presentation.payment.base.setDiscountEvent

class Discount(
    private val activity: Activity,
    private val productPackage: ProductPackage,
    private val navigator: PaymentNavigator?
) : BaseBrowserPayment(activity, productPackage, navigator) {

    private var mobileNum = ""

    private lateinit var browserFragment: BrowserFragment
    private var purchaseCallback: PaymentCallback<Purchase, PaymentErrorModel>? = null

    companion object {
        private const val TAG = "Discount"
        private const val SUCCESS = "status=True"
        private const val FAILURE = "status=False"
    }

    override fun initialization(
        token: String,
        mobileNum: String,
        discountCode: String,
        callback: PaymentCallback<String, PaymentErrorModel>,
        payload: String
    ) {
        Log.d(TAG, "initialization() called with: token = $token, mobileNum = $mobileNum, callback = $callback")
        // An empty token reports error 707 and returns before the fragment is built.
        if (token.isEmpty()) {
            callback.onError(PaymentErrorModel(707, R.string.browser_payment_init_failed))
            return
        }
        this.mobileNum = mobileNum

        // This is a lateinit field, so startPurchase may only run after this line has completed.
        // Reading the field earlier throws.
        browserFragment = makeBrowserFragment(
            makeUrl(discountCode),
            setHeader(token),
            setQueryParams()
        )

        callback.onSuccess("setup successfully done")
    }


    override fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "startPurchase() called with: callback = $callback")
        // The callback is stored before navigating so that the result and cancel paths can report
        // back. Until then their safe calls do nothing.
        purchaseCallback = callback

        // With no navigator, the elvis branch reports error 709 instead of opening the page.
        navigator?.goToBrowserFragment(browserFragment)
            ?: callback.onError(PaymentErrorModel(709, R.string.payment_failed_call_support))
    }

    override fun setSuccessEvent(token: String) {
        Log.d(TAG, "setSuccessEvent() called with: token = $token")

        setDiscountEvent(activity, 0, true)
    }

    override fun setCancelEvent(errorCode: Int) {
        Log.d(TAG, "setCancelEvent() called with: errorCode = $errorCode")

        setDiscountEvent(activity, 0, false)
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d(TAG, "setFailureEvent() called with: errorCode = $errorCode")

        setDiscountEvent(activity, 0, false)
    }

    override fun release() {
        Log.d(TAG, "release() called")
    }

    override fun closeBrowser() {
        Log.d(TAG, "closeBrowser() called")

        // The cancel is reported only from the block handed to showExitConfirm, not directly by
        // closeBrowser.
        showExitConfirm {
            purchaseCallback?.onCancel(PaymentErrorModel(708, R.string.payment_is_canceled))
        }
    }

    override fun overrideUrl(view: WebView?, url: String?): Boolean {
        Log.d(TAG, "overrideUrl() called with: view = $view, url = $url")
        // Any URL containing "status" is taken as the result page. Returning true keeps the
        // WebView from loading it, while false lets navigation continue.
        if (url?.contains("status") == true && view != null) {
            val uri = Uri.parse(url)
            handlePaymentResult(uri)
            return true
        }

        return false
    }

    override fun makeUrl(isFromDiscount: String): String {
        Log.d(TAG, "makeUrl() called")
        return ""
    }

    override fun handlePaymentResult(uri: Uri) {
        Log.d(TAG, "handlePaymentResult() called with: uri = $uri")

        // Matching is case-sensitive and checks success first. "status=True" succeeds and
        // "status=False" fails, while "status=true" or "status=Pending" falls through to cancel.
        if (uri.toString().contains(SUCCESS)) {
            purchaseCallback?.onSuccess(null)
        } else if (uri.toString().contains(FAILURE)) {
            purchaseCallback?.onError(PaymentErrorModel(-1, R.string.payment_failed_call_support))
        } else {
            purchaseCallback?.onCancel(PaymentErrorModel(-1, R.string.payment_failed_call_support))
        }
        // The browser closes on every outcome, even when no callback was stored.
        exitBrowser()
    }
}
