/*
 * Contract for every payment method: initialize with token, mobile number, discount code and
 * payload, report events, start a purchase and release resources.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.content.Intent
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.iab.Purchase

interface IPayment {
    fun initialization(token:String = "", mobileNum:String = "", discountCode:String, callback: PaymentCallback<String, PaymentErrorModel>, payload:String)

    fun setSuccessEvent(token:String)

    fun setFailureEvent(errorCode: Int)

    fun setCancelEvent(errorCode: Int)

    fun release()

    fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>)

    /**
     * consume and onActivityResult do nothing by default; override them only where needed.
     */
    fun consume(sku:String, callback: PaymentCallback<Purchase, PaymentErrorModel>) {

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
