/*
 * Gson model of a response with a detail message and a nullable consumed flag.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FreeConsumptionResponse(
    @Expose
    @SerializedName("detail")
    var detail: String? = null,

    @Expose
    @SerializedName("consumed")
    var consumed: Boolean? = null
)
