/*
 * Carries a product's id, root category ids, title, description, avatar URL and PaymentFile list,
 * and parcels them field by field. Every property has a default, so PaymentProduct() yields id -1
 * with empty strings and lists.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentProduct(
    val id: Int                   = -1,
    val rootCategoryIds:ArrayList<Int>   = arrayListOf(),
    val title: String             = "",
    val description: String       = "",
    val hdpiAvatarUrl: String     = "",
    val paymentFiles: ArrayList<PaymentFile>  = arrayListOf()
):Parcelable{

    /**
     * Writes the id, the category count and ids, title, description, avatar URL, then the file
     * count and files. createFromParcel reads them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(rootCategoryIds.size)
        rootCategoryIds.forEach {
           parcel.writeInt(it)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(hdpiAvatarUrl)
        parcel.writeInt(paymentFiles.size)
        paymentFiles.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentProduct> {
        override fun createFromParcel(parcel: Parcel): PaymentProduct {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads
            // aligned with the write order.
            return PaymentProduct(parcel.readInt(),
             arrayListOf<Int>().apply {
                 // A written count of 0 gives the empty range 1..0, so no ids are read.
                 for (i in 1..parcel.readInt())
                     add(parcel.readInt())
             },parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<PaymentFile>().apply {
                    for (i in 1..parcel.readInt())
                        add(PaymentFile.createFromParcel(parcel))
                }
            )

        }
        override fun newArray(size: Int): Array<PaymentProduct?> {
            return arrayOfNulls(size)
        }
    }
}
