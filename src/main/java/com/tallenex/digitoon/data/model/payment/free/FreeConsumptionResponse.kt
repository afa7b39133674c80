/*
 * Gson response model with a detail message and a consumed flag, both left null when absent from
 * the JSON.
 */
package com.tallenex.digitoon.data.model.payment.free

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FreeConsumptionResponse(
    @SerializedName("detail")
    @Expose
    var detail: String? = null,

    @SerializedName("consumed")
    @Expose
    var consumed: Boolean? = null
)
