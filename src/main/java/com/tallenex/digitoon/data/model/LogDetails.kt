/*
 * Groups three optional nested objects (file, producer and product data) that Gson deserializes
 * and that are parceled by handing off to each nested type's own writeToParcel and CREATOR. Each
 * slot is written as a presence flag followed, when nonzero, by the nested object's fields. The
 * constructor reads the slots in that same order. Unlike the sibling models, these constructor
 * parameters have no defaults, so all three must be passed.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogDetails(
        @SerializedName("av_file_data")
        var avFileData: AvFileData?,

        @SerializedName("producer_data")
        var producerData: ProducerData?,

        @SerializedName("product_data")
        var productData: ProductData?,

        ) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LogDetails> {

            override fun createFromParcel(source: Parcel): LogDetails {
                return LogDetails(source)
            }

            override fun newArray(size: Int): Array<LogDetails?> {
                return arrayOfNulls(size)
            }

        }
    }

    // each nested object is preceded by a presence flag
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else AvFileData.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else ProducerData.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) ProductData.CREATOR.createFromParcel(source) else null
    )

    /**
     * Parcelable protocol
     */
    override fun describeContents() = 0

    /**
     * Parcelable protocol
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The nested object writes into this same Parcel, so its createFromParcel must consume
            // exactly what its writeToParcel produced, or the producerData flag read next lands on
            // the wrong bytes.
            if (avFileData == null) writeInt(0) else { writeInt(1); avFileData!!.writeToParcel(this, flags) }
            if (producerData == null) writeInt(0) else { writeInt(1); producerData!!.writeToParcel(this, flags) }
            if (productData == null) writeInt(0) else { writeInt(1); productData!!.writeToParcel(this, flags) }
        }
    }
}
