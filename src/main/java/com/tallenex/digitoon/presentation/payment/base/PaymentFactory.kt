/*
 * Picks the payment flow for the gateway chosen in an OperatorPackage and returns it as an
 * IPayment. getIPayment first reports the gateway selection and then switches on the gateway id.
 * Most branches hand off to a PaymentBinder built from the same activity, package and navigator.
 * The card-to-card and Vandar branches go through the navigator, and an unknown or missing id
 * gives null.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import android.util.Log

import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.payment.PaymentNavigator
import com.tallenex.digitoon.presentation.payment.purchase.Vandar

private const val TAG = "PaymentFactory"

class PaymentFactory(
    private val activity: Activity,
    private val productPackage: ProductPackage,
    private val operatorPackage: OperatorPackage,
    private val navigator: PaymentNavigator?
) {
    /**
     * Error codes kept for the payment flows; each constant has a distinct value, covering 700 to
     * 712 plus -1.
     */
    companion object {
        const val UNKNOWN_ERROR_CODE = -1
        const val INSTALL_CHARKHUNE_ERROR_CODE = 702
        const val CONSUME_CHARKHUNE_ERROR_CODE = 703
        const val INSTALL_BAZAR_ERROR_CODE = 704
        const val CONSUME_BAZAR_ERROR_CODE = 705
        const val SKU_IS_EMPTY = 706
        const val INIT_BROWSER_ERROR_CODE = 707
        const val BROWSER_PAYMENT_CANCEL_CODE = 708
        const val NAVIGATOR_IS_NULL = 709
        const val ALREADY_PROCESS_STARTED_ERROR_CODE = 700
        const val CARD_TO_CARD_CANCEL_CODE = 701
        const val INSTALL_MYKET_ERROR_CODE = 710
        const val CONSUME_MYKET_ERROR_CODE = 711
        const val VANDAR_CANCEL_CODE = 712
    }

    /**
     * Lazy, so the binder is created only on first use and once per factory; the card-to-card and
     * unknown-id branches never build it.
     */
    private val paymentBinder by lazy {
        PaymentBinder(
            activity,
            productPackage,
            navigator
        )
    }

    /**
     * A null paymentType skips the selection event and falls to the else branch, returning null. A
     * repeated call sends the selection event again but reuses the same binder.
     */
    fun getIPayment(): IPayment? {
        Log.d(
            TAG,
            "getIPayment: operatorPackage.paymentType?.id= ${operatorPackage.paymentType?.id}"
        )
        operatorPackage.paymentType?.let { setGatewaySelectedEvent(activity, it) }
        // gateway ids as sent by the server
        return when (operatorPackage.paymentType?.id) {
            5 -> {
                Log.d(
                    TAG,
                    "getIPayment: CHARKHUNE_CODE"
                )
                paymentBinder.bindCharkhunePayment()
            }
            8 -> {
                Log.d(
                    TAG,
                    "getIPayment: BAZAR_CODE"
                )
                paymentBinder.bindBazarPayment()
            }
            22 -> {
                Log.d(
                    TAG,
                    "getIPayment: MYKET_CODE"
                )
                paymentBinder.bindMyketPayment()
            }
            16 -> {
                Log.d(
                    TAG,
                    "getIPayment: SADAD_CODE"
                )
                paymentBinder.bindSadadPayment()
            }
            2 -> {
                Log.d(
                    TAG,
                    "getIPayment: SHAPARAK_CODE"
                )
                paymentBinder.bindShaparakPayment()
            }
            20 -> {
                Log.d(
                    TAG,
                    "getIPayment: CARD_TO_CARD_CODE"
                )
                // The result is cast with as, so a null navigator yields null. A non-null result
                // that is not an IPayment throws ClassCastException.
                navigator?.goToCardToCardFragment() as IPayment?
            }
            24 -> {
                Log.d(
                    TAG,
                    "getIPayment: VANDAR_CODE"
                )
                // Because of the safe call, a null navigator short-circuits before
                // bindVandarPayment runs. Otherwise the bound payment must be a Vandar for the
                // cast to pass, and the fragment call's return value becomes the IPayment.
                navigator?.goToVandarBanksFragment(paymentBinder.bindVandarPayment() as Vandar) as IPayment?
            }
            else -> {
                Log.d(
                    TAG,
                    "getIPayment: null"
                )
                null
            }
        }
    }
}
