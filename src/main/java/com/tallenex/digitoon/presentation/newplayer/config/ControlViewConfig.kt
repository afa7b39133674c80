/*
 * Describes which player controls to add and whether the controller is the VOD or LIVE kind, and
 * passes that choice between Android components as a Parcelable. writeToParcel stores the enum
 * name and then six booleans as 1 or 0 ints, and the parcel constructor reads them back in that
 * same order, so adding or moving a field means changing both together.
 */
package com.tallenex.digitoon.presentation.newplayer.config

import android.os.Parcel
import android.os.Parcelable

data class ControlViewConfig(
    val controllerType: ControllerType = ControllerType.VOD,
    val addControlView: Boolean = true,
    val addSetting: Boolean = false,
    val addSubtitle: Boolean = false,
    val addLock: Boolean = false,
    val addMute: Boolean = false,
    val addBack: Boolean = false
) : Parcelable {
    /**
     * The enum travels by name, so "LIVE" maps back to ControllerType.LIVE, and a name with no
     * matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        ControllerType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(controllerType.name)
        parcel.writeInt(if (addControlView) 1 else 0)
        parcel.writeInt(if (addSetting) 1 else 0)
        parcel.writeInt(if (addSubtitle) 1 else 0)
        parcel.writeInt(if (addLock) 1 else 0)
        parcel.writeInt(if (addMute) 1 else 0)
        parcel.writeInt(if (addBack) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ControlViewConfig> {
        override fun createFromParcel(parcel: Parcel): ControlViewConfig {
            return ControlViewConfig(parcel)
        }

        override fun newArray(size: Int): Array<ControlViewConfig?> {
            return arrayOfNulls(size)
        }
    }

}
