/*
 * Base for in-app-billing payments. Subclasses supply purchase, subscription, inventory query and
 * consume. startPurchase reads the product package and routes to one of them.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.util.extensions.isNullOrFalse

abstract class BaseIabPayment(private val activity: Activity,
                              private val productPackage: ProductPackage) : IPayment {

    abstract fun purchase(sku:String, callback: PaymentCallback<Purchase, PaymentErrorModel>)

    abstract fun subscription(sku:String, callback: PaymentCallback<Purchase, PaymentErrorModel>)

    abstract fun getQueryInventory(sku:String, callback: PaymentCallback<Purchase, PaymentErrorModel>)

    abstract fun consumePurchase(purchase: Purchase, callback: PaymentCallback<Purchase, PaymentErrorModel>)

    override fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        val sku:String? = productPackage.sku

        if (sku != null) {
            // A null or false isRenew means a one-time purchase, and true means a subscription.
            if (productPackage.isRenew.isNullOrFalse()) {
                purchase(sku, callback)
            } else {
                subscription(sku, callback)
            }
        } else {
            // Without a SKU nothing can be bought, so the callback gets error code 706 with a
            // string resource, and neither purchase path runs.
            callback.onError(PaymentErrorModel(706, R.string.fail_sku_is_empty))
        }
    }
}
