/*
 * Gson-mapped payload holding an id, its list of Quiz entries and a numeric relation_type, each
 * nullable when absent.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class ProductQuizDetails(
        @SerializedName("id") var id: Int?,
        @SerializedName("quizzes") var quizzes: List<Quiz>?,
        @SerializedName("relation_type") var relationType: Int?
)
