/*
 * Describes a gesture spot with a type, a count and a list of indices, read from JSON by Gson and
 * passed between Android components as a Parcelable. Each nullable field goes into the parcel as a
 * 0 or 1 presence flag followed by its value. The Parcel constructor must read these in exactly
 * the order writeToParcel writes them.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Spot(
    @SerializedName("type")
    var type: GestureType? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("index")
    var index: List<Int>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels by name; reading uses valueOf, which throws if the name matches no
            // GestureType constant.
            dest.writeString(type?.name)
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count!!)
        }
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index!!.size)
            index!!.forEach {
                dest.writeInt(it)
            }
        }
    }

    /**
     * Mirrors writeToParcel; index [3, 7] arrives as flag 1, size 2, then 3 and 7.
     */
    constructor(parcel: Parcel) : this(
        type = if (parcel.readInt() == 0) null
        else GestureType.valueOf(parcel.readString()!!),
        count = if (parcel.readInt() == 0) null else parcel.readInt(),
        index = if (parcel.readInt() == 0) null
        else mutableListOf<Int>()
            .apply {
                repeat(parcel.readInt()) {
                    this.add(
                        parcel.readInt()
                    )
                }
            }
    )

    companion object CREATOR : Parcelable.Creator<Spot> {
        override fun createFromParcel(parcel: Parcel): Spot {
            return Spot(parcel)
        }

        override fun newArray(size: Int): Array<Spot?> {
            return arrayOfNulls(size)
        }
    }
}
