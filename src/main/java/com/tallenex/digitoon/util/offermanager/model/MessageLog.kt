/*
 * Carries the logs part of a message: a service uuid, a config id and a list of tags. In the
 * parcel, the uuid comes first, then configId behind a 1 or 0 presence flag, then tags. The tags
 * are written with writeStringList and read with createStringArrayList, which keep a null list as
 * null.
 */
package com.tallenex.digitoon.util.offermanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageLog(
    @SerializedName("service_uuid") var serviceUuid: String? = null,
    @SerializedName("config_id") var configId: Int? = null,
    @SerializedName("tags") var tags: List<String>? = null
) : Parcelable {
    /**
     * The read order here must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceUuid)
        configId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageLog> {
        override fun createFromParcel(parcel: Parcel): MessageLog = MessageLog(parcel)
        override fun newArray(size: Int): Array<MessageLog?> = arrayOfNulls(size)
    }
}
