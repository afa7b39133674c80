package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The wide feature image of a product, category or package in three densities.
 */
data class FeatureAvatar(
    @Expose
    @SerializedName("xxhdpi")
    var xxhdpi: String? = null,

    @Expose
    @SerializedName("xhdpi")
    var xhdpi: String? = null,

    @Expose
    @SerializedName("hdpi")
    var hdpi: String? = null
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must match the Parcel constructor: xxhdpi, xhdpi, then hdpi. Each may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xxhdpi)
        parcel.writeString(xhdpi)
        parcel.writeString(hdpi)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<FeatureAvatar> {
        override fun createFromParcel(parcel: Parcel): FeatureAvatar {
            return FeatureAvatar(parcel)
        }

        override fun newArray(size: Int): Array<FeatureAvatar?> {
            return arrayOfNulls(size)
        }
    }
}
