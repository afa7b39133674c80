/*
 * Holds a set of URL strings mapped from JSON by Gson and made Parcelable so it can travel in
 * Bundles and Intents. writeToParcel writes the eight fields in declaration order, and the Parcel
 * constructor reads them back by position in that same order. Adding, removing or reordering a
 * field needs the same change in both places.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticUrls(
    @SerializedName("about_us") var aboutUs: String?,
    @SerializedName("landing_picture") var landingPicture: String?,
    @SerializedName("landing_video") var landingVideo: String?,
    @SerializedName("parent_link") var parentLink: String?,
    @SerializedName("report_form") var reportForm: String?,
    @SerializedName("support") var support: String?,
    @SerializedName("used_traffic") var usedTraffic: String?,
    @SerializedName("app_tv_download_url") var appTvDownloadUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a missing URL comes back as null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aboutUs)
        dest.writeString(landingPicture)
        dest.writeString(landingVideo)
        dest.writeString(parentLink)
        dest.writeString(reportForm)
        dest.writeString(support)
        dest.writeString(usedTraffic)
        dest.writeString(appTvDownloadUrl)
    }

    companion object CREATOR : Parcelable.Creator<StaticUrls> {
        override fun createFromParcel(parcel: Parcel): StaticUrls {
            return StaticUrls(parcel)
        }

        override fun newArray(size: Int): Array<StaticUrls?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional; each readString must line up with the matching writeString above.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
}
