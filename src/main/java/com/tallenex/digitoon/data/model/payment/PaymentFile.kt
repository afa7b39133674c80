/*
 * Wraps a single Int id and parcels it as exactly one Int. PaymentProduct's file-list reader
 * depends on each PaymentFile consuming exactly that one value.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentFile(
    val id:Int
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentFile> {
        override fun createFromParcel(parcel: Parcel): PaymentFile {
            return PaymentFile(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PaymentFile?> {
            return arrayOfNulls(size)
        }
    }
}
