/*
 * Holds display settings for a payment option: an optional alert, an optional expand message, hex
 * color strings for the background, description, price and title, and a bold-title flag, each
 * keyed by the JSON name in its annotation. writeToParcel and CREATOR.createFromParcel must handle
 * the ten fields in the same order. Each nullable Boolean travels as a presence int, followed by
 * its value only when present. Adding or reordering a field therefore means changing both methods
 * together.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStyle(
    // Alert's State
    @SerializedName("alert")
    var hasAlert: Boolean? = false,

    // Alert
    @SerializedName("alert_message")
    var alertMessage: String? = "",

    // Payment Background Color
    @SerializedName("background_color")
    var backgroundColor: String? = "#FFFFFF",

    // Payment Description Color
    @SerializedName("description_color")
    var descriptionColor: String? = "#5e5e5e",

    // Payment Expandable
    @SerializedName("expand")
    var isExpandable: Boolean? = false,

    // Expand Message
    @SerializedName("expand_message")
    var expandMessage: String? = "",

    // Price Color
    @SerializedName("price_color")
    var priceColor: String? = "#4A5783",

    // Price Show Color
    @SerializedName("priceshow_color")
    var priceshowColor: String? = "#FF665B",

    // Title Color
    @SerializedName("title_color")
    var titleColor: String? = "#4A5783",

    // Title is Bold
    @SerializedName("title_is_bold")
    var titleIsBold: Boolean? = false


) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks null and nothing else follows; for example, hasAlert = true writes 1
        // then 1, while null writes only 0.
        parcel.writeInt(if (hasAlert == null) 0 else 1)
        hasAlert?.let { parcel.writeInt(if (it) 1 else 0) }

        // writeString keeps nulls, so readString returns them as null instead of the default text.
        parcel.writeString(alertMessage)
        parcel.writeString(backgroundColor)
        parcel.writeString(descriptionColor)
        parcel.writeInt(if (isExpandable == null) 0 else 1)
        isExpandable?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeString(expandMessage)
        parcel.writeString(priceColor)
        parcel.writeString(priceshowColor)
        parcel.writeString(titleColor)
        parcel.writeInt(if (titleIsBold == null) 0 else 1)
        titleIsBold?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStyle> {
        /**
         * Every argument is passed here, so the constructor defaults never apply; each nullable
         * Boolean reads its flag and reads a second int only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): PaymentStyle {
            return PaymentStyle(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentStyle?> {
            return arrayOfNulls(size)
        }
    }
}
