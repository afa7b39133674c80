/*
 * Response to a card-to-card submission; both fields stay null when they are absent from the JSON.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class CardToCardResponse(
    @SerializedName("detail")
    var detail: String? = null,
    @SerializedName("is_registered")
    var isRegistered: Boolean? = null
)
