/*
 * Pairs a mutable, nullable url with an AvailableSub and a BrowserPaymentType; isUserRescue
 * defaults to false.
 */
package com.tallenex.digitoon.data.model

import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType

data class BrowserPaymentModel(
    var url: String?,
    val sku: AvailableSub?,
    val isUserRescue: Boolean = false,
    val type: BrowserPaymentType
)
