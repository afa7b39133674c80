/*
 * Holds one quiz question, its JSON keys mapped by Gson's SerializedName annotations, and lets it
 * travel through an Android Parcel. writeToParcel writes the properties in declaration order, and
 * the Parcel constructor reads them back in exactly that order, so any added, removed or reordered
 * property must be changed in both places at once. Nullable numbers, the boolean, Assets and both
 * lists are each preceded by a 0/1 presence flag. Strings are written without a flag. Nested
 * Assets, Choice and UserAnswer objects write their own bytes inline and are rebuilt through their
 * creators. The CREATOR companion exposes the Parcel constructor to the framework.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and mutable, so Gson can leave any key that is absent from the JSON
 * as null, and the parcel format has to carry that null back out.
 */
data class Question(
    @SerializedName("answer_type")
    var answerType: Int?,
    @SerializedName("answer_type_display")
    var answerTypeDisplay: String?,
    @SerializedName("assets")
    var assets: Assets?,
    @SerializedName("choices")
    var choices: List<Choice>?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("is_required")
    var isRequired: Boolean?,
    @SerializedName("max_valid_choices")
    var maxValidChoices: Int?,
    @SerializedName("next_question_link")
    var nextQuestionLink: String?,
    @SerializedName("prev_question_link")
    var prevQuestionLink: String?,
    @SerializedName("question_audio")
    var questionAudio: String?,
    @SerializedName("question_number")
    var questionNumber: Int?,
    @SerializedName("question_remain_duration")
    var questionRemainDuration: Int?,
    @SerializedName("quiz_remain_duration")
    var quizRemainDuration: Int?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("user_answers")
    var userAnswers: List<UserAnswer>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists are written as flag, size, items.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Assets>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Choice>(size).apply { repeat(size) { add(Choice.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<UserAnswer>(size).apply { repeat(size) { add(UserAnswer.CREATOR.createFromParcel(parcel)) } }
        }
    ) {
    }

    /**
     * Each nullable Int produces either a single 0, or a 1 followed by the value. For example,
     * answerType = 3 writes 1, 3, while a null answerType writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val answerType = this.answerType
        if (answerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answerType)
        }
        // writeString accepts null itself and readString returns it, so string properties need no
        // separate presence flag.
        parcel.writeString(answerTypeDisplay)
        val assets = this.assets
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Assets is written inline with no type tag, so the reader has to know the type in
            // advance; the constructor uses parcelableCreator for Assets at this position.
            assets.writeToParcel(parcel, flags)
        }
        val choices = this.choices
        if (choices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader can allocate and loop. Two
            // choices produce 1, 2, first choice, second choice, and an empty list produces 1, 0.
            parcel.writeInt(choices.size)
            for (choice in choices) {
                choice.writeToParcel(parcel, flags)
            }
        }
        val duration = this.duration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val isRequired = this.isRequired
        if (isRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag: true gives 1, 1; false gives 1, 0;
            // null gives 0. The reader treats any nonzero value as true.
            parcel.writeInt(if (isRequired) 1 else 0)
        }
        val maxValidChoices = this.maxValidChoices
        if (maxValidChoices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxValidChoices)
        }
        // These three strings are written back to back, so swapping any two of them here or in the
        // constructor silently exchanges their values.
        parcel.writeString(nextQuestionLink)
        parcel.writeString(prevQuestionLink)
        parcel.writeString(questionAudio)
        val questionNumber = this.questionNumber
        if (questionNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionNumber)
        }
        val questionRemainDuration = this.questionRemainDuration
        if (questionRemainDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionRemainDuration)
        }
        val quizRemainDuration = this.quizRemainDuration
        if (quizRemainDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quizRemainDuration)
        }
        parcel.writeString(text)
        // userAnswers comes last and uses the same flag, size, items layout as choices, read back
        // through UserAnswer.CREATOR.
        val userAnswers = this.userAnswers
        if (userAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userAnswers.size)
            for (answer in userAnswers) {
                answer.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel contents contain no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
