/*
 * Gson request body that sends a list of product ids under the product_ids key.
 */
package com.tallenex.digitoon.data.local.database.lock

import com.google.gson.annotations.SerializedName

data class LockedProductsIdForRequestBody(
    @SerializedName("product_ids") var productIds: ArrayList<Int>
)
