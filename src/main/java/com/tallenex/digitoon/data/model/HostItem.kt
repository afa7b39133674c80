/*
 * Gson model of one host record with its id, name, timestamps and ping count. Each field defaults
 * to null, so a missing JSON key leaves that field null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HostItem(
        @SerializedName("objectId")
        @Expose
        val objectId: String? = null,
        @SerializedName("host_name")
        @Expose
        val hostName: String? = null,
        @SerializedName("createdAt")
        @Expose
        val createdAt: String? = null,
        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String? = null,
        @SerializedName("ping_count")
        @Expose
        val pingCount: Int? = null
)
