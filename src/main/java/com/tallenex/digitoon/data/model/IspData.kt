/*
 * Holds six optional string fields that Gson fills from the JSON keys named in each
 * @SerializedName; every field defaults to null, so a key missing from the payload leaves its
 * property null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IspData(
        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("net_name")
        @Expose
        var netName: String? = null,

        @SerializedName("net_name_custom")
        @Expose
        var netNameCustom: String? = null,

        @SerializedName("logo")
        @Expose
        var logo: String? = null,

        @SerializedName("color1")
        @Expose
        var color1: String? = null,

        @SerializedName("color2")
        @Expose
        var color2: String? = null,
)
