/*
 * Holds eight optional settings that Gson fills from snake_case JSON keys: an active switch, a
 * version, a default channel id and name, a repeat interval in minutes, and a disable range with
 * its own switch and from/to bounds. It is Parcelable: writeToParcel writes the fields in
 * declaration order, and the private parcel constructor reads them back in that same order, so
 * adding or reordering a field means changing both. Each nullable Int and Boolean field carries a
 * presence marker, while the two strings rely on Parcel's own null handling.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferManagerMessageConfig (
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("version")
    var version: Int? = null,
    @SerializedName("default_channel_id")
    var defaultChannelID: String? = null,
    @SerializedName("default_channel_name")
    var defaultChannelName: String? = null,
    @SerializedName("repeat_interval_minutes")
    var repeatIntervalMinutes: Int? = null,
    @SerializedName("disable_range_is_active")
    var disableRangeIsActive: Boolean? = null,
    @SerializedName("disable_range_from")
    var disableRangeFrom: Int? = null,
    @SerializedName("disable_range_to")
    var disableRangeTo: Int? = null
): Parcelable {
    // Each nullable non-string value is stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
    )

    /**
     * For example, isActive=true and version=null write the ints 1, 1, 0 before the strings. A
     * field without its marker would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isActive.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        version.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The strings have no marker, because writeString accepts null and readString returns it
        // again.
        parcel.writeString(defaultChannelID)
        parcel.writeString(defaultChannelName)
        repeatIntervalMinutes.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        disableRangeIsActive.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        disableRangeFrom.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        disableRangeTo.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find this factory when
     * unparceling; newArray only allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<OfferManagerMessageConfig> {
        override fun createFromParcel(parcel: Parcel): OfferManagerMessageConfig {
            return OfferManagerMessageConfig(parcel)
        }

        override fun newArray(size: Int): Array<OfferManagerMessageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
