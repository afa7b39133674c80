/*
 * Gson model of an audio or video file entry that is also Parcelable. writeToParcel encodes each
 * nullable Int as a presence flag followed by the value only when present, and the Parcel
 * constructor decodes the same sequence to restore nulls; CREATOR exposes that constructor to
 * Android.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvFileData(
    @SerializedName("id") var id :Int?,
    @SerializedName("length") var length :Int?,
    @SerializedName("name") var name :String?,
    @SerializedName("price") var price :Int?
): Parcelable {
    /**
     * Each flag read decides whether a value follows: with id null and length 5, the parcel holds
     * 0, 1, 5, so id becomes null and length 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The !! calls below are needed because var properties cannot be smart-cast after the null
        // check.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(length!!)
        }
        // The name is written without a flag since Parcel strings carry null themselves.
        parcel.writeString(name)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvFileData> {
        override fun createFromParcel(parcel: Parcel): AvFileData {
            return AvFileData(parcel)
        }

        override fun newArray(size: Int): Array<AvFileData?> {
            return arrayOfNulls(size)
        }
    }
}
