/*
 * Holds one subscription record that Gson fills from the JSON keys in the annotations, plus two
 * mutable display-date strings that have no JSON key. It turns the raw price and the purchase type
 * code into Persian display labels, and it can be passed between Android components through a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * any added, removed or reordered field must change in both places.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.extensions.addNumberSeparator

data class ActiveSub(
    @SerializedName("auto_recharge")
    val autoRecharge: Boolean = false,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("date_added")
    val dateAdded: String? = null,
    @SerializedName("expire_time")
    val expireTime: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("product_title")
    val productTitle: String? = null,
    @SerializedName("purchase_type")
    val purchaseType: Int? = null,
    @SerializedName("server_time")
    val serverTime: String? = null,
    @SerializedName("target_type")
    val targetType: Int? = null,
    var convertedAddedDate: String = "",
    var convertedExpireDated: String = ""
) : Parcelable {

    /**
     * A null or negative price returns an empty string, and only an exact zero gives the free
     * label.
     */
    fun getPriceString(): String {
        // price is stored in rials and shown in tomans
        return if (price != null && price > 0) {
            // For example, a price of 25000 becomes 2500 by integer division, goes through
            // addNumberSeparator and gets the currency word appended with spaces around it.
            price.div(10).addNumberSeparator() + " تومان "
        } else if (price == 0) {
            "رایگان!"
        } else ""
    }

    fun getSubPaymentType(): String {
        // Codes 2 and 16 map to the same label, and any unlisted code, including null, gives an
        // empty string.
        return when (purchaseType) {
            2 -> "خرید بانکی"
            5 -> " خرید از چارخونه"
            8 -> "خرید از بازار"
            9 -> "کد هدیه"
            14 -> "Reseller"
            16 -> "خرید بانکی"
            18 -> "اشتراک رایگان"
            22 -> "خرید از مایکت"
            24 -> "خرید وندار (تمدید خودکار)"
            else -> ""
        }
    }

    /**
     * Each nullable Int is preceded by a 0/1 presence flag, so the flag is read first and the
     * value only when the flag is nonzero. The last two strings come back non-null because
     * writeToParcel always writes the non-null converted dates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (autoRecharge) 1 else 0)
        parcel.writeString(createdTime)
        parcel.writeString(dateAdded)
        parcel.writeString(expireTime)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        parcel.writeString(productTitle)
        if (purchaseType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseType)
        }
        parcel.writeString(serverTime)
        if (targetType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(targetType)
        }
        parcel.writeString(convertedAddedDate)
        parcel.writeString(convertedExpireDated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveSub> {
        override fun createFromParcel(parcel: Parcel): ActiveSub {
            return ActiveSub(parcel)
        }

        override fun newArray(size: Int): Array<ActiveSub?> {
            return arrayOfNulls(size)
        }
    }

}
