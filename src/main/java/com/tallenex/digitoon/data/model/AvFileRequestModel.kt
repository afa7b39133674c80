/*
 * Holds nullable timing, traffic, network, platform and log fields that Gson maps to the JSON keys
 * in the annotations, and lets the object move between Android components as a Parcel.
 * writeToParcel and the Parcel constructor are a pair that walk the fields in the same declared
 * order. Each nullable number or nested object is preceded by an int flag: 0 for absent, 1 for
 * present. Strings go through writeString and readString, which carry null themselves. Adding,
 * removing or reordering a field must change both sides the same way, or later fields are read
 * from the wrong bytes.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AvFileRequestModel(
    @field:SerializedName("start_time") var startTime: Long?,
    @field:SerializedName("end_time") var endTime: Long?,
    @field:SerializedName("watched_length") var duration: Long?,
    @field:SerializedName("used_traffic") var usedTraffic: Long?,
    @field:SerializedName("isp_data") var isp: Isp?,
    @field:SerializedName("net_rate") var netRateId: Int?,
    @field:SerializedName("platform_version") var platformVersion: String? = "5.90.99-b",
    @field:SerializedName("user_platform") var userPlatform: String? = "Android",
    @field:SerializedName("additional_data") var additionalData: AdditionalData? = AdditionalData(),
    @field:SerializedName("log_details") var logDetails: LogDetails?,
    @field:SerializedName("player_time") var playerTime: Int?,
    @field:SerializedName("enc_data") var encryptedData:String? =null,
    @field:SerializedName("is_download") var isDownloaded:Boolean?=null
) : Parcelable {
    /**
     * Rebuilds the object by consuming the Parcel in exactly the write order, reading the flag int
     * first and the value only when the flag is 1. Primary-constructor defaults do not apply here,
     * so a parcel written with a null additionalData or null platform strings yields null, not the
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcelableCreator<Isp>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AdditionalData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LogDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()!=0
    ) {

    }

    /**
     * Writes each field as flag then value; for example, startTime = 1200 writes int 1 and long
     * 1200, while a null startTime writes only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }

        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime!!)
        }

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration!!)
        }

        if (usedTraffic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(usedTraffic!!)
        }

        if (isp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isp!!.writeToParcel(parcel, flags)
        }

        if (netRateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(netRateId!!)
        }

        // These have no flag, because writeString records null on its own, matching the bare
        // readString calls in the Parcel constructor.
        parcel.writeString(platformVersion)
        parcel.writeString(userPlatform)

        if (additionalData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalData!!.writeToParcel(parcel, flags)
        }

        // This uses the same 0/1 flag layout as the other blocks, though the branches are ordered
        // the other way round.
        if (logDetails != null) {
            parcel.writeInt(1)
            logDetails!!.writeToParcel(parcel, flags)
        }else
            parcel.writeInt(0)

        if (playerTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playerTime!!)
        }

        parcel.writeString(encryptedData)

        // The Boolean is stored as two ints, a presence flag and then 1 for true or 0 for false,
        // which the reader turns back with != 0.
        if (isDownloaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(isDownloaded!!) 1 else 0)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvFileRequestModel> {
        override fun createFromParcel(parcel: Parcel): AvFileRequestModel {
            return AvFileRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AvFileRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
