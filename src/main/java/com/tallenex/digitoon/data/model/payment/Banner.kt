/*
 * Holds one banner entry that Gson fills from JSON keys such as banner, link and position, and
 * passes it between Android components through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the six fields in the same order, and each nullable Int is encoded as a
 * presence flag followed by its value.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Banner(

    @field:SerializedName("banner")
    val banner: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("link")
    val link: String? = null,

    @field:SerializedName("position")
    val position: Int? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Parcelable {
    /**
     * Reads the flag first and reads the value only when the flag is nonzero, so a null id takes
     * one Int slot (0) and id = 7 takes two (1, 7).
     */
    private constructor(`in`: Parcel) : this(
        banner = `in`.readString(),
        description = `in`.readString(),
        id = if (`in`.readInt() == 0) null else `in`.readInt(),
        link = `in`.readString(),
        position = if (`in`.readInt() == 0) null else `in`.readInt(),
        title = `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(banner)
            writeString(description)
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(link)
            if (position == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(position)
            }
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable runtime looks
         * for it by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(`in`: Parcel): Banner {
                return Banner(
                    `in`
                )
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
