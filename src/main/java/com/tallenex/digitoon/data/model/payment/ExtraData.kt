/*
 * Carries four optional text fields from a payment response, which Gson maps from their snake_case
 * JSON keys, and passes them through a Parcel. The properties are var, so they can be reassigned
 * after parsing. The Parcel constructor reads the strings back in the same order that
 * writeToParcel writes them, so adding or reordering a field means changing both.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraData(

    @field:SerializedName("payment_type_title")
    var paymentTypeTitle: String? = null,

    @field:SerializedName("payment_type_description")
    var paymentTypeDescription: String? = null,

    @field:SerializedName("agreement_text")
    var agreementText: String? = null,

    @field:SerializedName("agreement_link")
    var agreementLink: String? = null
) : Parcelable {
    private constructor(`in`: Parcel) : this(
        paymentTypeTitle = `in`.readString(),
        paymentTypeDescription = `in`.readString(),
        agreementText = `in`.readString(),
        agreementLink = `in`.readString()
    )

    /**
     * Strings need no presence flag here, because writeString records null itself and readString
     * returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(paymentTypeTitle)
            writeString(paymentTypeDescription)
            writeString(agreementText)
            writeString(agreementLink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtraData> = object : Parcelable.Creator<ExtraData> {
            override fun createFromParcel(`in`: Parcel): ExtraData {
                return ExtraData(
                    `in`
                )
            }

            override fun newArray(size: Int): Array<ExtraData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
