package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the ip-api.com lookup: query is the caller's IP, countryCode its ISO country code.
 */
data class IPInfo(
    @SerializedName("query")
    var query: String? = null,

    @SerializedName("countryCode")
    var countryCode: String? = null
)
