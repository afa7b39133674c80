/*
 * Wraps an IabHelper billing client behind the BaseIabPayment contract, turning its listener
 * results into PaymentCallback success, cancel and error calls. initialization must run first: it
 * creates the helper, starts its setup and stores it, and purchase and subscription refuse to
 * start until setup has reported success. Each purchase or subscription flow is launched with one
 * fixed request code, and the host activity's result has to be passed back through
 * onActivityResult. consume chains an inventory query for a single SKU into consumePurchase. The
 * isSetupDone and isAsyncInProgress flags are shared between the setup, launch and finish
 * listeners to gate overlapping flows.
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
import com.tallenex.digitoon.presentation.payment.base.setMyketPaymentFailureEvent
import com.tallenex.digitoon.presentation.payment.base.setMyketSuccessEvent
import com.tallenex.digitoon.presentation.payment.util.IabHelper
import com.tallenex.digitoon.presentation.payment.util.IabResult
import com.tallenex.digitoon.presentation.payment.util.Inventory

/**
 * All work goes through mHelper, so a new instance can do nothing until initialization has been
 * called on it.
 */
class Myket(private val activity: Activity, private val productPackage: ProductPackage): BaseIabPayment(activity, productPackage) {

    /**
     * Null until initialization stores it and again after release. Every helper call uses ?., so
     * calls made while it is null do nothing and their callbacks are never invoked.
     */
    private var mHelper: IabHelper? = null
    private var isSetupDone = false

    /**
     * Set when a purchase or subscription flow is launched and cleared only in that flow's finish
     * listener. While it is true, canStartPayment rejects new flows with code 700.
     */
    private var isAsyncInProgress = false

    companion object {
        private const val TAG = "MyketPayment"
        /**
         * onActivityResult uses this to pick out the results of flows launched here.
         */
        private const val MYKET_REQUEST_CODE = 10003
    }

    override fun initialization(token: String, mobileNum: String, discountCode: String, callback: PaymentCallback<String, PaymentErrorModel>, payload: String) {
        Log.d(TAG, "initialization: ")
        val helper =  IabHelper(activity, "MYKET_PUBLIC_KEY_PLACEHOLDER")
        helper.startSetup(object : IabHelper.OnIabSetupFinishedListener {
            override fun onIabSetupFinished(result: IabResult) {
                Log.d(TAG, "initialization() called with: result = $result")
                // On failure isSetupDone stays false, so later purchase and subscription calls are
                // rejected with code 710.
                if (result.isFailure) {
                    Log.d(TAG, "initialization: isFailure")
                    isSetupDone = false
                    callback.onError(PaymentErrorModel(result.response, R.string.iab_init_failed))
                    return
                }
                isSetupDone = true
                callback.onSuccess("setup successfully done")
            }
        })
        // mHelper is assigned whether or not setup succeeds, so a non-null helper alone does not
        // mean setup is done; canStartPayment also checks isSetupDone.
        mHelper = helper
    }

