/*
 * Builds the second-step login request body by forwarding nullable values to CustomBodyMix,
 * including the pin code and four ch-prefixed values. No device model, OS or justLogIn is passed.
 */
package com.tallenex.digitoon.data.model

/**
 * As in step one, the version name fills both versionName and appVerN.
 */
class MixLoginStepTwoBody(
    _sku: String?,
    _paymentType: String?,
    _phone: String?,
    _deviceId: String?,
    _pinCode: String?,
    _chPackageName: String?,
    _chProductId: String?,
    _chPurchaseToken: String?,
    _chItemType: String?,
    _versionName: String?,
    _versionCode: Int?) : CustomBodyMix(
    skuId = _sku,
    paymentType = _paymentType,
    phone = _phone,
    deviceId = _deviceId,
    pinCode = _pinCode,
    chPackageName = _chPackageName,
    chProductId = _chProductId,
    chPurchaseToken = _chPurchaseToken,
    chItemType = _chItemType,
    versionName = _versionName,
    versionCode = _versionCode,
    appVerN = _versionName
)
