/*
 * Holds an access token and refresh token pair mapped from JSON by Gson.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @SerializedName("access_token")
    var accessToken: String?,
    @SerializedName("refresh_token")
    var refreshToken: String?
)
