/*
 * Holds the fields of a campaign watch report, named for JSON by Gson's SerializedName, and makes
 * them Parcelable so they can pass between Android components. The parcel constructor reads the
 * fields back in the exact order that writeToParcel writes them, and CREATOR exposes that
 * constructor to the framework.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignWatchRequestModel(
    @SerializedName("player_time") var playerTime: Int,
    @SerializedName("watched_length") var watchedLength: Int,
    @SerializedName("isp_name") var ispName: String,
    @SerializedName("platform") var platform: String,
    @SerializedName("platform_version_name") var platformVersionName: String,
    @SerializedName("platform_version_code") var platformVersionCode: Int,
    @SerializedName("stream_id") var streamId: String,
    @SerializedName("os_version") var osVersion: Int,
    @SerializedName("campaign") var campaignTitle: String
) : Parcelable {
    /**
     * Read order must mirror writeToParcel: two ints, three strings, int, string, int, string. Any
     * reordering shifts every later field, and each !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playerTime)
        parcel.writeInt(watchedLength)
        parcel.writeString(ispName)
        parcel.writeString(platform)
        parcel.writeString(platformVersionName)
        parcel.writeInt(platformVersionCode)
        parcel.writeString(streamId)
        parcel.writeInt(osVersion)
        parcel.writeString(campaignTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CampaignWatchRequestModel> {
        override fun createFromParcel(parcel: Parcel): CampaignWatchRequestModel {
            return CampaignWatchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<CampaignWatchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
