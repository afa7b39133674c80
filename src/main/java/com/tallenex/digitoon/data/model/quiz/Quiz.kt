/*
 * Holds one quiz record as Gson reads it from JSON, with every property bound by @SerializedName
 * to a snake_case key rather than to its Kotlin name. The class has no logic of its own: callers
 * get it from deserialization and read or overwrite its fields directly.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.data.model.Avatar

/**
 * Every property is a nullable var, so callers must handle null for any key the JSON leaves out.
 * Renaming a property is harmless, but changing an annotation string breaks parsing; for example,
 * useEnglishNumbers is read from "english_numbers".
 */
data class Quiz(
    @SerializedName("approved_age")
    var approvedAge: Int?,
    @SerializedName("avatar")
    var avatar: Avatar?,
    @SerializedName("back_ability")
    var backAbility: Boolean?,
    @SerializedName("continue_ability")
    var continueAbility: Boolean?,
    @SerializedName("category")
    var category: List<Int>?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("feature_avatar")
    var featureAvatar: Avatar?,
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean?,
    @SerializedName("is_purchased")
    var isPurchased: Boolean?,
    @SerializedName("max_participating_by_user")
    var maxParticipatingByUser: Int?,
    @SerializedName("max_valid_duration")
    var maxValidDuration: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("name_english")
    var nameEnglish: String?,
    @SerializedName("payment_type")
    var paymentType: List<Int>?,
    @SerializedName("pk")
    var pk: Int?,
    @SerializedName("price")
    var price: Int?,
    @SerializedName("price_show")
    var priceShow: Int?,
    @SerializedName("price_unit")
    var priceUnit: String?,
    @SerializedName("producer_name")
    var producerName: String?,
    @SerializedName("product_type")
    var productType: Int?,
    @SerializedName("questions_count")
    var questionsCount: Int?,
    @SerializedName("quiz_type")
    var quizType: Int?,
    @SerializedName("quiz_type_display")
    var quizTypeDisplay: String?,
    @SerializedName("short_description")
    var shortDescription: String?,
    @SerializedName("sku")
    var sku: String?,
    @SerializedName("tags")
    var tags: List<String>?,
    @SerializedName("total_view")
    var totalView: Int?,
    @SerializedName("english_numbers")
    var useEnglishNumbers: Boolean?
)
