/*
 * Same shape as the ba_ consume body but with ch_ keys and read-only fields; product_sku,
 * version_code and version_name keep the same JSON names across these consume bodies.
 */
package com.tallenex.digitoon.data.model.payment.iab

import com.google.gson.annotations.SerializedName

data class CharkhuneConsumeBody(
    @SerializedName("ch_item_type")
    val chItemType: String,
    @SerializedName("ch_package_name")
    val chPackageName: String,
    @SerializedName("ch_product_id")
    val chProductId: String,
    @SerializedName("ch_purchase_token")
    val chPurchaseToken: String,
    @SerializedName("product_sku")
    val productSku: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String
)
