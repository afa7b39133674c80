/*
 * Holds a child profile that Gson fills from snake_case JSON keys and that Android components pass
 * around as a Parcelable. A Parcel stores values without names, so writeToParcel and the Parcel
 * constructor must keep the same field order and encodings. CREATOR rebuilds instances through
 * that constructor.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Child(
    @SerializedName("avatar") var avatar: String? = "",
    @SerializedName("date_of_birth") var dateOfBirth: String? = "",
    @SerializedName("gender") var gender: String? = "",
    @SerializedName("id") var id: Int = 0,
    @SerializedName("is_active") var isActive: Boolean? = false,
    @SerializedName("limit_age_id") var limitAgeId: Int = -1,
    @SerializedName("nickname") var nickname: String? = "",
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. For isActive, a zero marker gives null
     * and reads no value int; otherwise the next int gives true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeInt(id)
        // Presence marker first, then the value when present
        val active = isActive
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        parcel.writeInt(limitAgeId)
        parcel.writeString(nickname)
        // isSelected is written last as 1 or 0, which matches the final readInt in the
        // constructor.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            return Child(parcel)
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }
}
