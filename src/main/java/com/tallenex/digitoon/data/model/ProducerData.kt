/*
 * Carries a producer's id and name, filled by Gson from the JSON keys "id" and "name", and moves
 * them between Android components as a Parcelable whose write order and read order must match
 * field for field.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProducerData(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String? = ""


) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the presence flag is consumed before the id, and
     * the id is read only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProducerData> {
        override fun createFromParcel(parcel: Parcel): ProducerData {
            return ProducerData(parcel)
        }

        override fun newArray(size: Int): Array<ProducerData?> {
            return arrayOfNulls(size)
        }
    }
}
