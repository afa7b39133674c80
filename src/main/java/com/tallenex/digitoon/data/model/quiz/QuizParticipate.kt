/*
 * Gson model with a next question URL, a remaining duration and a purchased value, each nullable.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizParticipate(
    @SerializedName("next_question_url")
    var nextQuestionUrl: String?,
    @SerializedName("remain_duration")
    var remainDuration: Int?,
    @SerializedName("purchased")
    var purchased: Int?
) {
}
