/*
 * Holds five optional strings that Gson maps from the JSON keys MTN, MCI, TCT, BANK and BAZAAR,
 * and that can be passed between Android components as a Parcelable.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties. Every property defaults to
 * null, so a JSON key that is absent leaves its property null.
 */
@Parcelize
data class SubAndVerify(
    @SerializedName("MTN")
    @Expose
    var mtn: String? = null,
    @SerializedName("MCI")
    @Expose
    var mci: String? = null,
    @SerializedName("TCT")
    @Expose
    var tct: String? = null,
    @SerializedName("BANK")
    @Expose
    var bank: String? = null,
    @SerializedName("BAZAAR")
    @Expose
    var bazaar: String? = null,
) : Parcelable
