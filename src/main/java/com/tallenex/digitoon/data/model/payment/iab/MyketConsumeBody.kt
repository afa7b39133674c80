/*
 * Consume body with unprefixed keys that adds developer_payload and has no item type or product id
 * field; the version keys match the other consume bodies.
 */
package com.tallenex.digitoon.data.model.payment.iab

import com.google.gson.annotations.SerializedName

data class MyketConsumeBody(
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("product_sku")
    val productSku: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("developer_payload")
    val developerPayload: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String
)
