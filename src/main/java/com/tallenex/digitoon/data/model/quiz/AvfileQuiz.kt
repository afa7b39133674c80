/*
 * Links an avfile id, read from the JSON key avfile_id, to its quiz overview items.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class AvfileQuiz(
    @SerializedName("avfile_id")
    var avfile: Int?,
    @SerializedName("quizzes")
    var quizzes: List<ProductQuizOverviewItem>?

)
