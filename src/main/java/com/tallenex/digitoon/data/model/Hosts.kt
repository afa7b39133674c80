/*
 * Gson wrapper for the host list that getIps reads from the results key.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Hosts constructor(
        @SerializedName("results")
        @Expose
        val results: List<HostItem>? = null
)
