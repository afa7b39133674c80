/*
 * Describes one downloadable quality option with a path, a quality label and a byte size, and
 * formats the size for display.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.helper.convertToPersianNumbers

class DownloadQuality : Parcelable {

    @Expose
    @SerializedName("path")
    var path: String? = null
        get() = "$field"

    /**
     * Each read returns the stored label with its digits run through `convertToPersianNumbers`. A
     * null label stays null.
     */
    @Expose
    @SerializedName("quality")
    var quality: String? = null
        get() = field?.convertToPersianNumbers()

    @Expose
    @SerializedName("size")
    var size: Long = 0

    companion object {
        /**
         * Equals 1,048,576 and is used as the divisor in `getMbSize`.
         */
        const val FILE_MB_CONSTANT = 1024 * 1024.toLong()

        // Fields are not parcelled; a fresh instance is created on read
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadQuality> = object :
            Parcelable.Creator<DownloadQuality> {
            override fun createFromParcel(pc: Parcel): DownloadQuality {
                pc.readInt()
                return DownloadQuality()
            }

            override fun newArray(size: Int) = arrayOfNulls<DownloadQuality>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(pc: Parcel, flag: Int) {
        pc.writeInt(1)
    }

    /**
     * Divides the size by the constant using whole-number division, then converts the digits and
     * adds a fixed suffix. For example, 5,500,000 bytes gives 5, and any size under 1,048,576
     * gives 0.
     */
    fun getMbSize(): String {
        return "${
            (size / FILE_MB_CONSTANT).toInt().toString().convertToPersianNumbers()
        } \u0645\u06af\u0627\u0628\u0627\u06cc\u062a "
    }
}
