/*
 * Builds the IPayment for each gateway from one shared activity, product package and navigator.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.payment.PaymentNavigator
import com.tallenex.digitoon.presentation.payment.purchase.Bazar
import com.tallenex.digitoon.presentation.payment.purchase.Sadad
import com.tallenex.digitoon.presentation.payment.purchase.Shaparak
import com.tallenex.digitoon.presentation.payment.purchase.Vandar

class PaymentBinder(private val activity: Activity,
                    private val productPackage: ProductPackage,
                    private val navigator: PaymentNavigator?) {

    fun bindShaparakPayment(): IPayment = Shaparak(activity, productPackage, navigator)

    fun bindSadadPayment(): IPayment = Sadad(activity, productPackage, navigator)

    /**
     * This implementation is built without the navigator.
     */
    fun bindBazarPayment(): IPayment = Bazar(activity, productPackage)

    /**
     * Always returns null, so callers of the nullable type must handle the missing implementation.
     */
    fun bindMyketPayment(): IPayment?  {
        return null
    }

    fun bindVandarPayment(): IPayment? = Vandar(activity, productPackage, navigator)

    /**
     * Also always null, like bindMyketPayment.
     */
    fun bindCharkhunePayment(): IPayment?  {
        return null
    }
}
