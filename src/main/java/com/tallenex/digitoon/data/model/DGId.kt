/*
 * Wraps the single dg_id string from JSON and parcels it as one nullable string, which CREATOR
 * reads back in one step.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DGId(
    @SerializedName("dg_id")
    var DGId: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DGId> {
        override fun createFromParcel(parcel: Parcel) = DGId(parcel.readString())
        override fun newArray(size: Int): Array<DGId?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null DGId is written as null and read back as null.
        parcel.writeString(DGId)
    }

    override fun describeContents() = 0
}
