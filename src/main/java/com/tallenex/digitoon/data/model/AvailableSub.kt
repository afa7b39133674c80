/*
 * Describes a subscription product that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable, plus two extensions that turn its price fields into display
 * text. Either price extension accepts a null receiver, and the unit string decides whether the
 * amount is divided before formatting.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.helper.convertToPersianNumbers
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableSub(

    @SerializedName("avatar")
    var avatar: Avatar? = null,

    @SerializedName("customjson")
    var customjson: CustomJson? = null,

    @SerializedName("date_added")
    var dateAdded: String? = null,

    @SerializedName("date_published")
    var datePublished: String? = null,

    @SerializedName("feature_avatar")
    var featureAvatar: FeatureAvatar? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("is_renew")
    var isRenew: Boolean? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("operators")
    var operators: List<Operator>? = null,

    @SerializedName("payment_type")
    var paymentType: List<Int>? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("price_show")
    var priceShow: Int? = null,

    @SerializedName("price_unit")
    var priceUnit: String? = null,

    @SerializedName("product_type")
    var productType: Int? = null,

    @SerializedName("short_description")
    var shortDescription: String? = null,

    @SerializedName("sku")
    var sku: String? = null,

    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Starts from the all-default primary constructor, so fields not copied here stay null and
     * isSelected stays false; only the name is altered, converted to Persian digits.
     */
    constructor(
        skuId: Int?,
        skuName: String?,
        skuSku: String?,
        skuPrice: Int?,
        skuPriceShow: Int?,
        skuPriceUnit: String?,
        skuShortDescription: String?,
        skuAvatar: Avatar?,
        skuRenew: Boolean?
    ) :
            this() {
        this.id = skuId
        this.name = skuName?.convertToPersianNumbers()
        this.sku = skuSku
        this.price = skuPrice
        this.priceShow = skuPriceShow
        this.priceUnit = skuPriceUnit
        this.shortDescription = skuShortDescription
        this.avatar = skuAvatar
        this.isRenew = skuRenew
    }

}

// Prices are shown in toman; amounts given in rial are divided by 10.
fun AvailableSub?.getPriceShowString(): String {
    // A null receiver, a null priceShow or a value of zero or below all yield an empty string; for
    // example 25005 in rial gives "2500 تومان " because integer division drops the remainder, and
    // the text keeps a trailing space.
    val priceShowString = if (this?.priceShow ?: 0 > 0) {
        if (this?.priceUnit == "rial")
            "${this?.priceShow!! / 10} تومان "
        else
            "${this?.priceShow} تومان "
    } else {
        ""
    }
    return priceShowString
}

/**
 * Same rules as the priceShow formatter, applied to price instead.
 */
fun AvailableSub?.getPriceString(): String {
    val priceString = if (this?.price ?: 0 > 0) {
        if (this?.priceUnit == "rial")
            "${this?.price!! / 10} تومان "
        else
            "${this?.price} تومان "
    } else {
        ""
    }
    return priceString
}
