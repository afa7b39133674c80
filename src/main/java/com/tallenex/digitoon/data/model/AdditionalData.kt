/*
 * Carries device details sent under the os_version and platform_version_code keys. When no values
 * are given, they default to the running SDK level and a fixed code. Both fields are parcelled as
 * a 0/1 presence flag followed by the Int, and the Parcel constructor reads them in the same
 * order.
 */
package com.tallenex.digitoon.data.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalData(
    @SerializedName("os_version")
    var osVersion: Int? = Build.VERSION.SDK_INT,
    @SerializedName("platform_version_code")
    var platformVersionCode: Int? = 59099
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so the reader skips the second readInt for that
        // field.
        osVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        platformVersionCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData {
            return AdditionalData(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalData?> {
            return arrayOfNulls(size)
        }
    }

}
