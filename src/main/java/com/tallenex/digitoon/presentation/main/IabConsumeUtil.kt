/*
 * Finishes a pending in-app purchase recorded in the payment preferences. start reads the stored
 * SKU and payment type, sets up the billing helper, queries the inventory for that SKU and reports
 * the purchase to the server through the payment repository. Only after the server succeeds does
 * it consume the purchase locally and clear both stored keys. Each step runs inside the callback
 * of the one before, so a failure at any stage stops the chain and leaves the stored values in
 * place. The helper is kept in mHelper so that dispose can release it.
 */
package com.tallenex.digitoon.presentation.main

import android.content.Context

import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.payment.iab.BazarConsumeBody
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.payment.util.IabHelper
import com.tallenex.digitoon.util.extensions.getAppPref

import okhttp3.ResponseBody

class IabConsumeUtil(private val context: Context,
                     private val paymentRepository: PaymentRepositoryImpl,
                     private val userRepository: UserRepositoryImpl) {
    private val TAG: String = "IabConsumeUtil"

    /**
     * Held between start and dispose. The nested callbacks reach it through safe calls, so once
     * dispose nulls it, any later steps are skipped.
     */
    var mHelper: IabHelper? = null

    fun start() {
        try {
            // The helper is created before the early returns below, so dispose still applies even
            // when nothing is pending.
            mHelper =
                IabHelper(context, "BAZAAR_RSA_PUBLIC_KEY_PLACEHOLDER")

            val preference = context.getAppPref().paymentPreference
            val lastSku: String = preference.getValue("KEY_PAYMENT_LAST_SKU", "") as String
            val paymentType = preference.getValue("KEY_PAYMENT_PAYMENT_TYPE", -1) as Int
            //skip this process if there is no pending consume
            if (lastSku.isEmpty()) return
            // Only payment type 8 is handled here. Any other stored type, including the default
            // -1, leaves the keys untouched.
            if (paymentType != 8) return

            mHelper?.startSetup { resultSetup ->
                //skip this process because sdk is unable to setup
                if (resultSetup.isFailure) return@startSetup
                mHelper?.queryInventoryAsync(true, listOf(lastSku)) { resultQuery, inventory ->
                    //skip this process if the inventory query failed or there is no purchase for this SKU
                    if (resultQuery.isFailure) return@queryInventoryAsync
                    // A null inventory or a SKU with no purchase ends the chain without clearing
                    // the keys.
                    val purchase = inventory?.getPurchase(lastSku) ?: return@queryInventoryAsync
                    // purchase.sku fills two fields of the body, and the two numeric values after
                    // it are the same on every request.
                    val bazarConsumeBody = BazarConsumeBody(
                        purchase.itemType,
                        purchase.packageName,
                        purchase.sku,
                        purchase.token,
                        purchase.sku,
                        59099,
                        "5.90.99-b"
                    )
                    paymentRepository.consumeBazarPurchase(bazarConsumeBody,
                        userRepository.token,
                        object : ApiResult<ResponseBody> {
                            override fun onSuccess(data: ResponseBody) {
                                try {
                                    // Consumption waits for the server's success, so the purchase
                                    // stays in the store inventory and can be queried again until
                                    // the server has recorded it.
                                    mHelper?.consumeAsync(purchase) { _, result ->
                                        try {
                                            if (result.isFailure) return@consumeAsync
                                            // The keys are reset to the same defaults that start
                                            // reads with, so the next start returns early.
                                            preference.putValue(
                                                "KEY_PAYMENT_LAST_SKU",
                                                ""
                                            )
                                            preference.putValue(
                                                "KEY_PAYMENT_PAYMENT_TYPE",
                                                -1
                                            )
                                        } catch (t: Throwable) {
                                            t.printStackTrace()
                                        }
                                    }
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }

                            override fun onError(apiError: ApiError) {

                            }
                        })

                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Nulling the field also keeps any callback still in flight from reaching the released helper.
     */
    fun dispose() {
        mHelper?.dispose()
        mHelper = null
    }
}
