/*
 * Gson request body that carries a SKU and the app's version name and code under snake_case JSON
 * keys; any of them may be null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankFreePackageBody(
    @SerializedName("sku")
    @Expose
    private var sku: String?,
    @SerializedName("version_name")
    @Expose
    private var versionName: String?,
    @SerializedName("version_code")
    @Expose
    private var versionCode: Int?
)
