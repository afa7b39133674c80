/*
 * Runs in-app purchases, subscriptions and consumption through the Bazaar billing helper for one
 * product package, and reports each outcome to a PaymentCallback. initialization must run first.
 * Its asynchronous setup creates the helper, marks setup as done and stores the payload that later
 * purchase flows send. purchase and subscription check canStartPayment, set a busy flag and launch
 * the helper's flow under a shared request code. Each result is then mapped to onSuccess, onCancel
 * or onError, and the host activity has to pass its results to onActivityResult. consume looks up
 * the owned purchase for a SKU and consumes it, and release disposes of the helper.
 */
package com.tallenex.digitoon.presentation.payment.purchase

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.presentation.payment.base.BaseIabPayment
import com.tallenex.digitoon.presentation.payment.base.PaymentCallback
import com.tallenex.digitoon.presentation.payment.base.setBazaarSuccessEvent
import com.tallenex.digitoon.presentation.payment.base.setBazarPaymentFailureEvent
import com.tallenex.digitoon.presentation.payment.util.IabHelper
import com.tallenex.digitoon.util.extensions.getAppPref

/**
 * Keeps the activity and package for the base class and for the analytics events sent by the
 * set*Event overrides.
 */
class Bazar(private val activity: Activity, private val productPackage: ProductPackage) :
    BaseIabPayment(activity, productPackage) {

    companion object {
        private const val TAG = "BazarPayment"
        /**
         * Both launch flows use this request code, and onActivityResult forwards only results that
         * carry it to the helper.
         */
        private const val BAZAAR_REQUEST_CODE = 10002
    }

    /**
     * Saved by a successful setup and sent with every purchase or subscription flow; while it is
     * null, an empty string is sent instead.
     */
    private var payload: String? = null
    /**
     * Set when a purchase or subscription flow is launched and cleared in its finish listener;
     * while it is true, canStartPayment rejects new flows with code 700.
     */
    private var isAsyncInProgress = false
    /**
     * Becomes true only when the helper's setup reports success; a failed setup resets it to
     * false.
     */
    private var isSetupDone = false
    private var mHelper: IabHelper? = null

    override fun initialization(
        token: String,
        mobileNum: String,
        discountCode: String,
        callback: PaymentCallback<String, PaymentErrorModel>,
        payload: String
    ) {
        Log.d("BazarPayment", "initialization: ")
        // Bazaar in-app billing public key
        val helper = IabHelper(activity, "YOUR_BAZAAR_PUBLIC_KEY")
        // Setup completes asynchronously, so the payload and isSetupDone are set only inside this
        // listener, and the caller learns the outcome only through the callback.
        helper.startSetup {
            Log.d("BazarPayment", "initialization() called with: result = $it")
            if (it.isFailure) {
                Log.d("BazarPayment", "initialization: isFailure")
                isSetupDone = false
                // Keeps the helper's own response code in the error alongside the init-failed
                // message.
                callback.onError(PaymentErrorModel(it.response,R.string.iab_init_failed))
                return@startSetup
            }
            isSetupDone = true
            this.payload = payload
            callback.onSuccess("setup successfully done")
        }
        // The helper is stored even when setup fails; because canStartPayment also requires
        // isSetupDone, a failed setup still blocks payments until initialization succeeds.
        mHelper = helper
    }

    override fun purchase(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d("BazarPayment", "purchase() called with: sku = $sku")
        // A non-null error from canStartPayment ends the call before the busy flag is set or
        // anything is written to preferences.
        canStartPayment()?.let {
            callback.onError(it)
            return
        }
        isAsyncInProgress = true
        // The SKU and payment type 8 are written before the flow starts and reset to an empty SKU
        // and -1 only after a success, so a cancelled or failed purchase leaves them stored.
        activity.getAppPref().paymentPreference.apply {
            putValue("KEY_PAYMENT_LAST_SKU", sku)
            putValue("KEY_PAYMENT_PAYMENT_TYPE", 8)
        }
        mHelper?.launchPurchaseFlow(
            activity,
            sku,
            BAZAAR_REQUEST_CODE,
            IabHelper.OnIabPurchaseFinishedListener { result, info ->
                Log.d("BazarPayment", "purchase: msg: ${result.message}, code: ${result.response}")
                // Cleared before the result is examined, so any outcome, including a cancellation,
                // allows a new flow.
                isAsyncInProgress = false
                // A null result skips this block, and the elvis branch below reports onError with
                // code -1.
                result?.apply {
                    if (result.isSuccess) {
                        // Gives the returned Purchase the same payment type 8 that was written to
                        // preferences.
                        info.paymentType = 8
                        Log.d("BazarPayment", "purchase: ${info.paymentType}")
                        callback.onSuccess(info)
                        activity.getAppPref().paymentPreference.apply {
                            putValue("KEY_PAYMENT_LAST_SKU", "")
                            putValue("KEY_PAYMENT_PAYMENT_TYPE", -1)
                        }

                    } else {
                        // Responses -1005 and -1002 both go to onCancel with their own code and
                        // the cancel message; every other code goes to onError with the support
                        // message, so a response of 7 becomes onError with code 7.
                        when (response) {
                            -1005 -> {
                                callback.onCancel(
                                    PaymentErrorModel(
                                        -1005,
                                        R.string.payment_is_canceled
                                    )
                                )
                            }
                            -1002 -> {
                                callback.onCancel(
                                    PaymentErrorModel(
                                        -1002,
                                        R.string.payment_is_canceled
                                    )
                                )
                            }
                            else -> {
                                callback.onError(
                                    PaymentErrorModel(
                                        response,
                                        R.string.payment_failed_call_support
                                    )
                                )
                            }
                        }
                    }
                } ?: callback.onError(
                    PaymentErrorModel(
                        -1,
                        R.string.payment_failed_call_support
                    )
                )

            },
            payload ?: ""
        )
    }

    override fun subscription(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d("BazarPayment", "subscription() called with: sku = $sku")
        canStartPayment()?.let {
            callback.onError(it)
            return
        }
        isAsyncInProgress = true
        // Unlike purchase, this flow writes nothing to payment preferences and leaves the returned
        // Purchase's paymentType unchanged.
        mHelper?.launchSubscriptionPurchaseFlow(
            activity,
            sku,
            BAZAAR_REQUEST_CODE,
            IabHelper.OnIabPurchaseFinishedListener { result, info ->
                Log.d("BazarPayment", "subscription: msg: ${result.message}, code: ${result.response}")
                isAsyncInProgress = false
                result?.apply {
                    if (result.isSuccess) {
                        callback.onSuccess(info)
                    } else {
                        // Uses the same mapping as purchase: -1005 and -1002 cancel, any other
                        // code errors with that code, and a null result gives -1.
                        when (response) {
                            -1005 -> {
                                callback.onCancel(
                                    PaymentErrorModel(
                                        -1005,
                                        R.string.payment_is_canceled
                                    )
                                )
                            }
                            -1002 -> {
                                callback.onCancel(
                                    PaymentErrorModel(
                                        -1002,
                                        R.string.payment_is_canceled
                                    )
                                )
                            }
                            else -> {
                                callback.onError(
                                    PaymentErrorModel(
                                        response,
                                        R.string.payment_failed_call_support
                                    )
                                )
                            }
                        }
                    }
                } ?: callback.onError(
                    PaymentErrorModel(
                        -1,
                        R.string.payment_failed_call_support
                    )
                )

            },
            payload ?: ""
        )
    }

    override fun consume(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d("BazarPayment", "consume() called with: sku = $sku")
        // Consumption takes two asynchronous steps: the inventory query finds the purchase for the
        // SKU, then consumePurchase consumes it, and an error from either step is passed straight
        // to the caller.
        getQueryInventory(sku, object : PaymentCallback<Purchase, PaymentErrorModel> {
            override fun onSuccess(data: Purchase?) {
                // A null purchase from the query is reported as error 705, and no consume is
                // attempted.
                data?.apply {
                    consumePurchase(this, object : PaymentCallback<Purchase, PaymentErrorModel> {
                        override fun onSuccess(data: Purchase?) {
                            callback.onSuccess(data)
                        }

                        override fun onError(error: PaymentErrorModel) {
                            callback.onError(error)
                        }
                    })
                } ?: callback.onError(
                    PaymentErrorModel(
                        705,
                        R.string.payment_failed_call_support
                    )
                )
            }

            override fun onError(error: PaymentErrorModel) {
                callback.onError(error)
            }
        })
    }

    override fun consumePurchase(purchase: Purchase, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d("BazarPayment", "consumePurchase() start with: purchase = $purchase")
        mHelper?.consumeAsync(purchase) { consumePurchase, result ->
            if (result.isSuccess) {
                Log.d("BazarPayment", "consumePurchase isSuccess isSuccess")
                // Hands the caller the purchase the helper returns, not the argument that was
                // passed in.
                callback.onSuccess(consumePurchase)
            } else {
                Log.d("BazarPayment", "consumePurchase isSuccess isFailure")
                // Wraps the helper's response code with the support message.
                callback.onError(PaymentErrorModel(result.response, R.string.payment_failed_call_support))
            }
        }
    }

    override fun getQueryInventory(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d("BazarPayment", "getQueryInventory() start with: sku = $sku")
        // The helper query takes a list, so the single SKU is wrapped in one, and only that SKU's
        // purchase is read back from the inventory.
        val skuList = ArrayList<String?>()
        skuList.add(sku)
        mHelper?.queryInventoryAsync(
            true,
            skuList as List<String?>?
        ) { result, inventory ->
            result?.apply {
                when {
                    result.isFailure -> {
                        Log.e("BazarPayment", "getQueryInventory failed result: $result")
                        // On failure the error carries the helper's response code and 0 in place
                        // of a message resource.
                        callback.onError(PaymentErrorModel(result.response, 0))
                    }
                    else -> {
                        Log.e("BazarPayment", "getQueryInventory success with query inventory: $inventory")
                        // Passes on whatever getPurchase returns for the SKU; consume treats a
                        // null here as error 705.
                        inventory?.let { callback.onSuccess(it.getPurchase(sku)) }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("BazarPayment", "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        when (requestCode) {
            // Results with any other request code are ignored, so the host activity must forward
            // its results here, because both launch flows use this code.
            BAZAAR_REQUEST_CODE -> mHelper?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The checks run in order: a missing helper or unfinished setup returns 704 before the busy
     * flag is looked at, so when both problems apply, 704 wins over 700.
     */
    private fun canStartPayment(): PaymentErrorModel? {
        if (mHelper == null || !isSetupDone) {
            return PaymentErrorModel(
                704,
                R.string.install_bazar
            )
        } else if (isAsyncInProgress) {
            return PaymentErrorModel(
                700,
                R.string.already_process_started
            )
        }
        return null
    }

    override fun setSuccessEvent(token: String) {
        Log.d("BazarPayment", "setSuccessEvent: ")
        setBazaarSuccessEvent(activity, productPackage, token)
    }

    /**
     * Cancellation and failure send the same failure event and differ only in the error code
     * passed in.
     */
    override fun setCancelEvent(errorCode: Int) {
        Log.d("BazarPayment", "setCancelEvent: ")
        setBazarPaymentFailureEvent(activity, productPackage, errorCode)
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d("BazarPayment", "setFailureEvent: ")
        setBazarPaymentFailureEvent(activity, productPackage, errorCode)
    }

    /**
     * After this call canStartPayment returns 704, so payments need a new initialization.
     */
    override fun release() {
        Log.d("BazarPayment", "release: ")
        mHelper?.dispose()
        mHelper = null
    }
}
