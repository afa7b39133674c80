package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user who posted a UGC item, as shown under the story: name (or mobile) and avatar.
 */
data class UserUgc(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
) : Parcelable {

    /**
     * This order is the parcel format, and createFromParcel reads the four strings back in the
     * same order. writeString carries nulls through, so absent fields stay null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobile)
        parcel.writeString(avatar)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserUgc> {
        // Reads the four strings in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): UserUgc {
            return UserUgc(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserUgc?> {
            return arrayOfNulls(size)
        }
    }
}
