/*
 * Gson model with the same shape as Credit: a price unit and nullable cash, gem and coin amounts,
 * each defaulting to null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MagicCredit(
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
