/*
 * Builds the first-step login request body. It takes only non-null arguments and passes each one
 * unchanged to the CustomBodyMix constructor under the matching parameter name, adding no fields
 * of its own.
 */
package com.tallenex.digitoon.data.model

/**
 * The version name is passed twice, as versionName and as appVerN. The pin code and ch-prefixed
 * values that the step-two body supplies are not passed here.
 */
class MixLoginStepOneBody(_sku: String,
                          _paymentType: String,
                          _justLogIn: Boolean,
                          _phone: String,
                          _deviceId: String,
                          _deviceModel: String,
                          _deviceOs: String,
                          _versionName: String,
                          _versionCode: Int) : CustomBodyMix(
                            skuId = _sku,
                            paymentType = _paymentType,
                            phone = _phone,
                            deviceId = _deviceId,
                            justLogIn = _justLogIn,
                            deviceModel = _deviceModel,
                            deviceOs = _deviceOs,
                            versionName = _versionName,
                            versionCode = _versionCode,
                            appVerN = _versionName
                          )
