/*
 * Groups a list of header banners, a list of operator packages and a list of footer banners, and
 * flattens the whole tree into a Parcel by handing each element to its own type's writer. Each
 * list is written as a presence flag, then its size, then its elements. The Parcel constructor
 * reads them back in that exact order through each element type's CREATOR, so the three blocks
 * must keep the same sequence on both sides.
 */
package com.tallenex.digitoon.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Operator(
    @field:SerializedName("headers")
    val headers: List<Banner>? = null,

    @field:SerializedName("operator_packages")
    val operatorPackages: List<OperatorPackage>? = null,

    @field:SerializedName("footers")
    val footers: List<Banner>? = null
) : Parcelable {
    /**
     * Lists come back as ArrayList. The size is read once, after the flag, so a list written as
     * (1, 0) reads back as an empty list, while a lone (0) gives null.
     */
    private constructor(`in`: Parcel) : this(
        headers = if (`in`.readInt() == 0) null else ArrayList<Banner>().apply {
            for (i in 0 until `in`.readInt()) {
                Banner.CREATOR.createFromParcel(`in`).let { add(it) }
            }
        },
        operatorPackages = if (`in`.readInt() == 0) null else ArrayList<OperatorPackage>().apply {
            for (i in 0 until `in`.readInt()) {
                OperatorPackage.CREATOR.createFromParcel(`in`).let { add(it) }
            }
        },
        footers = if (`in`.readInt() == 0) null else ArrayList<Banner>().apply {
            for (i in 0 until `in`.readInt()) {
                Banner.CREATOR.createFromParcel(`in`).let { add(it) }
            }
        }
    )

    /**
     * If a nested writeToParcel writes a different number of values than its reader consumes,
     * every later field here shifts, including footers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (headers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headers.size)
                headers.forEach { it.writeToParcel(dest, flags) }
            }
            if (operatorPackages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(operatorPackages.size)
                operatorPackages.forEach { it.writeToParcel(dest, flags) }
            }
            if (footers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(footers.size)
                footers.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Operator> = object : Parcelable.Creator<Operator> {
            override fun createFromParcel(`in`: Parcel): Operator {
                return Operator(
                    `in`
                )
            }

            override fun newArray(size: Int): Array<Operator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
