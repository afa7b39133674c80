/*
 * Holds a payment package read from JSON through Gson and lets it travel between Android
 * components as a Parcelable, with derived text for its prices and discount. The parcel
 * constructor and writeToParcel must handle the fields in the same order. Each nullable non-string
 * field is preceded by an int flag, 1 if a value follows and 0 for null. Strings go through
 * writeString and readString with no flag.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.data.model.Avatar
import com.tallenex.digitoon.data.model.FeatureAvatar
import com.tallenex.digitoon.data.model.JsonContent
import com.tallenex.digitoon.data.model.PaymentStyle
import com.tallenex.digitoon.util.extensions.addNumberSeparator
import kotlinx.parcelize.parcelableCreator

data class ProductPackage(
    @SerializedName("avatar")
    val avatar: Avatar? = null,
    @SerializedName("feature_avatar")
    val featureAvatar: FeatureAvatar? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("payment_types")
    val paymentTypes: List<PaymentType>? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("price_show")
    val priceShow: Int? = null,
    @SerializedName("price_unit")
    val priceUnit: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("sku")
    val sku: String? = null,
    @SerializedName("view_type")
    val viewType: String? = null,
    @SerializedName("is_renew")
    val isRenew: Boolean? = null,
    @SerializedName("json_content")
    val jsonContent: JsonContent? = null,
) : Parcelable{
    // rial amounts are divided by 10 so they are shown in toman
    val priceShowString:String
        get() {
            // A positive priceShow is formatted with separators, zero gives the free label, and
            // null or negative gives an empty string. The rial division is integer division, so
            // 125005 rial shows as 12,500 toman.
            return if (priceShow!=null&&priceShow>0) {
                if (priceUnit=="rial") "${(priceShow/10).addNumberSeparator()} تومان "
                else "${(priceShow).addNumberSeparator()} تومان "
            }
            else if (priceShow==0)
                "رایگان!"
            else ""
        }
    /**
     * Same rules as priceShowString, applied to price; change both together so the two labels stay
     * consistent.
     */
    val priceString:String
        get() {
            return if (price!=null&&price>0) {
                if (priceUnit=="rial") "${(price/10).addNumberSeparator()} تومان "
                else "${(price).addNumberSeparator()} تومان "
            }
            else if (price==0)
                "رایگان!"
            else ""
        }

    /**
     * Never null: a missing jsonContent or paymentStyle yields a new default PaymentStyle on every
     * read.
     */
    val paymentStyleConfig:PaymentStyle
        get() = jsonContent?.paymentStyle ?: PaymentStyle()

    val discountPercentage:String
        get() {
            // Computes (priceShow - price) / priceShow * 100 and truncates it toward zero. For
            // example, priceShow 200 and price 150 give "25%". Both values share priceUnit, so no
            // rial conversion is needed for the ratio. A price above priceShow gives a negative
            // percentage. A value of -1 in either field gives an empty string.
            return if (priceShow!=-1&&price!=-1&&priceShow!=null&&price!=null)
            "${((priceShow.toFloat() - price) / priceShow * 100f).toInt()}%"
        else ""
        }

    /**
     * Rebuilds the object in exactly the order writeToParcel writes it. A 0 flag yields null and
     * reads no value. For paymentTypes, the flag is followed by the element count and then that
     * many entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let{ if(it==0) null else Avatar.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let{ if(it==0) null else FeatureAvatar.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let{ if(it==0) null else parcel.readInt()},
        parcel.readString(),
        parcel.readInt().let{ if(it==0) null else List(parcel.readInt()){PaymentType.CREATOR.createFromParcel(parcel)} },
        parcel.readInt().let{ if(it==0) null else parcel.readInt()},
        parcel.readInt().let{ if(it==0) null else parcel.readInt()},
        parcel.readInt().let{ if(it==0) null else parcel.readInt()},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0},
        parcel.readInt().let{ if(it==0) null else parcelableCreator<JsonContent>().createFromParcel(parcel)}
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag lets the constructor skip calling the nested creator when the value is
        // null.
        avatar?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        featureAvatar?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        id?.let {parcel.writeInt(1); parcel.writeInt(it)}?:parcel.writeInt(0)
        parcel.writeString(name)
        paymentTypes?.let {parcel.writeInt(1);parcel.writeInt(it.size);for (paymentType in it) paymentType.writeToParcel(parcel, flags) } ?:parcel.writeInt(0)
        position?.let {parcel.writeInt(1); parcel.writeInt(it)}?:parcel.writeInt(0)
        price?.let {parcel.writeInt(1); parcel.writeInt(it)}?:parcel.writeInt(0)
        priceShow?.let {parcel.writeInt(1); parcel.writeInt(it)}?:parcel.writeInt(0)
        parcel.writeString(priceUnit)
        parcel.writeString(shortDescription)
        parcel.writeString(sku)
        parcel.writeString(viewType)
        // isRenew takes two ints: the presence flag, then 1 for true or 0 for false.
        isRenew?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        jsonContent?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductPackage> {
        override fun createFromParcel(parcel: Parcel): ProductPackage {
            return ProductPackage(parcel)
        }

        override fun newArray(size: Int): Array<ProductPackage?> {
            return arrayOfNulls(size)
        }
    }
}
