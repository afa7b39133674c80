/*
 * Carries whether the player ad is active, written to a Parcel as a presence int followed by the
 * value only when it is set.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayerAd(
    // Player Active
    @SerializedName("active")
    var active: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested writeInt(1) runs before the outer call, so true writes 1 then 1, false writes
        // 1 then 0, and null writes just 0.
        parcel.writeInt(
            if (active == null) 0 else {
                parcel.writeInt(1)
                if (active!!) 1 else 0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerAd> {
        override fun createFromParcel(parcel: Parcel): PlayerAd {
            return PlayerAd(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlayerAd?> {
            return arrayOfNulls(size)
        }
    }
}
