/*
 * Holds a request body that Gson serializes under its @SerializedName keys and that Android
 * components can pass around as a Parcelable. The secondary constructor fills it from an
 * AvailableSub and an Operator. From these it derives both SKU fields, the payment type and the
 * gateway value, and it supplies fallback version values. Properties declared in the class body
 * are not written by @Parcelize, so after unparceling they come back at their initial values.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
open class CustomBodyMix(
    @Expose
    @SerializedName("sku")
    var skuId: String? = null,

    @Expose
    @SerializedName("product_sku")
    var productSku: String? = null,

    @Expose
    @SerializedName("available_sub")
    var availableSub: AvailableSub? = null,

    @Expose
    @SerializedName("payment_type")
    var paymentType: String? = null,

    @Expose
    @SerializedName("value")
    var gatewayValue: Int? = null,

    @Expose
    @SerializedName("just_log_in")
    var justLogIn: Boolean? = null,

    @Expose
    @SerializedName("phone")
    var phone: String? = null,

    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null,

    @Expose
    @SerializedName("gcm")
    var gcm: String? = null,

    @Expose
    @SerializedName("device_model")
    var deviceModel: String? = null,

    @Expose
    @SerializedName("device_os")
    var deviceOs: String? = null,

    @Expose
    @SerializedName("pin_code")
    var pinCode: String? = null,

    @Expose
    @SerializedName("ch_package_name")
    var chPackageName: String? = null,

    @Expose
    @SerializedName("ch_product_id")
    var chProductId: String? = null,

    @Expose
    @SerializedName("ch_purchase_token")
    var chPurchaseToken: String? = null,

    @Expose
    @SerializedName("ch_item_type")
    var chItemType: String? = null,

    @Expose
    @SerializedName("can_debt")
    var canDebt: Boolean? = null,

    @Expose
    @SerializedName("ba_package_name")
    var baPackageName: String? = null,

    @Expose
    @SerializedName("ba_product_id")
    var baProductId: String? = null,

    @Expose
    @SerializedName("ba_purchase_token")
    var baPurchaseToken: String? = null,

    @Expose
    @SerializedName("ba_item_type")
    var baItemType: String? = null,

    @Expose
    @SerializedName("resend")
    var resend: Boolean? = false,

    @Expose
    @SerializedName("version_name")
    var versionName: String? = null,

    @Expose
    @SerializedName("version_code")
    var versionCode: Int? = null,

    @Expose
    @SerializedName("app_ver_n")
    var appVerN: String? = null,

    var mciExtraData: OperatorExtraData? = null
) : Parcelable {

    // This is outside the primary constructor and has no @Expose, so it is only ever set directly
    // in memory.
    var operator: Operator? = null

    var availableSubs: List<AvailableSub>? = null

    // The init block sets this to false for every constructor, and again after unparceling.
    var hasPackage: Boolean? = null

    // Read-only alias that returns skuId.
    val sku: String?
        get() = skuId

    init {
        hasPackage = false
    }

    // Delegates to the no-argument primary constructor first, so init has already run before these
    // assignments.
    constructor(
        availableSub: AvailableSub?,
        operator: Operator?,
        justLogIn: Boolean?,
        phone: String,
        deviceUid: String,
        gcm: String,
        deviceModel: String,
        deviceOs: String,
        availableSubs: List<AvailableSub>?,
        versionName: String?,
        versionCode: Int?
    ) : this() {
        // skuId and productSku both take the same sku, and both stay null when availableSub is
        // null.
        skuId = availableSub?.sku
        productSku = availableSub?.sku
        this.availableSub = availableSub
        this.operator = operator
        // operator and its value must be non-null, or !! throws a NullPointerException here.
        paymentType = Operator.getStringValueOfGateway(operator?.value!!)
        this.gatewayValue = operator?.value
        this.justLogIn = justLogIn
        this.phone = phone
        deviceId = deviceUid
        this.gcm = gcm
        this.deviceModel = deviceModel
        this.deviceOs = deviceOs
        this.availableSubs = availableSubs
        // A null versionName gives versionName and appVerN the same default.
        this.versionName = versionName ?: "5.90.26-k"
        appVerN = versionName ?: "5.90.26-k"
        this.versionCode = versionCode ?: 59026
    }
}
