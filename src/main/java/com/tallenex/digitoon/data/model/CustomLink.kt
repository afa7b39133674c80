/*
 * Holds one link record that Gson fills from JSON keys such as link_type and picture_link, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order and format. If either
 * side changes alone, the values shift into the wrong fields.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomLink(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("link")
    @Expose
    var link: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("link_type")
    @Expose
    var controllerType: Int? = null,

    @SerializedName("provider")
    @Expose
    var provider: String? = null,

    @SerializedName("picture_link")
    @Expose
    var imageUrl: String? = null
) : Parcelable {
    /**
     * Leaves id, message and imageUrl null and sets only the four given fields.
     */
    constructor(name: String, link: String, controllerType : Int, provider: String)
            : this(null, name, link, null, controllerType, provider, null)

    constructor(link: String) : this(null, link, null, null, null, null, null)

    companion object CREATOR : Parcelable.Creator<CustomLink> {
        override fun createFromParcel(parcel: Parcel): CustomLink {
            // Reads the fields back in the order writeToParcel wrote them. Each nullable Int comes
            // as a marker int, where 0 means null, followed by the value only when the marker is
            // 1. For example, an id of 5 is read from 1,5 and a null id from a lone 0.
            return CustomLink(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(name)
            writeString(link)
            writeString(message)
            // Uses the same marker scheme as id, so a null controllerType takes one int and a set
            // one takes two.
            controllerType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(provider)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
