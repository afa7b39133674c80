/*
 * Holds which controller layout the player shows and which optional buttons it turns on, and
 * writes itself to a Parcel so it can be passed between Android components.
 */
package com.tallenex.digitoon.presentation.newplayer.core.controller

import android.os.Parcel
import android.os.Parcelable

data class ControllerConfig(
    val controllerType: ControllerType = ControllerType.VOD,
    val addControlView: Boolean = true,
    val addSetting: Boolean = false,
    val addSubtitle: Boolean = false,
    val addLock: Boolean = false,
    val addMute: Boolean = false,
    val addBack: Boolean = false
) : Parcelable {
    /**
     * Writes the type by enum name and each flag as 1 or 0. This field order must match the read
     * order in createFromParcel, or flags end up in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(controllerType.name)
        parcel.writeInt(if (addControlView) 1 else 0)
        parcel.writeInt(if (addSetting) 1 else 0)
        parcel.writeInt(if (addSubtitle) 1 else 0)
        parcel.writeInt(if (addLock) 1 else 0)
        parcel.writeInt(if (addMute) 1 else 0)
        parcel.writeInt(if (addBack) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Parcelable needs this CREATOR. createFromParcel rebuilds the config by position, and valueOf
     * throws if the stored name matches no ControllerType constant.
     */
    companion object CREATOR : Parcelable.Creator<ControllerConfig> {
        override fun createFromParcel(parcel: Parcel): ControllerConfig {
            return ControllerConfig(
                ControllerType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ControllerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
