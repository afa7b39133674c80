/*
 * Holds one chosen answer and its text, mapped by Gson and carried in a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserAnswer(
    @SerializedName("answer")
    val answer: Int?,
    @SerializedName("text")
    var text:String
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0/1 presence flag, followed by the value when present
        val answer = answer
        if (answer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answer)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAnswer> {
        override fun createFromParcel(parcel: Parcel): UserAnswer {
            return UserAnswer(parcel)
        }

        override fun newArray(size: Int): Array<UserAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
