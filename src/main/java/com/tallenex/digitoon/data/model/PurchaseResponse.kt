/*
 * Models the reply to a purchase request, with error code, device registration, message, payment
 * status and confirmation, each nullable so absent keys read as null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    @SerializedName("error")
    @Expose
    var error: Int?=null,
    @SerializedName("device_registered")
    @Expose
    var deviceRegistered: Boolean?=null,
    @SerializedName("message")
    @Expose
    var message: String?=null,
    @SerializedName("payment_status")
    @Expose
    var paymentStatus: Int?=null,
    @SerializedName("confirmed_payment")
    @Expose
    var confirmedPayment: Boolean?=null
)
