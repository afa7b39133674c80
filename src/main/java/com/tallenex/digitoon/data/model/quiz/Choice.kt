/*
 * Holds one quiz answer option parsed from JSON so it can be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel form a matched pair. Each nullable
 * field is written as a presence int followed by its value, and reading must consume the same ints
 * in the same order. Adding or reordering a field therefore means changing both methods.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Choice(
        @SerializedName("assets") var assets: Assets?,
        @SerializedName("audio") var audio: String?,
        @SerializedName("id") var id: Int?,
        @SerializedName("text") var text: String?,
        @SerializedName("is_correct") var isCorrect: Boolean?,
        @SerializedName("is_submitted") var isSubmitted: Boolean?,
        var isPlaying : Boolean
) : Parcelable {

    /**
     * Each nullable field gets 0 when absent, or 1 followed by its value; for example id = 7
     * writes 1 then 7, while id = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            if (assets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                assets!!.writeToParcel(this, flags)
            }
            writeString(audio)
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }

            writeString(text)
            if (isCorrect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans are written as ints, 1 for true and 0 for false, after their presence
                // marker.
                writeInt(if (isCorrect!!) 1 else 0)
            }
            if (isSubmitted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSubmitted!!) 1 else 0)
            }
            // isPlaying cannot be null, so it is written without a marker as the last int.
            writeInt(if (isPlaying) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            parcel.apply {
                return Choice(
                    if (readInt() == 0) null else parcelableCreator<Assets>().createFromParcel(parcel),
                    parcel.readString(),
                    if (readInt() == 0) null else readInt(),
                    parcel.readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    parcel.readInt()!=0
                )
            }
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
