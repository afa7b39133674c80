/*
 * Bundles a product id, a file id and a direct-player flag into a Parcelable for passing between
 * Android components. Only productId is nullable and gets a presence flag. fileId is written as
 * is, and the Boolean is stored as 1 or 0 and read back as true for any nonzero int.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Built with no arguments, it has a null productId, fileId 0 and directPlayer false.
 */
data class ProductFromIntent(var productId:Int?=null,var fileId : Int = 0, var directPlayer : Boolean = false) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable productId follows
        val productId = productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeInt(fileId)
        parcel.writeInt(if (directPlayer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFromIntent> {
        override fun createFromParcel(parcel: Parcel): ProductFromIntent {
            return ProductFromIntent(parcel)
        }

        override fun newArray(size: Int): Array<ProductFromIntent?> {
            return arrayOfNulls(size)
        }
    }
}
