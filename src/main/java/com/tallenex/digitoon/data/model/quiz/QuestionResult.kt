/*
 * Holds the outcome for one question: a nullable list of choices and a nullable numeric status.
 * The object is built from JSON by Gson and can be sent through a Parcel. writeToParcel writes
 * choices first and status second, and the Parcel constructor reads them in that same order, so
 * the two must stay in step.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionResult(
    @SerializedName("choices")
    var choices: List<Choice>?,
    @SerializedName("status")
    var status: Int?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists are written as flag, size, items.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Choice>(size).apply { repeat(size) { add(Choice.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val choices = this.choices
        if (choices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as flag, size, then items; one choice gives 1, 1, choice; null gives 0.
            parcel.writeInt(choices.size)
            for (choice in choices) {
                choice.writeToParcel(parcel, flags)
            }
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A status of -1 writes 1, -1, so the flag, not the value, marks presence.
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionResult> {
        override fun createFromParcel(parcel: Parcel): QuestionResult {
            return QuestionResult(parcel)
        }

        override fun newArray(size: Int): Array<QuestionResult?> {
            return arrayOfNulls(size)
        }
    }
}
