/*
 * Carries device and push token registration fields as a Gson-serializable model that can also be
 * passed through an Android Parcel. The secondary constructor and writeToParcel follow one
 * protocol, writing and reading the fields in the same fixed order. The CREATOR companion lets
 * Android rebuild instances from that stream.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FcmTokenModel(

    @SerializedName("dg_id") var dgId: String? = null,
    @SerializedName("is_used_vpn") var isUsedVpn: Int? = null,
    @SerializedName("platform_name") var platformName: String? = null,
    @SerializedName("platform_version_code") var platformVersionCode: String? = null,
    @SerializedName("platform_version_name") var platformVersionName: String? = null,
    @SerializedName("os_name") var osName: String? = null,
    @SerializedName("os_version") var osVersion: String? = null,
    @SerializedName("is_rooted") var isRooted: Int? = null,
    @SerializedName("fcm_token") var fcmToken: String? = null,
    @SerializedName("google_advertising_id") var googleAdvertisingId: String? = null,
    @SerializedName("google_service_framework") var googleServiceFramework: String? = null,

) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, because any reordering shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dgId)
        if (isUsedVpn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isUsedVpn!!)
        }
        parcel.writeString(platformName)
        parcel.writeString(platformVersionCode)
        parcel.writeString(platformVersionName)
        parcel.writeString(osName)
        parcel.writeString(osVersion)
        if (isRooted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRooted!!)
        }
        parcel.writeString(fcmToken)
        parcel.writeString(googleAdvertisingId)
        parcel.writeString(googleServiceFramework)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FcmTokenModel> {
        override fun createFromParcel(parcel: Parcel): FcmTokenModel {
            return FcmTokenModel(parcel)
        }

        /**
         * Supplies empty slots for arrays of this type, and each element starts as null.
         */
        override fun newArray(size: Int): Array<FcmTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
