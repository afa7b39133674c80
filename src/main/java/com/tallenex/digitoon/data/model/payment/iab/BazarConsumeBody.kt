/*
 * Consume request body whose store purchase fields use ba_ keys, alongside the app's product SKU
 * and version; the fields lack @Expose, so a Gson that requires it would drop every one.
 */
package com.tallenex.digitoon.data.model.payment.iab

import com.google.gson.annotations.SerializedName

data class BazarConsumeBody(
    @SerializedName("ba_item_type")
    var baItemType: String,
    @SerializedName("ba_package_name")
    var baPackageName: String,
    @SerializedName("ba_product_id")
    var baProductId: String,
    @SerializedName("ba_purchase_token")
    var baPurchaseToken: String,
    @SerializedName("product_sku")
    var productSku: String,
    @SerializedName("version_code")
    var versionCode: Int,
    @SerializedName("version_name")
    var versionName: String
)
