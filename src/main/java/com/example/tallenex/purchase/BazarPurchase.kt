/*
 * Wraps a Bazaar in-app billing helper so callers can buy, query and consume items through small
 * success/failure listeners. The helper and a setup flag are held in companion state and shared by
 * every instance. purchaseInit must run first: it creates the single instance and starts helper
 * setup, and only after setup succeeds will buyProduct launch a flow. buyProduct starts a one-time
 * or a subscription purchase, and the host activity has to pass its results to onActivityResult so
 * the helper can finish that flow. consumeProduct first looks up the owned purchase through
 * getProductDetail and then consumes it, and releasePurchase disposes the helper.
 */
package com.example.tallenex.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.presentation.payment.bazar.util.IabHelper
import com.tallenex.digitoon.presentation.payment.bazar.util.IabResult
import com.tallenex.digitoon.presentation.payment.bazar.util.Inventory
import com.tallenex.digitoon.presentation.payment.bazar.util.Purchase

class BazarPurchase {

    /**
     * Set just before a purchase flow is launched and cleared only inside the purchase-finished
     * callbacks; while it is set, every further buyProduct call fails with
     * ALREADY_PROCESS_STARTED.
     */
    private var isAsyncInProgress = false

    /**
     * Each failure callback receives either the helper's result message or a fixed code string
     * such as INSTALL_BAZAR or ALREADY_PROCESS_STARTED.
     */
    interface PurchaseInitListener {
        fun isSuccess()
        fun isFailure(message: String)
    }

    interface BuyProductListener {
        fun isSuccess(purchase: Purchase)
        fun isFailure(message: String)
    }

    interface ConsumeProductListener {
        fun isSuccess(purchase: Purchase)
        fun isFailure(message: String)
    }

    /**
     * isSuccess gets the purchase that the inventory query returned for the requested sku.
     */
    interface ProductDetailListener {
        fun isSuccess(purchase: Purchase)
        fun isFailure(message: String)
    }

