/*
 * Holds a set of nullable device, app and campaign attributes, each mapped by Gson to a snake_case
 * JSON key, and lets the same object travel through an Android Parcel. writeToParcel writes the
 * properties in constructor order, and Creator.createFromParcel reads them back by position in
 * that same order. Because of this, adding, removing or reordering a property means changing both
 * methods together, or every later read shifts. The two Int properties use a flag-then-value
 * layout, while strings rely on Parcel's own null handling.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DGIdRequestModel(

    @field:SerializedName("agent")
	var agent: String? = null,

    @field:SerializedName("cpu")
	var cpu: String? = null,

    @field:SerializedName("device_brand")
	var deviceBrand: String? = null,

    @field:SerializedName("device_language")
	var deviceLanguage: String? = null,

    @field:SerializedName("device_model")
	var deviceModel: String? = null,

    @field:SerializedName("device_uuid")
	var deviceUuid: String? = null,

    @field:SerializedName("fcm_token")
	var fcmToken: String? = null,

    @field:SerializedName("google_advertising_id")
	var googleAdvertisingId: String? = null,

    @field:SerializedName("google_service_framework")
	var googleServiceFramework: String? = null,

    @field:SerializedName("is_rooted")
	var isRooted: Int? = null,

    @field:SerializedName("is_used_vpn")
	var isUsedVpn: Int? = null,

    @field:SerializedName("os_name")
	var osName: String? = null,

    @field:SerializedName("os_version")
	var osVersion: String? = null,

    @field:SerializedName("platform_name")
	var platformName: String? = null,

    @field:SerializedName("platform_version_code")
	var platformVersionCode: String? = null,

    @field:SerializedName("platform_version_name")
	var platformVersionName: String? = null,

    @field:SerializedName("referrer")
	var referrer: String? = null,

    @field:SerializedName("screen_density")
	var screenDensity: String? = null,

    @field:SerializedName("screen_resolution")
	var screenResolution: String? = null,

    @field:SerializedName("timezone")
	var timezone: String? = null,

    @field:SerializedName("utm_campaign")
	var utmCampaign: String? = null,

    @field:SerializedName("utm_medium")
	var utmMedium: String? = null,

    @field:SerializedName("utm_source")
	var utmSource: String? = null
) : Parcelable {

    // The flags argument is not used. The write order here defines the layout that
    // createFromParcel reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(agent)
            writeString(cpu)
            writeString(deviceBrand)
            writeString(deviceLanguage)
            writeString(deviceModel)
            writeString(deviceUuid)
            writeString(fcmToken)
            writeString(googleAdvertisingId)
            writeString(googleServiceFramework)
            // nullable ints are written as a presence flag followed by the value
            if (isRooted == null) writeInt(0) else {
                writeInt(1)
                writeInt(isRooted!!)
            }
            if (isUsedVpn == null) writeInt(0) else {
                writeInt(1)
                writeInt(isUsedVpn!!)
            }
            writeString(osName)
            writeString(osVersion)
            writeString(platformName)
            writeString(platformVersionCode)
            writeString(platformVersionName)
            writeString(referrer)
            writeString(screenDensity)
            writeString(screenResolution)
            writeString(timezone)
            writeString(utmCampaign)
            writeString(utmMedium)
            writeString(utmSource)
        }
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an instance by passing values to the constructor by position. Each read has to
    // match the type and order of the matching write in writeToParcel.
    class Creator : Parcelable.Creator<DGIdRequestModel> {
        override fun createFromParcel(parcel: Parcel): DGIdRequestModel {
            return DGIdRequestModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with every element null. Parcel uses this when it
         * unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<DGIdRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DGIdRequestModel> = Creator()
    }
}
