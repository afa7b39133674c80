/*
 * Holds a message and a list of button labels mapped from JSON, parcelled as a string followed by
 * a string list.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadError (

    @SerializedName("message" )
    var message : String? = null,

    @SerializedName("buttons" )
    var buttons : List<String>? = null

    ): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If `message` is written after the list, reading breaks, because `createFromParcel` expects
     * the string first.
     */
    override fun writeToParcel(pc: Parcel, flag: Int) {
        pc.writeString(message)
        pc.writeStringList(buttons)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadError> = object :
            Parcelable.Creator<DownloadError> {
            override fun createFromParcel(pc: Parcel): DownloadError {
                // A null `buttons` list written by `writeStringList` reads back as null from
                // `createStringArrayList`.
                return DownloadError(pc.readString(), pc.createStringArrayList())
            }

            override fun newArray(size: Int) = arrayOfNulls<DownloadError>(size)
        }
    }

}
