package com.tallenex.digitoon.presentation.payment

import android.content.Context
import android.util.Log
import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.data.model.Operator
import com.tallenex.digitoon.util.helper.AHelpEvent
import com.tallenex.digitoon.util.helper.AdTraceEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.MetrixEvent
import java.util.HashMap

private const val TAG = "PaymentEvent"

/**
 * firebase and ahelp
 * User selected a payment gateway
 */
fun setGatewaySelectedEvent(context: Context, operator: Operator) {
    // The operator id is turned into a string for Firebase but passed to AHelp unchanged.
    FirebaseEvent.with(context).selectGateway("payment gateway", operator.paymentType, "${operator.id}", operator.title)
    AHelpEvent.sendAHelpEvent(
        "GatewayOptionFragment",
        "payment gateway",
        operator.title,
        operator.paymentType,
        operator.id
    )
}

/**
 * firebase, ahelp, metrix and trace
 * Firebase addToCart event for charkhune
 * Metrix event for operator
 * Trace ad event for purchase flow Target
 */
fun setCharkhuneEvent(context: Context, sku: AvailableSub, userToken: String) {
    Log.d(TAG, "setCharkhuneEvent: sku: $sku ")
    // The same label is used for Firebase and AHelp so the two reports can be matched.
    setFirebaseAddToCartEvent(context, sku, "CHARKHUNE")
    setAhelpAddToCartEvent(sku, "CHARKHUNE", userToken)
    AdTraceEvent.AdTracePurchaseEvent()
    MetrixEvent.metrixOperatorPurchaseEvent()
}

/**
 * firebase, ahelp, metrix and trace
 * Firebase addToCart event for bazaar
 * Metrix purchase event
 * Trace ad event for purchase flow Target
 */
fun setBazaarEvent(context: Context, sku: AvailableSub, userToken: String) {
    Log.d(TAG, "setBazaarEvent: sku: $sku ")
    setFirebaseAddToCartEvent(context, sku, "BAZAAR")
    setAhelpAddToCartEvent(sku, "BAZAAR", userToken)
    AdTraceEvent.AdTracePurchaseEvent()
    // The left side is a fixed literal, so this test gives the same result on every call.
    if ("bazar" == "bank") {
        val param = HashMap<String?, String?>()
        param["method"] = sku.sku ?: ""
        MetrixEvent.bazarPurchaseEvent(param)
    } else
        MetrixEvent.metrixPurchaseEvent()
}

/**
 * firebase event
 * Firebase paymentFailure event for bazaar
 */
fun setBazarPaymentFailureEvent(context: Context, sku: AvailableSub, errorCode: Int) {
    // Unlike the bank failures, the payment type is passed as the literal "BAZAAR" rather than
    // through a parameter, so the method name here is always "bank_BAZAAR".
    Log.d(TAG, "setBazaarCancelEvent: ")
    FirebaseEvent.with(context).paymentFailureEvent(
        "bank_BAZAAR",
        sku.sku ?: "",
        sku.name ?: "",
        PaymentActivity.source,
        sku.price ?: 0,
        PaymentActivity.rescueId,
        "BAZAAR",
        errorCode
    )
}

/**
 * firebase event
 * Firebase paymentFailure event for sadad
 */
fun setSadadFailureEvent(context: Context, sku: AvailableSub, errorCode: Int) {
    setBankPaymentFailureEvent(context, sku, errorCode, "SADAD")
}

/**
 * firebase event
 * Firebase paymentFailure event for shaparak
 */
fun setShaparakFailureEvent(context: Context, sku: AvailableSub, errorCode: Int) {
    setBankPaymentFailureEvent(context, sku, errorCode, "Shaparak")
}

/**
 * metrix event
 */
fun setOnStartShaparakPurchaseEvent() {
    Log.d(TAG, "setOnStartShaparakPurchaseEvent")
    MetrixEvent.metrixShaparakStartEvent()
}

/**
 * firebase, metrix and trace
 * Firebase addToCart and bankPurchase event for sadad
 * Metrix event for shapark
 * Trace ad event for purchase flow Target
 */
fun setSadadSuccessEvent(context: Context, sku: AvailableSub, userToken: String) {
    setBankSuccessEvent(context, sku, userToken, "SADAD")
}

/**
 * firebase, metrix and trace
 * Firebase addToCart and bankPurchase event for shapark
 * Metrix event for shapark
 * Trace ad event for purchase flow Target
 */
fun setShaparakSuccessEvent(context: Context, sku: AvailableSub, userToken: String) {
    setBankSuccessEvent(context, sku, userToken, "Shaparak")
}

/**
 * firebase, ahelp, metrix and trace
 * Firebase addToCart event for mci
 * Metrix event for operator
 * Trace ad event for purchase flow Target
 */
fun setMciEvent(context: Context, sku: AvailableSub, userToken: String) {
    Log.d(TAG, "setMciEvent: sku: $sku ")
    setFirebaseAddToCartEvent(context, sku, "MCI In App Purchase")
    setAhelpAddToCartEvent(sku, "MCI In App Purchase", userToken)
    AdTraceEvent.AdTracePurchaseEvent()
    MetrixEvent.metrixOperatorPurchaseEvent()
}

/**
 * firebase, ahelp and metrix
 * Firebase freePackageConsume event
 * Metrix event for freePackage consume
 */
