/*
 * Parcelable Gson model holding an sku, its price and title, verify and phone texts and a short
 * code, all nullable and null by default.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OperatorInfo(
    @SerializedName("sku")
    @Expose
    var sku: String? = null,

    @SerializedName("price")
    @Expose
    var price: Int? = null,

    @SerializedName("skuTitle")
    @Expose
    var skuTitle: String? = null,

    @SerializedName("verifyText")
    @Expose
    var verifyText: String? = null,

    @SerializedName("phoneText")
    @Expose
    var phoneText: String? = null,

    @SerializedName("short_code")
    @Expose
    var shortCode: String? = null
) : Parcelable
