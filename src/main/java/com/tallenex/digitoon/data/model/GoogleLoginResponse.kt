package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Adds registration status, mobile and a success flag, read from the JSON key "success", to
 * BaseLoginResponse.
 */
data class GoogleLoginResponse(
    @Expose
    @SerializedName("is_registered")
    var isRegistered: Boolean = false,
    @Expose
    @SerializedName("mobile")
    var mobile: String? = null,
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false,
) : BaseLoginResponse() {

}