fun setFreePackageConsumedEvent(context: Context, sku: AvailableSub, userToken: String) {
    // Free package consumption is reported under the "BANK" payment type to both Firebase and
    // AHelp. AdTrace is not called, so no purchase is recorded there.
    setFirebaseFreePackageEvent(context, sku, "BANK")
    setAhelpAddToCartEvent(sku, "BANK", userToken)
    MetrixEvent.metrixFreePackageEvent()
}

/**
 * user trigger payment dialog in player
 */
fun setPlayerPaymentOfferEvent(context: Context, sku: AvailableSub) {
    setFirebasePlayerPaymentOfferEvent(context, sku)
    setAhelpPlayerPaymentOfferEvent(sku)
}

/**
 * event for discount and its result
 */
fun setDiscountEvent(context: Context, userId: Int, isSuccessFul: Boolean) {
    // Only Firebase is notified, and only whether the discount succeeded, along with the user id.
    FirebaseEvent.with(context).discountEvent(isSuccessFul, userId)
}

// --------------------------------------------------------------- private --------------------------------------------------------------- //

private fun setBankSuccessEvent(context: Context, sku: AvailableSub, userToken: String, paymentType: String) {
    Log.d(
        TAG,
        "setShaparakEvent: sku: $sku paymentType: $paymentType"
    )
    // Order matters for reporting: addToCart is sent before the bank purchase event, then AHelp,
    // AdTrace and the Metrix Shaparak purchase event. Both Sadad and Shaparak successes report to
    // the same Metrix Shaparak event.
    setFirebaseAddToCartEvent(context, sku, paymentType)
    setFirebaseBankPaymentEvent(context, sku, paymentType)
    setAhelpAddToCartEvent(sku, paymentType, userToken)
    AdTraceEvent.AdTracePurchaseEvent()
    MetrixEvent.metrixShaparakPurchaseEvent()
}

/**
 * Shared by the Sadad and Shaparak failure events, so the Firebase method name becomes "bank_"
 * plus the given payment type, for example "bank_SADAD" or "bank_Shaparak". Null sku, name and
 * price are sent as an empty string or zero instead of being dropped.
 */
private fun setBankPaymentFailureEvent(context: Context, sku: AvailableSub, errorCode: Int, paymentType: String) {
    Log.d(TAG, "setBankCancelEvent: paymentType: $paymentType")
    FirebaseEvent.with(context).paymentFailureEvent(
        "bank_$paymentType",
        sku.sku ?: "",
        sku.name ?: "",
        PaymentActivity.source,
        sku.price ?: 0,
        PaymentActivity.rescueId,
        paymentType,
        errorCode
    )
}

/**
 * Source and rescue id are read from shared PaymentActivity state when the event is sent, so they
 * must be set before any of these helpers run.
 */
private fun setFirebaseAddToCartEvent(context: Context, sku: AvailableSub, paymentType: String) {
    Log.d(TAG, "firebase event source: ${PaymentActivity.source} ")
    FirebaseEvent.with(context).addToCart(
        "bank_$paymentType",
        sku.sku ?: "",
        sku.name ?: "",
        PaymentActivity.source,
        sku.price ?: 0,
        PaymentActivity.rescueId,
        paymentType
    )
}

/**
 * The value sent is always zero because a free package has no charge, whatever price the sku
 * carries.
 */
private fun setFirebaseFreePackageEvent(context: Context, sku: AvailableSub, paymentType: String) {
    Log.d(TAG, "firebase event source: ${PaymentActivity.source} ")
    FirebaseEvent.with(context).freePackageConsume(
        "bank_$paymentType",
        sku.sku ?: "",
        sku.name ?: "",
        PaymentActivity.source,
        0
    )
}

/**
 * The price is widened to Long with a default of zero, and a missing price unit is sent as an
 * empty string, so this call never receives null.
 */
private fun setAhelpAddToCartEvent(sku: AvailableSub, paymentType: String, userToken: String) {
    AHelpEvent.sendAHelpPurchaseEvent(
        sku.sku ?: "",
        sku.price?.toLong() ?: 0L,
        userToken,
        sku.priceUnit ?: "",
        paymentType
    )
}

/**
 * A missing sku id is reported as zero, so the event is still sent.
 */
private fun setFirebasePlayerPaymentOfferEvent(context: Context, sku: AvailableSub) {
    Log.d(TAG, "firebase player event sku: ${sku.id ?: 0} source is: ${PaymentActivity.source}")
    FirebaseEvent.with(context).paymentOffer(
        "PAYMENT_IN_PLAYER",
        "CLICK",
        sku.id ?: 0,
        0
    )
}

private fun setAhelpPlayerPaymentOfferEvent(sku: AvailableSub) {
    Log.d(TAG, "Ahelp player event sku: ${sku.id ?: 0} ")
    AHelpEvent.sendAHelpEvent(
        "PRESENT_OFFER",
        "PAYMENT_IN_PLAYER",
        "CLICK",
        "PAYMENT_IN_PLAYER",
        sku.id ?: 0
    )
}

private fun setFirebaseBankPaymentEvent(context: Context, sku: AvailableSub, paymentType: String) {
    Log.d(TAG, "firebase bank event source: ${PaymentActivity.source} ")
    FirebaseEvent.with(context).bankPurchaseEvent(
        "bank_$paymentType",
        sku.sku ?: "",
        sku.name ?: "",
        PaymentActivity.source,
        sku.price ?: 0,
        PaymentActivity.rescueId
    )
}
