/*
 * Gson-mapped summary pairing avfile_quizzes with product_quizzes; either list stays null when its
 * key is missing.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class ProductQuizOverview(
        @SerializedName("avfile_quizzes") var avfileQuizzes: List<AvfileQuiz>?,
        @SerializedName("product_quizzes") var productQuizzes: List<ProductQuizOverviewItem>?
)
