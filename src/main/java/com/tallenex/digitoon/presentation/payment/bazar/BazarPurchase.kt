/*
 * Wraps Bazaar in-app billing through IabHelper behind one shared BazarPurchase instance,
 * reporting every outcome through the listener interfaces at the end. purchaseInit must run first:
 * it creates the instance and helper and starts setup asynchronously, and only a successful setup
 * marks billing ready. buyProduct launches a one-time or a subscription flow, and that flow
 * completes only after the hosting Activity forwards its result through onActivityResult.
 * consumeProduct either consumes a known Purchase or first finds the owned purchase for a SKU
 * through getProductDetail's inventory query. releasePurchase disposes the helper, after which
 * buyProduct reports the install error.
 */
package com.tallenex.digitoon.presentation.payment.bazar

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
     * Blocks a second buyProduct while a flow is pending; it is set before the flow launches and
     * cleared at the start of each purchase-finished callback.
     */
    private var isAsyncInProgress = false

    companion object {
        @JvmStatic
        var bazarPurchase: BazarPurchase? = null
        /**
         * Shared by every call; it is null before purchaseInit and after releasePurchase, and
         * buyProduct treats null like Bazaar not being installed.
         */
        var mHelper: IabHelper? = null
        /**
         * Set only after setup reports success; releasePurchase leaves it unchanged, but the null
         * check on mHelper still blocks buyProduct.
         */
        private var isSetupDone = false

        const val TAG = "BazarPurchase"
        /**
         * Passed to both purchase flows and matched in onActivityResult to pick out Bazaar results
         * from other activity results.
         */
        const val BAZAAR_REQUEST_CODE = 10002
        const val ALREADY_PROCESS_STARTED_ERROR = "ALREADY_PROCESS_STARTED"
        /**
         * These codes are defined here, while codes like -1005 and -1002 mirror the helper's
         * responses; all reach callers through BuyProductListener.isFailure.
         */
        const val ALREADY_PROCESS_STARTED_ERROR_CODE = -300
        const val USER_CANCEL_ERROR = "User canceled. (response: -1005:User cancelled)"
        const val USER_CANCEL_ERROR_CODE = -1005
        const val INSTALL_BAZAR_ERROR = "INSTALL_BAZAR"
        const val INSTALL_BAZAR_ERROR_CODE = -200
        const val BAD_RESPONSE_RECEIVED_ERROR = "Null data in IAB result (response: -1002:Bad response received)"
        const val BAD_RESPONSE_RECEIVED_ERROR_CODE = -1002

        @JvmStatic
        fun purchaseInit(context: Context, purchaseInitListener: PurchaseInitListener): BazarPurchase? {
            // Only the first call builds the instance and starts setup; later calls return the
            // same instance and never call the listener, even if setup is still running or failed.
            if (bazarPurchase == null) {
                bazarPurchase = BazarPurchase()
                val localBazaarPublicKeyFixed = "YOUR_BAZAAR_PUBLIC_KEY"
                mHelper = IabHelper(context, localBazaarPublicKeyFixed)
                mHelper?.startSetup(object : IabHelper.OnIabSetupFinishedListener{
                    override fun onIabSetupFinished(result: IabResult) {
                        Log.d(TAG, "purchaseInit Setup finished.")
                        // On failure the listener gets the helper's message and isSetupDone stays
                        // false, so buyProduct keeps reporting the install error.
                        if (!result.isSuccess()) {
                            purchaseInitListener.isFailure(result.message)
                            Log.d(TAG, "purchaseInit Problem setting up In-app Billing: $result")
                            return
                        }
                        // If releasePurchase ran before setup finished, neither listener method is
                        // called and billing stays not ready.
                        if (mHelper == null) {
                            return
                        }
                        purchaseInitListener.isSuccess()
                        isSetupDone = true
                    }
                })
            }
            return bazarPurchase
        }


    }

    fun buyProduct(activity: Activity?, availableSub: AvailableSub?, buyProductListener: BuyProductListener?) {
        // Readiness is checked before the pending-flow guard, so an uninitialised helper always
        // reports -200 rather than -300.
        if (mHelper == null || !isSetupDone) {
            buyProductListener?.isFailure(
                INSTALL_BAZAR_ERROR,
                INSTALL_BAZAR_ERROR_CODE
            )
            return
        }
        if (isAsyncInProgress) {
            buyProductListener?.isFailure(
                ALREADY_PROCESS_STARTED_ERROR,
                ALREADY_PROCESS_STARTED_ERROR_CODE
            )
            return
        }
        isAsyncInProgress = true
        Log.e(TAG, "bazar buyProduct starts")
        // The renew flag chooses the flow: false launches a one-time purchase, true a
        // subscription; a null availableSub returns here without calling the listener.
        val renew = availableSub?.isRenew ?: return
        Log.e(TAG, "renew is: $renew")
        if (!renew) {
            mHelper?.launchPurchaseFlow(
                activity,
                availableSub.sku,
                BAZAAR_REQUEST_CODE,
                object : IabHelper.OnIabPurchaseFinishedListener {
                    override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                        // Cleared first so that failures and cancellations also allow a new
                        // buyProduct call.
                        isAsyncInProgress = false
                        if (result != null) {
                            if (result.isFailure()) {
                                Log.d(TAG, "buyProduct: msg: ${result.message}, code: ${result.response}")

                                buyProductListener?.isFailure(
                                    result.message,
                                    result.response
                                )
                                return
                            }
                            // Success is reported only when the returned SKU equals the requested
                            // one; a different or null purchase produces no callback.
                            if (purchase?.sku == availableSub.sku) {
                                Log.e(TAG, "buyProductListener.isSuccess")
                                buyProductListener?.isSuccess(purchase!!)
                            }
                        } else {
                            Log.e(TAG, "buyProduct result is Null")
                        }
                    }
                }
            )
        } else {
            mHelper?.launchSubscriptionPurchaseFlow(
                activity,
                availableSub.sku,
                BAZAAR_REQUEST_CODE,
                object : IabHelper.OnIabPurchaseFinishedListener {
                    override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                        // Same handling as the one-time flow, so a subscription result follows the
                        // same failure and SKU rules.
                        isAsyncInProgress = false
                        if (result != null) {
                            if (result.isFailure()) {
                                buyProductListener?.isFailure(
                                    result.message,
                                    result.response
                                )
                                return
                            }
                            if (purchase?.sku == availableSub.sku) {
                                Log.d(TAG, "buyProduct Not Error")
                                buyProductListener?.isSuccess(purchase!!)
                            }
                        } else {
                            Log.d(TAG, "buyProduct result is Null")
                        }
                    }
                }
            )
        }
    }

    /**
     * Finds the owned purchase for the SKU through getProductDetail, then consumes it; a failed
     * lookup is forwarded as a consume failure.
     */
    fun consumeProduct(
        availableSub: AvailableSub?, consumeProductListener: ConsumeProductListener?
    ) {
        Log.d(TAG, "consumeProduct start")
        getProductDetail(
            availableSub?.sku,
            object : ProductDetailListener {
                override fun isSuccess(purchase: Purchase?) {
                    Log.d(TAG, "consumeProduct isSuccess")
                    // The purchase comes straight from the inventory lookup and is passed to
                    // consumeAsync unchecked, even when it is null.
                    mHelper?.consumeAsync(
                        purchase,
                        object : IabHelper.OnConsumeFinishedListener {
                            override fun onConsumeFinished(purchase: Purchase?, result: IabResult) {
                                if (result.isSuccess()) {
                                    Log.d(TAG, "consumeProduct isSuccess isSuccess")
                                    consumeProductListener?.isSuccess(purchase)
                                } else {
                                    Log.d(TAG, "consumeProduct isSuccess isFailure")
                                    consumeProductListener?.isFailure(
                                        result.message
                                    )
                                }
                            }
                        }
                    )
                }

                override fun isFailure(message: String) {
                    Log.d(TAG, "consumeProduct isFailure")
                    consumeProductListener?.isFailure(
                        message
                    )
                }
            }
        )
    }

    /**
     * Overload for a Purchase already in hand, which skips the inventory query; a null purchase
     * returns without calling either listener method.
     */
    fun consumeProduct(
        purchase: Purchase?, consumeProductListener: ConsumeProductListener?
    ) {
        if (purchase != null) {
            Log.d(TAG, "consumeProduct start")
            mHelper?.consumeAsync(
                purchase,
                object : IabHelper.OnConsumeFinishedListener {
                    override fun onConsumeFinished(purchase: Purchase?, result: IabResult) {
                        if (result.isSuccess()) {
                            Log.d(TAG, "consumeProduct isSuccess isSuccess")
                            consumeProductListener?.isSuccess(purchase)
                        } else {
                            Log.d(TAG, "consumeProduct isSuccess isFailure")
                            consumeProductListener?.isFailure(
                                result.message
                            )
                        }
                    }
                }
            )
        }
    }

    fun getProductDetail(sku: String?, productDetailListener: ProductDetailListener?) {
        Log.e(TAG, "Starting getProductDetail.")
        // The query is limited to this single SKU.
        val arrayList = arrayListOf<String>()
        if (sku != null) {
            arrayList.add(sku)
            // The true argument asks the query to include item details for the listed SKU as well
            // as owned purchases.
            mHelper?.queryInventoryAsync(true,
                arrayList,
                object : IabHelper.QueryInventoryFinishedListener {
                    override fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory?) {
                        // A null result or a null inventory ends the query without notifying the
                        // listener.
                        if (result != null) {
                            if (result.isFailure()) {
                                Log.e(TAG, "getProductDetail Failed to query inventory: $result")
                                productDetailListener?.isFailure(
                                    result.message
                                )
                                return
                            }
                            if (inventory != null) {
                                // getPurchase can return null when nothing is owned for this SKU,
                                // so isSuccess can receive a null purchase.
                                productDetailListener?.isSuccess(inventory.getPurchase(sku))
                            }
                        }
                    }
                })
        }
    }

    /**
     * The Activity forwards its results here, and true means the helper consumed one; for example,
     * request 10002 with RESULT_OK reaches the helper, while 10002 with RESULT_CANCELED returns
     * false and the helper never sees it.
     */
    fun onActivityResult(requestCode: Int?, resultCode: Int?, data: Intent?): Boolean {
        Log.d(TAG, "onActivityResult $resultCode$resultCode")
        // Only successful results of the Bazaar purchase request are passed to the helper
        return if (requestCode != null && resultCode == Activity.RESULT_OK && requestCode == BAZAAR_REQUEST_CODE) {
            // resultCode already equals RESULT_OK here, so the elvis return cannot trigger; a null
            // helper also yields false.
            mHelper?.handleActivityResult(requestCode, resultCode ?: return false, data) ?: false
        } else false
    }

    fun releasePurchase() {
        // Only the helper is cleared; bazarPurchase remains, so a later purchaseInit returns it
        // without creating a new helper.
        mHelper?.let {
            it.dispose()
            mHelper = null
        }
        Log.e(TAG, "bazaar released: ")
    }

    interface ProductDetailListener {
        fun isSuccess(purchase: Purchase?)
        fun isFailure(message: String)
    }

    interface ConsumeProductListener {
        fun isSuccess(purchase: Purchase?)
        fun isFailure(message: String)
    }

    interface BuyProductListener {
        fun isSuccess(purchase: Purchase)
        /**
         * Callers that omit the code get -1.
         */
        fun isFailure(message: String, code: Int = -1)
    }

    interface PurchaseInitListener {
        fun isSuccess()
        fun isFailure(message: String)
    }
}
