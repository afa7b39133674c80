/*
 * Holds an optional link and an active flag mapped from JSON, and parcels them as a string
 * followed by an int.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreInfo(

        @SerializedName("link")
        var link: String? = null,

        @SerializedName("is_active")
        var isActive: Boolean = false

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreInfo> {

            override fun createFromParcel(source: Parcel): MoreInfo {
                return MoreInfo(source)
            }

            override fun newArray(size: Int): Array<MoreInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes. The string is
     * read first because it was written first, so both sides must change together.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            (source.readInt() != 0)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(link)
            writeInt(if (isActive) 1 else 0)
        }
    }
}
