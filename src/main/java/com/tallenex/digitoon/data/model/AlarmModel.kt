/*
 * Parcelable carrier of alarm settings: the Parcel constructor rebuilds an instance from exactly
 * the values writeToParcel wrote, and CREATOR lets Android recreate it from a Parcel.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

data class AlarmModel(
    var notificationCode: Int,
    var checkServiceState: Boolean,
    var isTrailTimerFinished: Boolean = false,
    var trialRemainTime: Long,
    var delay: Long,
): Parcelable {
    /**
     * Reads must follow writeToParcel's order (int, two flag ints, two longs); any reordering
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationCode)
        // Booleans travel as ints: true writes 1, and the constructor reads 1 != 0 back as true.
        parcel.writeInt(if (checkServiceState) 1 else 0)
        parcel.writeInt(if (isTrailTimerFinished) 1 else 0)
        parcel.writeLong(trialRemainTime)
        parcel.writeLong(delay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmModel> {
        override fun createFromParcel(parcel: Parcel): AlarmModel {
            return AlarmModel(parcel)
        }

        override fun newArray(size: Int): Array<AlarmModel?> {
            return arrayOfNulls(size)
        }
    }
}
