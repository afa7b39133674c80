/*
 * Holds four lists read from JSON through Gson's SerializedName keys (header and footer Banners,
 * ProductPackages and OperatorPackages) and passes them between Android components as a
 * Parcelable. writeToParcel writes each list in a fixed order as a presence flag, then a size,
 * then each element through that element's own writeToParcel. CREATOR.createFromParcel reads the
 * values back in exactly that order. Any change to one method must be mirrored in the other.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Package (
    @SerializedName("headers")          val headers : List<Banner>? = null,
    @SerializedName("product_packages") val productPackages: ArrayList<ProductPackage>? = null,
    @SerializedName("grouped_packages") val groupedPackages: List<OperatorPackage>? = null,
    @SerializedName("footers")          val footers : List<Banner>? = null,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null list and nothing more is written for it, so null and empty stay
        // distinct. An empty list writes 1 then 0.
        if(headers==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(headers.size)
            headers.forEach {
                it.writeToParcel(parcel,flags)
            }
        }


        if(productPackages==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productPackages.size)
            productPackages.forEach {
                it.writeToParcel(parcel,flags)
            }
        }


        if(groupedPackages==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(groupedPackages.size)
            groupedPackages.forEach {
                it.writeToParcel(parcel,flags)
            }
        }


        if(footers==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(footers.size)
            footers.forEach {
                it.writeToParcel(parcel,flags)
            }
        }


    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * Named CREATOR because Android finds a Parcelable's creator through a static field of that
     * name, which this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<Package> {

        override fun createFromParcel(parcel: Parcel): Package {
            // Each read must mirror writeToParcel step for step. Reading out of order would
            // misinterpret every value that follows.
            val headers = if (parcel.readInt()==0) null
            else arrayListOf<Banner>().apply {
                // The count is read once when the range is built. For 0, the range 1..0 is empty
                // and nothing more is consumed. For two banners the reads are 1, 2, then two
                // Banner records.
                for (i in 1..parcel.readInt())
                    add(Banner.CREATOR.createFromParcel(parcel))
            }

            val productPackages = if (parcel.readInt()==0) null
            else arrayListOf<ProductPackage>().apply {
                for (i in 1..parcel.readInt())
                    add(ProductPackage.CREATOR.createFromParcel(parcel))
            }

            val groupedPackages = if (parcel.readInt()==0) null
            else arrayListOf<OperatorPackage>().apply {
                for (i in 1..parcel.readInt())
                    add(OperatorPackage.CREATOR.createFromParcel(parcel))
            }

            val footers = if (parcel.readInt()==0) null
            else arrayListOf<Banner>().apply {
                for (i in 1..parcel.readInt())
                    add(Banner.CREATOR.createFromParcel(parcel))
            }


            // Lists that were present come back as ArrayList instances holding the same elements
            // in the same order.
            return Package(headers,productPackages,groupedPackages,footers)
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }
    }
