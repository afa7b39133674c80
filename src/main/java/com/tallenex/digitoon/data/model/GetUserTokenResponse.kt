/*
 * Parsed reply carrying a user id, access and refresh tokens, an error and message, and profile
 * fields.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * error and refreshToken have no default, so there is no no-argument constructor; Gson then builds
 * the object without this constructor, and absent keys become null or false rather than the
 * defaults shown.
 */
class GetUserTokenResponse(
    @SerializedName("error")
    var error: String,
    @SerializedName("user_id")
    var userId: Int? = 0,
    @SerializedName("token")
    var token: String? = "",
    @SerializedName("refresh_token")
    var refreshToken: String?,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("is_parent")
    var isParent: Boolean = false,
    @SerializedName("has_password")
    var hasPassword: Boolean? = false,
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("email")
    var email: String? = ""
)
