/*
 * Wraps one paginated response: a count, the next and previous page URLs, and a page of Ugc items,
 * with Parcel support. The list is written as its size followed by each Ugc's own fields.
 * createFromParcel reads the size first and then that many Ugc records.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UgcFunItems(
    val count: Int,
    @SerializedName("next")
    val nextUrl: String?,
    @SerializedName("previous")
    val prevUrl: String?,
    @SerializedName("results")
    val ugcList: List<Ugc>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(nextUrl)
        parcel.writeString(prevUrl)
        // count comes from the response and is kept apart from this size, which alone controls how
        // many records the reader consumes.
        parcel.writeInt(ugcList.size)
        ugcList.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UgcFunItems> {
        override fun createFromParcel(parcel: Parcel): UgcFunItems {
            val count = parcel.readInt()
            val nextUrl = parcel.readString()
            val prevUrl = parcel.readString()
            val size = parcel.readInt()
            val ugcList = ArrayList<Ugc>(size)
            for (i in 0 until size) {
                ugcList.add(Ugc.CREATOR.createFromParcel(parcel))
            }
            return UgcFunItems(
                count,
                nextUrl,
                prevUrl,
                ugcList
            )
        }

        override fun newArray(size: Int): Array<UgcFunItems?> {
            return arrayOfNulls(size)
        }
    }
}
