/*
 * Gson model with a message and a success value that arrives as a string, not a boolean.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftCodeResponse(
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("success")
    var success: String? = null
) {
}
