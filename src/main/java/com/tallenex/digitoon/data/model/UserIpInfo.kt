package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the ip-info service; country is null when the service cannot place the IP.
 */
data class UserIpInfo(
    @SerializedName("country")
    var country: Country? = null
) {
    /**
     * Only the code is read. It may be null even when country is present, so callers check both
     * levels.
     */
    data class Country(
        @SerializedName("code")
        var code: String? = null
    )
}
