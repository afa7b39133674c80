/*
 * Records a watched item's id and watch length from JSON and parcels both as flag-prefixed values,
 * the id as an int and then watchLength as a long. The Parcel constructor reads them in the same
 * order, so reordering either side would misalign every later read.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastWatchedFile(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("watch_length")
        var watchLength: Long? = null,

        ) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LastWatchedFile> {

            override fun createFromParcel(source: Parcel): LastWatchedFile {
                return LastWatchedFile(source)
            }

            override fun newArray(size: Int): Array<LastWatchedFile?> {
                return arrayOfNulls(size)
            }

        }
    }

    // each nullable value is preceded by a presence flag
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() != 0) source.readLong() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id!!) }
            // writeLong here must pair with the readLong in the constructor; a null length writes
            // only the 0 flag and reads back as null.
            if (watchLength == null) writeInt(0) else { writeInt(1); writeLong(watchLength!!) }
        }
    }
}
