/*
 * Gson record of one ping: the ping time, a pointer to the pinged host, success and failed counts,
 * and an ACL value of any shape.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingBody(

    @SerializedName("ping_time")
    @Expose
    val pingTime: Float? = null,
    @SerializedName("host")
    @Expose
    val host: PingHost? = null,
    @SerializedName("success_count")
    @Expose
    val successCount: Int? = null,
    @SerializedName("failed_count")
    @Expose
    val failedCount: Int? = null,
    @SerializedName("ACL")
    @Expose
    val aCL: Any? = null
)
