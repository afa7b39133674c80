/*
 * Describes one box inside a message (a button, input or image), filled by Gson and parcelled
 * inline by Message. The fields are written and read in the same order. Nullable id and boxType
 * each get a 1 or 0 presence flag first. boxType crosses the parcel as its constant name, not as
 * its numeric value.
 */
package com.tallenex.digitoon.util.offermanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageBox(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("box_type") var boxType: BoxType? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("box_color") val boxColor: String? = null,
    @SerializedName("link") val link: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else BoxType.valueOf(parcel.readString() ?: "") },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With id 7 the writer emits 1, 7, and with no id it emits only 0, which the reader's flag
        // check expects.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } ?: parcel.writeInt(0)
        boxType?.let {
            parcel.writeInt(1)
            parcel.writeString(boxType!!.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(boxColor)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageBox> {
        override fun createFromParcel(parcel: Parcel): MessageBox = MessageBox(parcel)
        override fun newArray(size: Int): Array<MessageBox?> = arrayOfNulls(size)
    }
}
