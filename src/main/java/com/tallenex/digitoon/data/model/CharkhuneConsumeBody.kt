/*
 * Maps its arguments onto CustomBodyMix's ch-prefixed parameters, sending the same sku as both
 * fileExtra and fileSku; only the version fields may be null.
 */
package com.tallenex.digitoon.data.model

class CharkhuneConsumeBody(
    sku: String, chPackageName: String, chProductId: String,
    chPurchaseToken: String, chItemType: String,
    versionName: String?, versionCode: Int?
) : CustomBodyMix(
    fileExtra = sku,
    fileSku = sku,
    chPackageName = chPackageName,
    chProductId = chProductId,
    chPurchaseToken = chPurchaseToken,
    chItemType = chItemType,
    versionName = versionName,
    versionCode = versionCode
)
