/*
 * Gson-mapped entry naming one quiz by id, with its type given both as a string and as a numeric
 * id.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class ProductQuizOverviewItem(
        @SerializedName("quiz_id") var quizId: Int?,
        @SerializedName("quiz_type") var quizType: String?,
        @SerializedName("quiz_type_id") var quizTypeId: Int?
)
