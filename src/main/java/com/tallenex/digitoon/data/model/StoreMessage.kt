/*
 * Carries one store message as Gson reads it from JSON, and implements Parcelable so it can be
 * passed between Android components.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so keys missing from the JSON stay null and the
 * class can be built with no arguments; the Parcelize plugin generates the parcel writing and
 * reading from these constructor properties.
 */
@Parcelize
data class StoreMessage(

    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("json_content")
    @Expose
    var jsonContent: JsonContentMessage? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("is_registered")
    @Expose
    var isRegistered: Boolean? = null,
    @SerializedName("is_purchased")
    @Expose
    var isPurchased: Boolean? = null,
    @SerializedName("is_purchased_expired")
    @Expose
    var isPurchasedExpired: Boolean? = null,
    @SerializedName("is_active_voucher")
    @Expose
    var isActiveVoucher: Boolean? = null,
    @SerializedName("count_show")
    @Expose
    var countShow: Int? = null,
    @SerializedName("date_added")
    @Expose
    var dateAdded: String? = null,
    @SerializedName("date_modify")
    @Expose
    var dateModify: String? = null,
    @SerializedName("store")
    @Expose
    var store: Int? = null,

    // operator
    @SerializedName("preferred_operator")
    @Expose
    var preferredOperator: List<Int>? = null) : Parcelable
