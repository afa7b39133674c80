package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the watched-history or UGC list.
 */
data class UserListsGetResponse(
    @SerializedName("results")
    var results: List<Product>? = null
)
