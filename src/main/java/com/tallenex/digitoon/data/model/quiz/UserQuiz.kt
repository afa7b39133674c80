/*
 * Holds one user's quiz record as Gson parses it from JSON. Each SerializedName maps a snake_case
 * key to a property, and every property is a nullable var, so callers must handle null for any key
 * the payload lacks.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.data.model.Avatar

/**
 * Several property names differ from their keys, such as userParticipation for
 * user_participation_amount. Renaming a property is harmless, but changing an annotation string
 * breaks parsing of that field.
 */
data class UserQuiz(
    @SerializedName("checked")
    var checked: Boolean?,
    @SerializedName("finish_time")
    var finishTime: String?,
    @SerializedName("quiz_avatar")
    var quizAvatar: Avatar?,
    @SerializedName("quiz_desc")
    var quizDesc: String?,
    @SerializedName("quiz_feature_avatar")
    var quizFeatureAvatar: Avatar?,
    @SerializedName("quiz_grade")
    var quizGrade: Int?,
    @SerializedName("quiz_id")
    var quizId: Int?,
    @SerializedName("quiz_name")
    var quizName: String?,
    @SerializedName("quiz_name_en")
    var quizNameEn: String?,
    @SerializedName("quiz_short_desc")
    var quizShortDesc: String?,
    @SerializedName("start_time")
    var startTime: String?,
    @SerializedName("user")
    var user: Int?,
    @SerializedName("user_grade")
    var userGrade: Int?,
    @SerializedName("quiz_max_participation")
    var quizMaxParticipation: Int?,
    @SerializedName("user_participation_amount")
    var userParticipation: Int?,
    @SerializedName("total_quiz_questions")
    var quizQuestions: Int?,
    @SerializedName("total_quiz_questions_answered")
    var quizAnsweredQuestions: Int?
)
