/*
 * Holds one operator entry read from JSON by Gson and passed between Android components as a
 * Parcelable; every field is nullable and defaults to null, so an absent JSON key leaves that
 * property null.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * be one the plugin can write to a Parcel.
 */
@Parcelize
data class AppOperator(
        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("payment_type")
        @Expose
        var paymentType: Operator? = null,

        @SerializedName("products")
        @Expose
        var products: List<AvailableSub>? = null,

        @SerializedName("json_content")
        @Expose
        var jsonContent: JsonContent? = null,

        @SerializedName("operator")
        @Expose
        var operator: String? = null,

        @SerializedName("position")
        @Expose
        var position: Int? = null
) : Parcelable
