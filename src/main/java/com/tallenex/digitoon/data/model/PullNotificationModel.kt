/*
 * Holds the JSON body of a pull-notification event, with Gson mapping each property to its
 * snake_case key, and makes it Parcelable. writeToParcel and the parcel constructor form a pair:
 * fields go in declaration order, and configId and productId each take a presence flag before
 * their value.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PullNotificationModel(
    @SerializedName(value = "service_uuid") var serviceUuid: String? = null,
    @SerializedName(value = "config_id") var configId: Int? = null,
    @SerializedName(value = "tags") var tags: List<String>? = null,
    @SerializedName(value = "dg_id") var dgId: String? = null,
    @SerializedName(value = "event") var event: String? = null,
    @SerializedName(value = "box_id") var boxId: String = "",
    @SerializedName(value = "box_input") var boxInput: String = "",
    @SerializedName(value = "is_cancelled") var isCancelled: String,
    @SerializedName(value = "product_id") var productId: Int?
) : Parcelable {
    /**
     * Reads mirror writeToParcel: for each nullable int, a flag of 0 yields null, otherwise the
     * next int is the value. The three !! reads hold because boxId, boxInput and isCancelled are
     * non-null, so a string is always written for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceUuid)
        // Nullable ints are written as a presence flag followed by the value
        val configId = configId
        if (configId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configId)
        }
        // Read back with createStringArrayList, which restores a null list as null.
        parcel.writeStringList(tags)
        parcel.writeString(dgId)
        parcel.writeString(event)
        parcel.writeString(boxId)
        parcel.writeString(boxInput)
        parcel.writeString(isCancelled)
        // Same flag scheme as configId, so a productId of 42 is written as 1 then 42.
        val productId = productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PullNotificationModel> {
        override fun createFromParcel(parcel: Parcel): PullNotificationModel {
            return PullNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<PullNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
