/*
 * Reports payment lifecycle events to several analytics helpers: gateway choice, purchase success,
 * payment failure, free-package use and discount results. Public per-gateway functions feed
 * private builders that turn a ProductPackage into event arguments. The builders read the purchase
 * origin and target from PaymentActivity.source and PaymentActivity.targetId, so those must be set
 * before any event is sent. Null package fields become defaults: sku, name and price unit turn
 * into empty strings and price into 0. Firebase event names prefix the gateway label with
 * "bazar_", so a SADAD bank payment is named "bazar_SADAD".
 */
package com.tallenex.digitoon.presentation.payment.base

import android.content.Context
import android.util.Log

import com.tallenex.digitoon.data.model.payment.PaymentType
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.util.helper.AHelpEvent
import com.tallenex.digitoon.util.helper.AdTraceEventHelper
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.MetrixEvent

import java.util.HashMap

private val TAG = "PaymentEvent"
/**
 * Sends the selection to Firebase, with the gateway id as a string, and to AHelpEvent under the
 * "GatewayOptionFragment" screen name, passing the same title and type.
 */
fun setGatewaySelectedEvent(context: Context, operator: PaymentType) {
    FirebaseEvent.with(context).selectGateway(
        "payment gateway",
        operator.paymentType,
        operator.id.toString(),
        operator.title
    )
    AHelpEvent.sendAHelpEvent(
        "GatewayOptionFragment",
        "payment gateway", operator.title,
        operator.paymentType,
        operator.id
    )
}

/**
 * A store-purchase success fans out to four trackers: a Firebase add-to-cart, an AHelp purchase
 * carrying the user token, an AdTrace purchase and a Metrix operator purchase.
 */
fun setCharkhuneSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    Log.d(
        TAG,
        "setCharkhuneSuccessEvent() called with: context = $context, productPackage = $productPackage"
    )
    setFirebaseAddToCartEvent(context, productPackage, "CHARKHUNE")
    setAhelpAddToCartEvent(productPackage, "CHARKHUNE", userToken)
    AdTraceEventHelper.adTracePurchaseEvent()
    MetrixEvent.metrixOperatorPurchaseEvent()
}

fun setCharkhunePaymentFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int
) {
    Log.d(
        TAG,
        "setCharkhunePaymentFailureEvent() called with: context = $context, productPackage = $productPackage, errorCode = $errorCode"
    )
    // Failures reach Firebase only; the gateway label appears both inside the event name and as
    // its own argument, next to the caller's error code.
    FirebaseEvent.with(context).paymentFailureEvent(
        "bazar_CHARKHUNE",
        productPackage.sku ?: "",
        productPackage.name ?: "",
        PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId, "CHARKHUNE", errorCode
    )
}

/**
 * Same fan-out as the other store successes, except that Metrix gets bazarPurchaseEvent with a
 * one-entry map whose "method" key holds the SKU, for example {"method" -> ""} when the SKU is
 * null.
 */
fun setBazaarSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    Log.d(
        TAG,
        "setBazaarSuccessEvent() called with: context = $context, productPackage = $productPackage"
    )
    setFirebaseAddToCartEvent(context, productPackage, "BAZAAR")
    setAhelpAddToCartEvent(productPackage, "BAZAAR", userToken)
    AdTraceEventHelper.adTracePurchaseEvent()
    val map = HashMap<String, String>()
    map["method"] = productPackage.sku ?: ""
    MetrixEvent.bazarPurchaseEvent(map)
}

fun setBazarPaymentFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int
) {
    Log.d(
        TAG,
        "setBazaarCancelEvent: "
    )
    FirebaseEvent.with(context).paymentFailureEvent(
        "bazar_BAZAAR",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId, "BAZAAR", errorCode
    )
}

/**
 * Unlike the other store successes, no Metrix event is sent here.
 */
fun setMyketSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    Log.d(
        TAG,
        "setMyketSuccessEvent() called with: context = $context, productPackage = $productPackage"
    )
    setFirebaseAddToCartEvent(context, productPackage, "MYKET")
    setAhelpAddToCartEvent(productPackage, "MYKET", userToken)
    AdTraceEventHelper.adTracePurchaseEvent()
}

fun setMyketPaymentFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int
) {
    Log.d(
        TAG,
        "setMyketPaymentFailureEvent: "
    )
    FirebaseEvent.with(context).paymentFailureEvent(
        "bazar_MYKET",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId, "MYKET", errorCode
    )
}

/**
 * SADAD and Shaparak successes share setBankSuccessEvent, so both end in
 * metrixShaparakPurchaseEvent and differ only in the label passed on.
 */
fun setSadadSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    setBankSuccessEvent(context, productPackage, userToken, "SADAD")
}

fun setSadadFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int
) {
    setBankPaymentFailureEvent(context, productPackage, errorCode, "SADAD")
}

fun setShaparakSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    setBankSuccessEvent(context, productPackage, userToken, "Shaparak")
}

/**
 * Vandar success skips the Firebase add-to-cart and AdTrace calls. Firebase gets a dedicated
 * Vandar purchase event carrying the bank code, while AHelp still gets the usual purchase event
 * labelled "Vandar".
 */
