/*
 * Holds the user profile fields that Gson maps from snake_case JSON keys, such as `first_name` to
 * `firstName`.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except `isOfficial` defaults to null, so keys missing from the JSON read as null.
 * `isOfficial` defaults to false.
 */
data class Data(

    @Expose
    @SerializedName("first_name") val firstName: String? = null,

    @Expose
    @SerializedName("last_name") val lastName: String? = null,

    @Expose
    @SerializedName("nickname") val nickname: String? = null,

    @Expose
    @SerializedName("email") val email: String? = null,

    @Expose
    @SerializedName("mobile") val mobile: String? = null,

    @Expose
    @SerializedName("avatar") val avatar: String? = null,

    @Expose
    @SerializedName("gender") val gender: String? = null,

    @Expose
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,

    @Expose
    @SerializedName("is_official") val isOfficial: Boolean = false,

    @Expose
    @SerializedName("limit_age") val limitAge: AgeLimit? = null

)
