/*
 * Carries an operator's payment-type title and description plus agreement text and link, read from
 * the JSON keys named in the annotations.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OperatorExtraData(
        @SerializedName("payment_type_title")
        @Expose
        var paymentTypeTitle: String? = null,
        @SerializedName("payment_type_description")
        @Expose
        var paymentTypeDescription: String? = null,
        @SerializedName("agreement_text")
        @Expose
        var agreementText: String? = null,
        @SerializedName("agreement_link")
        @Expose
        var agreementLink: String? = null):Parcelable
