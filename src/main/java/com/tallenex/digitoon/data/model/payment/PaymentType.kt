/*
 * Holds one payment option that Gson fills from the JSON keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel writes the
 * eight fields in constructor order, and Creator reads them back in that same order, so both must
 * change together. Each nullable non-string field is written with an int flag before it: 0 for
 * null, 1 for a value that follows.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentType(
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("extra_data") var extraData: ExtraData? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("is_bank_payment") var isBankPayment: Boolean? = null,
    @SerializedName("payment_type") var paymentType: String? = null,
    @SerializedName("text_msg") var textMsg: String? = null,
    @SerializedName("title") var title: String? = null
) : Parcelable {
    companion object {
        const val BAZAAR_SERVER = "BAZAAR"
        const val BAZAR_CODE = 8
        const val CHARKHUNE_SERVER = "CHARKHUNE"
        const val CHARKHUNE_CODE = 5
        const val BANK_SERVER = "BANK"
        const val SHAPARAK_SERVER = "Shaparak"
        const val SHAPARAK_CODE = 2
        const val SADAD_SERVER = "SADAD"
        const val SADAD_CODE = 16
        const val VANDAR_CODE = 24
        const val VANDAR_SERVER = "Vandar"
        const val GIFT_CODE = 9
        const val FREE_PACKAGE_CODE = 18
        const val RESELLER_CODE = 14
        const val MYKET_CODE = 22
        const val MYKET_SERVER= "MYKET"
        const val CARD_TO_CARD_CODE = 20

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            // Arguments are evaluated left to right, so the reads follow the write order. For id,
            // a flag of 1 and then 42 gives 42. A flag of 0 gives null and reads nothing more.
            return PaymentType(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExtraData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(description)
        if (extraData == null) {
            dest.writeInt(0)
        } else
            run {
                dest.writeInt(1)
                // ExtraData writes its own fields right after the flag, and ExtraData.CREATOR must
                // consume exactly these on read.
                extraData!!.writeToParcel(dest, flags)
            }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (isBankPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so true is written as 1 and read back as 1 != 0.
            dest.writeInt(if (isBankPayment!!) 1 else 0)
        }
        dest.writeString(paymentType)
        dest.writeString(textMsg)
        dest.writeString(title)
    }

}
