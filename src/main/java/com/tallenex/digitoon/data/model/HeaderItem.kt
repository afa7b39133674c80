/*
 * Holds one header entry decoded by Gson, which maps snake_case JSON keys such as approved_age and
 * total_view onto these camelCase properties.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null instead
 * of failing the parse.
 */
data class HeaderItem(
    @SerializedName("approved_age")
    val approvedAge: Int? = null,
    @SerializedName("avatar")
    val avatar: Avatar? = null,
    @SerializedName("feature_avatar")
    val featureAvatar: FeatureAvatar? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_english")
    val nameEnglish: String? = null,
    @SerializedName("rank")
    val rank: Double? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("total_view")
    val totalView: Int? = null
)
