/*
 * Holds a trial gift's id and video string for Gson and Parcel transport. The order writeToParcel
 * uses (id flag, id, video) must match the reads in createFromParcel.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrialGift(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("video")
    @Expose
    var video: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val giftId = id
        if (giftId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(giftId)
        }
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrialGift> {
        override fun createFromParcel(parcel: Parcel): TrialGift {
            // Arguments are evaluated left to right, so the flag is read first and the id is read
            // only when the flag is 1. A null id takes up one int, not two.
            return TrialGift(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TrialGift?> {
            return arrayOfNulls(size)
        }
    }
}
