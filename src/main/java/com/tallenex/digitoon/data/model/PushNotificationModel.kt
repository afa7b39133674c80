/*
 * Holds the JSON body of a push-notification request, including the FCM token, with Gson mapping
 * each property to its snake_case key, and makes it Parcelable. Every field is nullable, so the
 * parcel constructor reads strings without !!, but it must consume values in the order
 * writeToParcel produces them: serviceUuid, the configId flag and value, fcmToken, tags, dgId,
 * then src.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PushNotificationModel(
    @SerializedName(value = "service_uuid") var serviceUuid: String? = null,
    @SerializedName(value = "config_id") var configId: Int? = null,
    @SerializedName(value = "fcm_token") var fcmToken: String? = null,
    @SerializedName(value = "tags") var tags: List<String>? = null,
    @SerializedName(value = "dg_id") var dgId: String? = null,
    @SerializedName(value = "src") var src: String? = null
) : Parcelable {
    /**
     * A configId written as 1 then 7 is read back as 7; a lone 0 flag yields null and no value int
     * is consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceUuid)
        // A nullable int is written as a presence flag followed by the value
        val configId = configId
        if (configId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configId)
        }

        parcel.writeString(fcmToken)
        parcel.writeStringList(tags)
        parcel.writeString(dgId)
        parcel.writeString(src)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationModel> {
        override fun createFromParcel(parcel: Parcel): PushNotificationModel {
            return PushNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
