/*
 * Holds the result of a finished quiz, read from JSON by Gson and passed between Android
 * components as a Parcel. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. Each stats element is handled by AnswerStat's own parcel methods.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class QuizFinish (
    @SerializedName("answer_stats")
    var answerStats: List<AnswerStat>? = null,
    @SerializedName("finish_time")
    var finishTime: String? =null,
    @SerializedName("grade")
    var grade: Int? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("total_grade")
    var totalGrade: Int? = null,
    @SerializedName("show_answer_sheet_button")
    var showAnswerSheetButton: Boolean? = null,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count comes from writeToParcel, so two stats appear in the parcel as 1, 2 and
            // then the two stat records.
            val size = parcel.readInt()
            val list = ArrayList<AnswerStat>(size)
            for (i in 0 until size) {
                // AnswerStat's creator must read exactly what stat.writeToParcel wrote, or every
                // later field is read from the wrong position.
                list.add(parcelableCreator<AnswerStat>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val stats = answerStats
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stats.size)
            for (stat in stats) {
                stat.writeToParcel(parcel, flags)
            }
        }
        // Strings need no marker because writeString records null itself.
        parcel.writeString(finishTime)
        val grade = grade
        if (grade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A grade of 7 is written as 1 then 7, and a null grade as a single 0.
            parcel.writeInt(grade)
        }
        parcel.writeString(startTime)
        val totalGrade = totalGrade
        if (totalGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalGrade)
        }
        val showAnswerSheetButton = showAnswerSheetButton
        if (showAnswerSheetButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is written as 1, 1 and false as 1, 0, which the constructor's readInt() != 0
            // check turns back into the Boolean.
            parcel.writeInt(if (showAnswerSheetButton) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizFinish> {
        override fun createFromParcel(parcel: Parcel): QuizFinish {
            return QuizFinish(parcel)
        }

        override fun newArray(size: Int): Array<QuizFinish?> {
            return arrayOfNulls(size)
        }
    }
}
