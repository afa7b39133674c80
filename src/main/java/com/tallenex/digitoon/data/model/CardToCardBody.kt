/*
 * Card-to-card payment request body; all four fields default to null, and Gson by default leaves
 * null fields out of the JSON.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class CardToCardBody(
    @SerializedName("card_number")
    var cardNumber: String? = null,
    @SerializedName("pay_date")
    var payDate: String? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("tracking_code")
    var trackingCode: Long? = null
)
