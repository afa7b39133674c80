/*
 * Holds a privacy link and its title from JSON and parcels them as two strings, which
 * createFromParcel reads back in the same order.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Privacy(
    @SerializedName("privacy_link")
    var privacyLink: String? = null,

    @SerializedName("privacy_title")
    var privacyTitle: String? = null,

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Either string may be null, and writeString and readString carry that null across.
        parcel.writeString(privacyLink)
        parcel.writeString(privacyTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Privacy> {
        override fun createFromParcel(parcel: Parcel): Privacy {
            return Privacy(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<Privacy?> {
            return arrayOfNulls(size)
        }
    }
}
