/*
 * Gson-mapped reply to an invite verification, carrying a nullable status code and message.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteVerifyResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null
)
