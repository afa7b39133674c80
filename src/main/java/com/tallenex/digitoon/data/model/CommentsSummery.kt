/*
 * Carries a comment score and count from JSON and lets them travel inside an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on order: score first, then count, each as
 * a presence flag followed by its value.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentsSummery(
    @Expose
    @SerializedName("score")
    var score: Int? = null,

    @Expose
    @SerializedName("count")
    var count: Int? = null,
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is written as a presence flag followed by the value
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsSummery> {
        override fun createFromParcel(parcel: Parcel): CommentsSummery {
            // Arguments are evaluated left to right, so the first flag/value pair read becomes
            // score and the second becomes count; a flag of 0 reads no value and yields null.
            return CommentsSummery(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentsSummery?> {
            return arrayOfNulls(size)
        }
    }
}
