/*
 * Describes one operator package with an optional payment type, position, product packages and
 * title, parsed by Gson and sent through a Parcel. writeToParcel emits paymentType, position,
 * productPackages and title in that order, putting a 0 or 1 flag before each nullable non-string
 * field. The private Parcel constructor consumes them in the same order and hands nested objects
 * to the CREATOR of PaymentType or ProductPackage.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OperatorPackage(

    @field:SerializedName("payment_type")
    val paymentType: PaymentType? = null,

    @field:SerializedName("position")
    val position: Int? = null,

    @field:SerializedName("product_packages")
    val productPackages: ArrayList<ProductPackage>? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Parcelable {
    /**
     * Example: with paymentType null, position 3, two products and a title, the writer emits 0, 1,
     * 3, 1, 2, then the two products, then the title string. The reader follows each flag to skip
     * a part or read it.
     */
    private constructor(`in`: Parcel) : this(
        paymentType = if (`in`.readInt() == 0) null else PaymentType.CREATOR.createFromParcel(`in`),
        position = if (`in`.readInt() == 0) null else `in`.readInt(),
        productPackages = if (`in`.readInt() == 0) null else ArrayList<ProductPackage>().apply {
            for (i in 0 until `in`.readInt()) {
                ProductPackage.CREATOR.createFromParcel(`in`).let { add(it) }
            }
        },
        title = `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (paymentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentType.writeToParcel(dest, flags)
            }
            if (position == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(position)
            }
            // productPackages is typed as ArrayList, the same type that the reader builds when it
            // rebuilds the list.
            if (productPackages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productPackages.size)
                productPackages.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val COLLECTION = "collection"

        const val SUPER_COLLECTION = "super_collection"

        const val FILE = "file"

        const val PRODUCT = "product"

        @JvmField
        val CREATOR: Parcelable.Creator<OperatorPackage> = object : Parcelable.Creator<OperatorPackage> {
            override fun createFromParcel(`in`: Parcel): OperatorPackage {
                return OperatorPackage(
                    `in`
                )
            }

            override fun newArray(size: Int): Array<OperatorPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
