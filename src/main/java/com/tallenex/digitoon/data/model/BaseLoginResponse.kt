package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields shared by the mobile and Google login answers. token is null when the login failed.
 */
open class BaseLoginResponse(
    @Expose
    @SerializedName("token")
    var token: String? = null,

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null,

    @Expose
    @SerializedName("user_id")
    var userId: Int? = null,

    @Expose
    @SerializedName("is_parent")
    var isParent: Boolean? = null,

    @Expose
    @SerializedName("is_first_login")
    var isFirstLogin: Boolean? = null
)
