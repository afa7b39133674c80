/*
 * Request body with a SKU and the app version name and code; the fields are private and the class
 * has no other members, so Gson reads them by reflection.
 */
package com.tallenex.digitoon.data.model.payment.free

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
