/*
 * Wraps an in-app billing helper in a process-wide singleton that buys, looks up and consumes
 * products. purchaseInit must run first: it initializes the SDK, creates the shared IabHelper
 * once, and sets the setup flag when setup succeeds. buyProduct checks that flag before anything
 * else. buyProduct starts a subscription or one-time purchase flow depending on
 * availableSub.isRenew, and isAsyncInProgress keeps a second flow from starting while one is
 * pending. consumeProduct chains getProductDetail's inventory query into consumeAsync, and
 * releasePurchase disposes the helper and nulls it, after which buyProduct returns early.
 */
package com.tallenex.digitoon.presentation.payment.charkhone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.billingclient.util.IabHelper
import com.android.billingclient.util.IabResult
import com.android.billingclient.util.Inventory
import com.android.billingclient.util.Purchase
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.AvailableSub
import net.melsafen.jhub.CharkhoneSdkApp

class CharkhunePurchase {

    companion object {

        /**
         * Shared instance that purchaseInit creates and returns; the helper and setup flag next to
         * it are companion state, so every instance shares them.
         */
        @JvmStatic
        var charkhunePurchase: CharkhunePurchase? = null
        var mHelper: IabHelper? = null
        /**
         * Becomes true only inside the successful setup callback, so buyProduct does nothing until
         * asynchronous setup has finished.
         */
        private var isSetupDone: Boolean = false
        const val CHARKHUNE_REQUEST_CODE = 10001
        const val TAG = "CharkhunePurchase"

        @JvmStatic
        fun purchaseInit(
            context: Context,
            purchaseInitListener: PurchaseInitListener
        ): CharkhunePurchase? {
            // The SDK is initialized with the string array resource on every call, even when the
            // instance already exists.
            CharkhoneSdkApp.initSdk(context, getSecrets(context))
            // Creation and setup happen only on the first call; later calls return the existing
            // instance and never invoke purchaseInitListener.
            if (CharkhunePurchase.charkhunePurchase == null) {
                CharkhunePurchase.charkhunePurchase = CharkhunePurchase()
                mHelper = IabHelper(
                    context,
                    "YOUR_BASE64_PUBLIC_KEY"
                )
                Log.e(
                    TAG,
                    "purchaseInit Starting setup." + CharkhunePurchase.charkhunePurchase + " " + CharkhunePurchase.mHelper
                )
                mHelper?.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                    override fun onIabSetupFinished(result: IabResult) {
                        Log.e(TAG, "purchaseInit Setup finished.")
                        if (!result.isSuccess) {
                            purchaseInitListener.isFailure(result.message)
                            Log.e(
                                TAG,
                                ("purchaseInit Problem setting up In-app Billing: $result")
                            )
                            return
                        }
                        // If releasePurchase cleared the helper before setup finished, the
                        // listener gets neither callback and the flag stays false.
                        if (CharkhunePurchase.mHelper == null) return

                        purchaseInitListener.isSuccess()
                        CharkhunePurchase.isSetupDone = true
                    }
                })
            }
            return charkhunePurchase
        }

        private fun getSecrets(context: Context): Array<String> {
            return context.resources.getStringArray(R.array.secrets)
        }
    }

    /**
     * Instance-level guard set before a flow launches and cleared in the flow callback.
     */
    var isAsyncInProgress = false

    /**
     * Passes the phone number to the purchase flow.
     * @param phoneNumber phone number of the buyer
     */
    private fun fillPhoneNumber(phoneNumber: String?) {
        // The intent carries the buyer's number under "msisdn" and an editable flag, and the
        // helper attaches it to the purchase flow it launches next.
        val intent = Intent()
        intent.putExtra("msisdn", phoneNumber)
        intent.putExtra("editAble", true) //true mean is editable
        mHelper?.setFillInIntent(intent)
    }

    fun buyProduct(
        activity: Activity?,
        availableSub: AvailableSub?,
        phoneNumber: String?,
        buyProductListener: BuyProductListener?
    ) {
        if (mHelper == null || !isSetupDone) {
            return
        }

        // A second tap while a flow is pending is ignored without any listener callback.
        if (isAsyncInProgress) return

        fillPhoneNumber(phoneNumber)

        isAsyncInProgress = true

        if (availableSub == null) return

        // true launches the subscription flow, false launches the one-time flow, and any other
        // value returns without launching.
        when (availableSub.isRenew) {
            true -> {
                mHelper?.launchSubscriptionPurchaseFlow(activity, availableSub.sku, CHARKHUNE_REQUEST_CODE,
                    { result, purchase ->
                        Log.e(TAG, "buyProduct complete")
                        // The guard is cleared before the result is inspected, so a failed or
                        // mismatched purchase still allows a new attempt.
                        isAsyncInProgress = false
                        if (null != result) {
                            if (result.isFailure) {
                                Log.e(TAG, "buyProduct Error purchasing: $result")
                                buyProductListener?.isFailure(result.message)
                            } else if (purchase?.sku == availableSub.sku) {
                                Log.e(TAG, "buyProduct Not Error")
                                buyProductListener?.isSuccess(purchase)
                            }
                        } else {
                            Log.e(TAG, "buyProduct Null")
                        }
                    })
            }
            false -> {
                mHelper?.launchPurchaseFlow(activity, availableSub.sku, CHARKHUNE_REQUEST_CODE,
                    { result, purchase ->
                        isAsyncInProgress = false
                        if (null != result) {
                            if (result.isFailure) {
                                Log.e(TAG, "buyProduct Error purchasing: $result")
                                buyProductListener?.isFailure(result.message)
                            } else if (purchase?.sku == availableSub.sku) {
                                Log.e(TAG, "buyProduct Not Error")
                                buyProductListener?.isSuccess(purchase)
                            }
                        } else {
                            Log.e(TAG, "buyProduct Null")
                        }
                    })
            }
            else -> {
                return
            }
        }

    }

    fun consumeProduct(
        availableSub: AvailableSub?,
        consumeProductListener: ConsumeProductListener?
    ) {

        // With a null sub or sku nothing runs and no listener callback fires.
        availableSub?.sku?.let { sku ->
            getProductDetail(sku, object : ProductDetailListener {
                override fun isSuccess(purchase: Purchase) {
                    // Consumes the purchase that the inventory query found for this sku.
                    mHelper?.consumeAsync(purchase, object : IabHelper.OnConsumeFinishedListener {
                        override fun onConsumeFinished(consumed: Purchase?, result: IabResult) {
                            if (result.isSuccess) {
                                // Reports the purchase from the query, not the consumed object
                                // passed to this callback.
                                consumeProductListener?.isSuccess(purchase)
                            } else {
                                consumeProductListener?.isFailure(result.message)
                            }
                        }
                    })
                }

                override fun isFailure(message: String) {
                    consumeProductListener?.isFailure(message)
                }
            })
        }
    }


    fun getProductDetail(
        sku: String?,
        productDetailListener: ProductDetailListener?
    ) {
        Log.e(TAG, "Starting getProductDetail.")
        val moreSkus = ArrayList<String>()
        // A null sku leaves the list empty, so the query still runs but looks up no extra sku.
        if (sku != null) {
            moreSkus.add(sku)
        }
        mHelper?.queryInventoryAsync(
            true,
            moreSkus,
            null,
            object : IabHelper.QueryInventoryFinishedListener {
                override fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory?) {
                    // A null result produces no callback to productDetailListener.
                    if (null != result) {
                        if (result.isFailure) {
                            // handle failure here
                            Log.e(TAG, "getProductDetail Failed to query inventory: $result")
                            productDetailListener?.isFailure(result.message)
                        } else {
                            Log.e(
                                TAG,
                                "getProductDetail Not Failed: " + inventory?.hasPurchase(sku)
                            )
                            if (null != productDetailListener) {
                                // On a successful query the inventory is dereferenced with !!, so
                                // a null inventory throws here inside the callback.
                                val purchase = inventory!!.getPurchase(sku)
                                productDetailListener.isSuccess(purchase)
                            }
                        }
                    }
                }
            })
    }

    fun onActivityResult(requestCode: Int?, resultCode: Int?, data: Intent?): Boolean {
        Log.d(TAG, "onActivityResult")
        // A null resultCode makes the elvis return false before the helper is called.
        return requestCode == Activity.RESULT_OK && requestCode == 10002 &&
            mHelper?.handleActivityResult(requestCode, resultCode ?: return false, data) ?: false
    }

    /**
     * After this the shared helper is null, so buyProduct and getProductDetail do nothing until a
     * helper exists again.
     */
    fun releasePurchase() {
        if (mHelper != null) {
            mHelper!!.disposeWhenFinished()
        }
        mHelper = null
        Log.e(TAG, "charkhune released: ")

    }

    /**
     * Each listener pairs a success callback with a failure callback that receives the message
     * from IabResult.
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

    interface ProductDetailListener {
        fun isSuccess(purchase: Purchase)
        fun isFailure(message: String)
    }

}
