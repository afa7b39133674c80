/*
 * Gson model for a response holding a single nullable boolean result field.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPasswordResponse @JvmOverloads constructor(
    @SerializedName("result")
    @Expose
    var result: Boolean? = null
)
