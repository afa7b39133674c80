/*
 * Wraps a list of UserAnswer under the JSON key answers.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class UserAnswers(
    @SerializedName("answers")
    val answers: List<UserAnswer>
)
