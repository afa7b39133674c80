/*
 * Holds a promotion's banner flag, image, length, priority and video, filled by Gson from the
 * matching JSON keys, and writes them to a Parcel for passing between Android components. The
 * Parcel constructor mirrors writeToParcel step by step, so the two must change together.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("banner")
    var banner: Boolean? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("length")
    var length: Long? = null,
    @SerializedName("priority")
    var priority: Int? = null,
    @SerializedName("video")
    var video: String? = null
) : Parcelable
{
    // The nullable Boolean takes two ints, a presence flag and then 1 or 0. For example, a false
    // banner is read from 1, 0, while an absent banner is a single 0.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val banner = banner
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (banner) 1 else 0)
        }
        parcel.writeString(img)
        val length = length
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // length is a Long, so after its flag it occupies a long slot and must be read back
            // with readLong.
            parcel.writeLong(length)
        }
        val priority = priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
