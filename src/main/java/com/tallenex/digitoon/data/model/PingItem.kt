/*
 * One batch operation that POSTs a PingBody to the Pings path. The path and method are private
 * defaults, so only the body changes.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingItem(
        @SerializedName("path")
        @Expose
        private val path: String = "/ipdns/classes/Pings",
        @SerializedName("method")
        @Expose
        private val method: String = "POST",
        @SerializedName("body")
        @Expose
        val body: PingBody
)