    override fun purchase(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "purchase() called with: sku = $sku")
        val canStartError = canStartPayment()
        if (canStartError != null) {
            callback.onError(canStartError)
            return
        }
        // The flag is set before launching, so a second call made before the listener runs is
        // rejected with 700.
        isAsyncInProgress = true
        mHelper?.launchPurchaseFlow(
            activity,
            sku,
            MYKET_REQUEST_CODE,
            object : IabHelper.OnIabPurchaseFinishedListener {
                override fun onIabPurchaseFinished(result: IabResult, purchase: Purchase?) {
                    Log.d(TAG, "purchase: msg: ${result.message}, code: ${result.response}")
                    isAsyncInProgress = false
                    if (result.isSuccess) {
                        // Only the purchase path stamps paymentType 22 on the Purchase; the
                        // subscription path passes the purchase on unchanged.
                        purchase!!.paymentType = 22
                        Log.d(TAG, "purchase: ${purchase.paymentType}")
                        callback.onSuccess(purchase)
                    } else {
                        // Responses -1005 and -1002 go to onCancel and keep their code. Any other
                        // failure goes to onError with its own code; for example, a response of 3
                        // becomes onError(PaymentErrorModel(3, payment_failed_call_support)).
                        when (result.response) {
                            -1005 ->
                                callback.onCancel(PaymentErrorModel(-1005, R.string.payment_is_canceled))
                            -1002 ->
                                callback.onCancel(PaymentErrorModel(-1002, R.string.payment_is_canceled))
                            else ->
                                callback.onError(PaymentErrorModel(result.response, R.string.payment_failed_call_support))
                        }
                    }
                }
            }
        )
    }

    override fun subscription(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "subscription() called with: sku = $sku")
        val canStartError = canStartPayment()
        if (canStartError != null) {
            callback.onError(canStartError)
            return
        }
        isAsyncInProgress = true
        mHelper?.launchSubscriptionPurchaseFlow(
            activity,
            sku,
            MYKET_REQUEST_CODE,
            object : IabHelper.OnIabPurchaseFinishedListener {
                override fun onIabPurchaseFinished(result: IabResult, purchase: Purchase?) {
                    Log.d(TAG, "subscription: msg: ${result.message}, code: ${result.response}")
                    isAsyncInProgress = false
                    if (result.isSuccess) {
                        callback.onSuccess(purchase)
                    } else {
                        // Same cancel and error mapping as in purchase.
                        when (result.response) {
                            -1005 ->
                                callback.onCancel(PaymentErrorModel(-1005, R.string.payment_is_canceled))
                            -1002 ->
                                callback.onCancel(PaymentErrorModel(-1002, R.string.payment_is_canceled))
                            else ->
                                callback.onError(PaymentErrorModel(result.response, R.string.payment_failed_call_support))
                        }
                    }
                }
            }
        )
    }

    override fun consume(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "consume() called with: sku = $sku")
        // consumePurchase needs a Purchase object, not a SKU, so the owned purchase is looked up
        // first and then consumed.
        getQueryInventory(sku, object : PaymentCallback<Purchase, PaymentErrorModel> {
            override fun onSuccess(t: Purchase?) {
                if (t != null) {
                    consumePurchase(t, object : PaymentCallback<Purchase, PaymentErrorModel> {
                        override fun onSuccess(t: Purchase?) {
                            callback.onSuccess(t)
                        }

                        override fun onError(e: PaymentErrorModel) {
                            callback.onError(e)
                        }

                    })
                } else {
                    // The query succeeded but returned no purchase for this SKU, which is reported
                    // as error 711.
                    callback.onError(PaymentErrorModel(711, R.string.payment_failed_call_support))
                }
            }

            override fun onError(e: PaymentErrorModel) {
                callback.onError(e)
            }
        })
    }

    override fun consumePurchase(purchase: Purchase, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "consumePurchase() start with: purchase = $purchase")
        mHelper?.consumeAsync(
            purchase,
            object : IabHelper.OnConsumeFinishedListener {
                // Success passes on the Purchase given by the listener; failure passes on the
                // listener's response code.
                override fun onConsumeFinished(purchase: Purchase?, result: IabResult) {
                    if (result.isSuccess) {
                        Log.d(TAG, "consumePurchase isSuccess isSuccess")
                        callback.onSuccess(purchase)
                    } else {
                        Log.d(TAG, "consumePurchase isSuccess isFailure")
                        callback.onError(PaymentErrorModel(result.response, R.string.payment_failed_call_support))
                    }
                }
            }
        )
    }

    override fun getQueryInventory(sku: String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "getQueryInventory() start with: sku = $sku")
        // The query is limited to a list holding only the requested SKU.
        val recoveryGetPurchases = ArrayList<String>()
        recoveryGetPurchases.add(sku)
        mHelper?.queryInventoryAsync(
            true,
            recoveryGetPurchases,
            object : IabHelper.QueryInventoryFinishedListener {
                override fun onQueryInventoryFinished(result: IabResult?, inv: Inventory?) {
                    result?.let {
                        if (result.isFailure) {
                            Log.e(TAG, "getQueryInventory failed result: $result")
                            // A failed query passes the response code with 0 as the message id.
                            callback.onError(PaymentErrorModel(result.response, 0))
                        } else {
                            Log.e(TAG, "getQueryInventory success with query inventory: $inv")
                            inv?.let {
                                // Only the purchase for the requested SKU is passed on. consume
                                // treats a null here as "not owned" and reports 711.
                                callback.onSuccess(it.getPurchase(sku))
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        // Results for any other request code are ignored here.
        if (requestCode != MYKET_REQUEST_CODE) return
        // The helper receives the activity result here; a flow launched with MYKET_REQUEST_CODE
        // gets its outcome only if the host forwards it to this method.
        mHelper?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns null when a flow may start. Setup is checked first (710) and the in-progress flag
     * second (700), so a helper that is not set up reports 710 even while a flow is pending.
     */
    private fun canStartPayment(): PaymentErrorModel?{
        if (mHelper == null || !isSetupDone){
            return PaymentErrorModel(710, R.string.install_myket)
        }
        if (isAsyncInProgress){
            return PaymentErrorModel(700, R.string.already_process_started)
        }
        return null
    }

    override fun setSuccessEvent(token: String) {
        Log.d(TAG, "setSuccessEvent: ")
        setMyketSuccessEvent(activity, productPackage, token)
    }

    /**
     * Cancel and failure both record the same failure event, which differs only by the error code
     * passed in.
     */
    override fun setCancelEvent(errorCode: Int) {
        Log.d(TAG, "setCancelEvent: ")
        setMyketPaymentFailureEvent(activity, productPackage, errorCode)
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d(TAG, "setFailureEvent: ")
        setMyketPaymentFailureEvent(activity, productPackage, errorCode)
    }

    override fun release() {
        Log.d(TAG, "release: ")
        // After release mHelper is null, so canStartPayment returns 710 until initialization runs
        // again, even though isSetupDone keeps its last value.
        mHelper?.dispose()
        mHelper = null
    }

}
