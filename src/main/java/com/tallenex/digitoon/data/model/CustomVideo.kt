/*
 * Describes how to request a video, as Gson parses it from JSON keys such as api_address and
 * api_param1, and passes it between Android components as a Parcelable. Writing and reading must
 * keep the same field order.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomVideo (
    @SerializedName("login")
    @Expose
    var loginRequired: Boolean? = false,

    @SerializedName("type")
    @Expose
    var requestType: String? = null,

    @SerializedName("api_address")
    @Expose
    var apiAddress: String? = null,

    @SerializedName("api_method")
    @Expose
    var apiMethod: String? = null,

    @SerializedName("api_param1")
    @Expose
    var paramKey: String? = null,

    @SerializedName("api_param1_value")
    @Expose
    var paramValue: String? = null,

    @SerializedName("fix_url1")
    @Expose
    var fixUrl: String? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomVideo> {
        override fun createFromParcel(parcel: Parcel): CustomVideo {
            return CustomVideo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Writes the marker and then the Boolean as an int, because createFromParcel expects
            // this pair first.
            loginRequired?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(requestType)
            writeString(apiAddress)
            writeString(apiMethod)
            writeString(paramKey)
            writeString(paramValue)
            writeString(fixUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
