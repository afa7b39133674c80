/*
 * Pairs a payment URL with its payment type and rescue flag; only url can be reassigned.
 */
package com.tallenex.digitoon.data.model.payment.browser

data class BrowserPurchaseModel(
    var url: String?,
    val isUserRescue: Boolean = false,
    val type: BrowserPaymentType
)
