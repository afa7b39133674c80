/*
 * Holds question counts for one answer type, read from JSON and passed between Android components
 * as a Parcelable.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerStat(
    @SerializedName("answer_type")
    var answerType: Int? = null,
    @SerializedName("answer_type_display")
    var answerTypeDisplay: String? = null,
    @SerializedName("total_questions_count")
    var totalQuestionsCount: Int? = null,
    @SerializedName("total_questions_user_answered")
    var totalQuestionsUserAnswered: Int? = null,
    @SerializedName("total_questions_user_answered_correctly")
    var totalQuestionsUserAnsweredCorrectly: Int? = null
) : Parcelable
