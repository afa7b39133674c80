/*
 * Gson fills this data class from one JSON object describing a file, matching each snake_case key
 * through @SerializedName. Every property is nullable and defaults to null, so a key absent from
 * the JSON leaves its property null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fourteen properties are var, so callers can change them after parsing; the generated equals
 * and hashCode compare all of them.
 */
data class FileMetaData(

    @SerializedName("animated_avatar")
    var animatedAvatar: String? = null,

    @SerializedName("avatar")
    var avatar: Avatar? = null,

    @SerializedName("categories")
    var categories: List<Category>? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("feature_avatar")
    var featureAvatar: FeatureAvatar? = null,

    @SerializedName("file_type")
    var fileType: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("length")
    var length: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("name_english")
    var nameEnglish: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("product_id")
    var productId: Int? = null,

    @SerializedName("root_categories")
    var rootCategories: List<Category>? = null,

    @SerializedName("short_description")
    var shortDescription: String? = null
)
