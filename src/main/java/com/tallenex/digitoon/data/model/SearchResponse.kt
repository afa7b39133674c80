/*
 * Gson-mapped search result carrying lists of products and categories, each left null by default.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @Expose
    @SerializedName("products")
    var products: List<Product>? = null,
    @Expose
    @SerializedName("categories")
    var categories: List<Category>? = null

)
