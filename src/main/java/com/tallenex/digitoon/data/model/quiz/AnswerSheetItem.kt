/*
 * Pairs one question with its answer status inside an answer sheet's result list.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class AnswerSheetItem(
    @SerializedName("answer_status")
    var answerStatus: QuestionResult?,
    @SerializedName("question")
    var question: Question?

)
