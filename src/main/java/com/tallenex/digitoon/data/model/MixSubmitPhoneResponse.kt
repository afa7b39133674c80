/*
 * Response carrying a has_package flag, which defaults to false, and an optional message.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class MixSubmitPhoneResponse(
    @SerializedName("has_package") val hasPackage: Boolean = false,
    @SerializedName("message") val message: String?=null)
