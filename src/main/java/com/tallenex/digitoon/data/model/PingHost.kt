/*
 * Pointer to a Hosts record by its objectId. The type and className defaults are private, so
 * callers set only objectId.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingHost(
        @SerializedName("__type")
        @Expose
        private val type: String = "Pointer",
        @SerializedName("className")
        @Expose
        private val className: String = "Hosts",
        @SerializedName("objectId")
        @Expose
        val objectId: String? = null
)
