/*
 * Gson body with a can_debt flag and a payment type under the "Payment_type" key.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MciPaymentBody(
    @Expose
    @SerializedName("can_debt")
    var canDebt: Boolean? = null,
    @Expose
    @SerializedName("Payment_type")
    var paymentType: String? = null
)
