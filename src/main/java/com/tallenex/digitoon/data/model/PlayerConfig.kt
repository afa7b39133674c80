/*
 * Holds two optional player switches, brightness control and volume control. Each is parcelled as
 * a presence int plus a value when set, and createFromParcel reads them back in the same order.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayerConfig(

    @SerializedName("brightness_control")
    var hasBrightnessControl: Boolean? = null,

    @SerializedName("volume_control")
    var hasVolumeControl: Boolean? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs first, so brightness true with volume null produces the ints
        // 1, 1, 0.
        parcel.writeInt(
            if (hasBrightnessControl == null) 0 else {
                parcel.writeInt(1)
                if (hasBrightnessControl!!) 1 else 0
            }
        )
        parcel.writeInt(
            if (hasVolumeControl == null) 0 else {
                parcel.writeInt(1)
                if (hasVolumeControl!!) 1 else 0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerConfig> {
        override fun createFromParcel(parcel: Parcel): PlayerConfig {
            return PlayerConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
