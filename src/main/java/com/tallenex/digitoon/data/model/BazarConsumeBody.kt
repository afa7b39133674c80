/*
 * Maps its arguments onto CustomBodyMix's bazaar and ba-prefixed parameters, sending the same sku
 * as both fileExtra and fileSku; only the version fields may be null.
 */
package com.tallenex.digitoon.data.model

class BazarConsumeBody(
    sku: String, baPackageName: String, baProductId: String, baPurchaseToken: String,
    baItemType: String, versionName: String?, versionCode: Int?
) : CustomBodyMix(
    fileExtra = sku,
    fileSku = sku,
    bazaarPackageName = baPackageName,
    bazaarProductId = baProductId,
    baPurchaseToken = baPurchaseToken,
    baType = baItemType,
    versionName = versionName,
    versionCode = versionCode
)
