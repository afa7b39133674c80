/*
 * Gson model of a price unit with nullable cash, gem and coin amounts; every field defaults to
 * null, so missing JSON fields stay null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Credit(
    @SerializedName("price_unit")
    @Expose
    var priceUnit: String? = null,

    @SerializedName("cash")
    @Expose
    var cash: Int? = null,

    @SerializedName("gem")
    @Expose
    var gem: Int? = null,

    @SerializedName("coin")
    @Expose
    var coin: Int? = null
)
