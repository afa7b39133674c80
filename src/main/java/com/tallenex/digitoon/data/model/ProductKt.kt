/*
 * Extension helpers on Product that classify its productType and price.
 */
@file:JvmName("ProductKt")

package com.tallenex.digitoon.data.model

fun Product.stringProductTypeForDownload(): String {

    // Types 1 and 2 map to "music" and 7 to "generic_file", while anything else, null included,
    // falls back to "music".
    return if (productType != null && productType == 1 ||
        productType != null && productType == 2
    )
        "music"

    else if (productType != null && productType == 7
    )
        "generic_file"
    else
        "music"

}

fun Product.isFree(): Boolean {
    return price != null && price == 0
}
