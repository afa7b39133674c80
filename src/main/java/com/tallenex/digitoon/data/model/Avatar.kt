/*
 * Holds one optional string per screen-density bucket under Gson keys of the same names, and
 * passes through a Parcel as five strings in a fixed order.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Avatar(
    @Expose
    @SerializedName("xxxdpi")
    var xxxdpi: String? = null,

    @Expose
    @SerializedName("xxhdpi")
    var xxhdpi: String? = null,

    @Expose
    @SerializedName("xhdpi")
    var xhdpi: String? = null,

    @Expose
    @SerializedName("hdpi")
    var hdpi: String? = null,

    @Expose
    @SerializedName("mdpi")
    var mdpi: String? = null
) : Parcelable {

    /**
     * Fills only the hdpi, xxhdpi and mdpi slots with the given string, leaving xxxdpi and xhdpi
     * null.
     */
    constructor(wowAvatar: String) : this() {
        this.hdpi = wowAvatar
        this.xxhdpi = wowAvatar
        this.mdpi = wowAvatar
    }

    /**
     * Reads in xxxdpi, xxhdpi, xhdpi, hdpi, mdpi order, the same as writeToParcel; the two must
     * change together, since the parcel carries no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xxxdpi)
        parcel.writeString(xxhdpi)
        parcel.writeString(xhdpi)
        parcel.writeString(hdpi)
        parcel.writeString(mdpi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(parcel)
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }

}
