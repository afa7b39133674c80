/*
 * Holds one store and operator record parsed by Gson, mapping the JSON's snake_case keys to Kotlin
 * properties, including nested content, operator and product lists, and version, download and
 * message fields.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoreOperator(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("json_content")
    @Expose
    var jsonContent: JsonContent? = null,
    @SerializedName("app_operators")
    @Expose
    var appOperators: List<AppOperator>? = null,
    @SerializedName("products_operators")
    @Expose
    var productsOperators: List<AvailableSub>? = null,
    @SerializedName("operator")
    @Expose
    var operator: String? = null,
    @SerializedName("version")
    @Expose
    var version: String? = null,
    @SerializedName("download_url")
    @Expose
    var downloadUrl: String? = null,
    @SerializedName("is_force")
    @Expose
    var isForce: Boolean? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("about")
    @Expose
    var about: String? = null,
    @SerializedName("store")
    @Expose
    var store: Int? = null
)
