package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * A bank offered by the Vandar gateway; code is sent back to pick the bank.
 */
data class VandarBank(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("logo")
    var logo: String? = null
)