fun setVandarSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    bankCode: String,
    userToken: String
) {
    setFirebaseVandarPaymentEvent(context, productPackage, bankCode)
    setAhelpAddToCartEvent(
        productPackage,
        "Vandar",
        userToken
    )
    MetrixEvent.metrixVandarPurchaseEvent()
}

/**
 * A consumed free package is labelled "BANK". Firebase receives a fixed value of 0.0, but the
 * AHelp purchase event still carries the package's own price.
 */
fun setFreePackageConsumedEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String
) {
    setFirebaseFreePackageEvent(context, productPackage, "BANK")
    setAhelpAddToCartEvent(productPackage, "BANK", userToken)
    MetrixEvent.metrixFreePackageEvent()
}

/**
 * Vandar failures use a separate Firebase event because they carry the bank code in place of a
 * gateway label.
 */
fun setVandarFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    bankCode: String,
    errorCode: Int
) {
    setVandarPaymentFailureEvent(context, productPackage, errorCode, bankCode)
}

fun setShaparakFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int
) {
    setBankPaymentFailureEvent(context, productPackage, errorCode, "Shaparak")
}

/**
 * Start events go to Metrix alone and carry no package data.
 */
fun setOnStartBankPurchaseEvent() {
    MetrixEvent.metrixShaparakStartEvent()
}

fun setOnStartVandarPurchaseEvent() {
    MetrixEvent.metrixVandarStartEvent()
}

/**
 * Bank success sends two Firebase events, the generic add-to-cart and a bank purchase event,
 * before the AHelp, AdTrace and Metrix calls.
 */
private fun setBankSuccessEvent(
    context: Context,
    productPackage: ProductPackage,
    userToken: String,
    paymentType: String
) {
    Log.d(
        TAG,
        "setShaparakEvent: productOperator: _root_ide_package_.com.tallenex.digitoon.data.model.payment.ProductOperator paymentType: $paymentType"
    )
    setFirebaseAddToCartEvent(context, productPackage, paymentType)
    setFirebaseBankPaymentEvent(context, productPackage, paymentType)
    setAhelpAddToCartEvent(productPackage, paymentType, userToken)
    AdTraceEventHelper.adTracePurchaseEvent()
    MetrixEvent.metrixShaparakPurchaseEvent()
}

/**
 * Same payload as the store failures, with the event name built from the label; "Shaparak" gives
 * "bazar_Shaparak".
 */
private fun setBankPaymentFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int,
    paymentType: String
) {
    Log.d(
        TAG,
        "setBankCancelEvent: paymentType: $paymentType"
    )
    FirebaseEvent.with(context).paymentFailureEvent(
        "bazar_$paymentType",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId,
        paymentType,
        errorCode
    )
}

private fun setVandarPaymentFailureEvent(
    context: Context,
    productPackage: ProductPackage,
    errorCode: Int,
    bankCode: String
) {
    FirebaseEvent.with(context).vandarFailureEvent(
        "bazar_Vandar",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId,
        bankCode,
        errorCode
    )
}

/**
 * Used by the store and bank success paths but not by Vandar or the free package. The value sent
 * is the package price, or 0.0 when the price is null.
 */
private fun setFirebaseAddToCartEvent(
    context: Context,
    productPackage: ProductPackage,
    paymentType: String
) {
    Log.d(
        TAG,
        "firebase event source: "
                + PaymentActivity.source + " "
    )
    FirebaseEvent.with(context).addToCart(
        "bazar_$paymentType",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId, paymentType
    )
}

private fun setFirebaseFreePackageEvent(
    context: Context,
    productPackage: ProductPackage,
    paymentType: String
) {
    Log.d(
        TAG,
        "firebase event source: "
                + PaymentActivity.source + " "
    )
    FirebaseEvent.with(context).freePackageConsume(
        "bazar_$paymentType",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        0.0
    )
}

private fun setAhelpAddToCartEvent(
    productPackage: ProductPackage,
    paymentType: String,
    userToken: String
) {
    AHelpEvent.sendAHelpPurchaseEvent(
        productPackage.sku ?: "",
        productPackage.price?.toLong() ?: 0L,
        userToken,
        productPackage.priceUnit ?: "",
        paymentType
    )
}

private fun setFirebaseBankPaymentEvent(
    context: Context,
    productPackage: ProductPackage,
    paymentType: String
) {
    Log.d(
        TAG,
        "firebase bank event source: "
                + PaymentActivity.source + " "
    )
    FirebaseEvent.with(context).bankPurchaseEvent(
        "bazar_$paymentType",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId
    )
}

private fun setFirebaseVandarPaymentEvent(
    context: Context,
    productPackage: ProductPackage,
    bankCode: String
) {
    Log.d(
        TAG,
        "firebase vandar event source: "
                + PaymentActivity.source + " "
    )
    FirebaseEvent.with(context).vandarPurchaseEvent(
        "bazar_Vandar",
        productPackage.sku ?: "",
        productPackage.name ?: "", PaymentActivity.source,
        productPackage.price?.toDouble() ?: 0.0,
        PaymentActivity.targetId, bankCode
    )
}

/**
 * Forwards only the result flag and user id; no package data or PaymentActivity state is read.
 */
fun setDiscountEvent(
    context: Context,
    userId: Int,
    isSuccessFul: Boolean
) {
    FirebaseEvent.with(context).discountEvent(isSuccessFul, userId)
}
