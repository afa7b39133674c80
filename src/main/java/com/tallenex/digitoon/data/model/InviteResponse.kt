/*
 * Gson-mapped result of an invite request, with a status code, an enabled flag and a share link,
 * all nullable.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("is_enable")
    val isEnable: Boolean? = null,
    @Expose
    @SerializedName("share_link")
    val share_link: String? = ""
)