    fun buyProduct(
        activity: Activity?,
        availableSub: AvailableSub?,
        buyProductListener: BuyProductListener?
    ) {
        // This check runs before the busy flag is set, so failing here leaves no flow marked as
        // running.
        if (mHelper == null || !isSetupDone) {
            buyProductListener?.isFailure("INSTALL_BAZAR")
            return
        }
        if (isAsyncInProgress) {
            buyProductListener?.isFailure("ALREADY_PROCESS_STARTED")
            return
        }
        isAsyncInProgress = true

        Log.e(TAG, "bazar buyProduct starts")

        // Only a sub whose isRenew() is non-null starts a flow: false takes the one-time purchase
        // flow and true takes the subscription flow. Otherwise no listener is called.
        if (availableSub?.isRenew() != null) {
            val renew = availableSub.isRenew()!!
            Log.e(TAG, "renew is: $renew")
            if (!renew) {
                mHelper?.launchPurchaseFlow(
                    activity,
                    availableSub.sku,
                    BAZAAR_REQUEST_CODE,
                    object : IabHelper.OnIabPurchaseFinishedListener {
                        override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                            // The flag is cleared before any listener call, so failures also
                            // unblock buying and a listener may start a new purchase from inside
                            // its callback.
                            isAsyncInProgress = false
                            if (result != null) {
                                if (result.isFailure) {
                                    buyProductListener?.isFailure(result.message)
                                    return
                                }
                                // Success is reported only when the returned sku equals the
                                // requested one. A null purchase or a different sku gets neither
                                // success nor failure.
                                if (purchase?.sku == availableSub.sku) {
                                    Log.e(TAG, "buyProductListener.isSuccess")
                                    buyProductListener?.isSuccess(purchase!!)
                                }
                            } else {
                                Log.e(TAG, "buyProduct result is Null")
                            }
                        }
                    })
            } else {
                mHelper?.launchSubscriptionPurchaseFlow(
                    activity,
                    availableSub.getSku(),
                    BAZAAR_REQUEST_CODE,
                    object : IabHelper.OnIabPurchaseFinishedListener {
                        override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                            // Same handling as the one-time flow, applied to the subscription
                            // result.
                            isAsyncInProgress = false
                            if (result != null) {
                                if (result.isFailure) {
                                    buyProductListener?.isFailure(result.message)
                                    return
                                }
                                if (purchase?.sku == availableSub.getSku()) {

                                    Log.d(TAG, "buyProduct Not Error")
                                    buyProductListener?.isSuccess(purchase!!)

                                }
                            } else {
                                Log.d(TAG, "buyProduct result is Null")
                            }
                        }
                    })
            }
        }
    }

    /**
     * Runs two asynchronous steps in order: an inventory query for the sub's sku, then
     * consumeAsync on the purchase that query returns. A failure in either step reaches
     * consumeProductListener.isFailure.
     */
    fun consumeProduct(
        availableSub: AvailableSub?,
        consumeProductListener: ConsumeProductListener?
    ) {

        Log.d(TAG, "consumeProduct start")

        getProductDetail(availableSub?.sku, object: ProductDetailListener{
            override fun isSuccess(purchase: Purchase) {

                Log.d(TAG, "consumeProduct isSuccess")
                // The purchase handed to this callback comes from the inventory lookup, not from a
                // purchase flow.
                mHelper?.consumeAsync(purchase, object: IabHelper.OnConsumeFinishedListener{
                    override fun onConsumeFinished(purchase: Purchase?, result: IabResult?) {

                        if (result!!.isSuccess) {
                            Log.d(TAG, "consumeProduct isSuccess isSuccess")

                            consumeProductListener?.isSuccess(purchase!!)
                        } else {
                            Log.d(TAG, "consumeProduct isSuccess isFailure")
                            consumeProductListener?.isFailure(result.message)
                        }
                    }
                })

            }

            override fun isFailure(message: String) {
                Log.d(TAG, "consumeProduct isFailure")
                consumeProductListener?.isFailure(message)
            }
        })
    }



    fun getProductDetail(
        sku: String?,
        productDetailListener: ProductDetailListener?
    ) {

        Log.e(TAG, "Starting getProductDetail.")
        // With a null sku the list stays empty, and the lookup below then uses a null sku.
        val moreSkus: MutableList<String?> = ArrayList()
        sku?.let { moreSkus.add(it) }

        // The true argument requests item details along with owned purchases.
        mHelper?.queryInventoryAsync(true, moreSkus, object: IabHelper.QueryInventoryFinishedListener {
            override fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory?) {

                // A null result ends the query silently, with no listener call.
                if (result != null) {
                    if (result.isFailure) {
                        Log.e(TAG, "getProductDetail Failed to query inventory: $result")
                        productDetailListener?.isFailure(result.message)
                        return
                    }
                } else {
                    return
                }

                if (inventory != null) {
                    productDetailListener?.isSuccess(inventory.getPurchase(sku))
                }
            }

        })
    }

    /**
     * Only RESULT_OK with request code 10002 reaches the helper, and its boolean is returned. For
     * example, 10002 with RESULT_CANCELED returns false without calling the helper.
     */
    fun onActivityResult(requestCode: Int?, resultCode: Int?, data: Intent?): Boolean {

        Log.d(TAG, "onActivityResult " + resultCode + resultCode)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BAZAAR_REQUEST_CODE) {

                return resultCode?.let { mHelper?.handleActivityResult(requestCode, it, data) } ?: false
            }
            return false
        }
        return false
    }

    /**
     * Only the helper is cleared. bazarPurchase and isSetupDone keep their values, and later
     * buyProduct calls fail with INSTALL_BAZAR because mHelper is null.
     */
    fun releasePurchase() {
        if (mHelper != null) {
            mHelper?.dispose()
        }
        mHelper = null
        Log.e(TAG, "bazaar released: ")
    }

    /**
     * These members are shared by all instances, so one setup serves the whole process.
     */
    companion object {
        @JvmStatic
        var bazarPurchase: BazarPurchase? = null

        @JvmField
        val BAZAAR_REQUEST_CODE = 10002

        var mHelper: IabHelper? = null
        const val TAG = "BazarPurchase"
        private var isSetupDone = false
        /**
         * Setup starts only when no instance exists yet. Later calls return the existing instance
         * without starting setup or calling purchaseInitListener.
         */
        @JvmStatic
        fun purchaseInit(
            context: Context,
            purchaseInitListener: PurchaseInitListener
        ): BazarPurchase? {
            if (bazarPurchase == null) {
                bazarPurchase = BazarPurchase()
                val base64EncodedPublicKey = "YOUR_BAZAAR_PUBLIC_KEY"

                mHelper = IabHelper(context, base64EncodedPublicKey)
                mHelper?.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                    override fun onIabSetupFinished(result: IabResult) {
                        Log.d(TAG, "purchaseInit Setup finished.")
                        if (!result.isSuccess) {
                            purchaseInitListener.isFailure(result.message)
                            // Oh noes, there was a problem.
                            Log.d(TAG, "purchaseInit Problem setting up In-app Billing: $result")
                            return
                        }
                        // Covers the helper being released before setup finished; in that case
                        // neither success is reported nor the flag set.
                        if (mHelper == null) {
                            return
                        }
                        purchaseInitListener.isSuccess()

                        // The flag is set only after isSuccess returns, so a buyProduct call made
                        // inside that callback still fails with INSTALL_BAZAR.
                        isSetupDone = true
                    }
                })
            }


            return bazarPurchase
        }
    }


}
