/*
 * Gson-mapped search request with a category, an optional tag and paging fields; the defaults ask
 * for 24 results starting at offset zero.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Search(
    @Expose @SerializedName("category") var category: Int = 0
    ,
    @Expose @SerializedName("tag") var tag: String? = null
    ,
    @Expose @SerializedName("limit") var limit: Int = 24
    ,
    @Expose @SerializedName("offset") var offset: Int = 0,
)
