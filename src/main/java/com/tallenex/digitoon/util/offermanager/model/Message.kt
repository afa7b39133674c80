/*
 * Holds a message payload that Gson fills from the JSON keys above and that can be passed between
 * Android components in a Parcel. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, or every later field is misread. A nullable Int or nested object is
 * preceded by a 1 or 0 presence flag. The box list is written as a flag, then a count, then each
 * box's fields, and logs as a flag followed by MessageLog's fields.
 */
package com.tallenex.digitoon.util.offermanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("action_type") val actionType: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_color") val titleColor: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("body_color") val bodyColor: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("sound") val sound: String? = null,
    @SerializedName("android_channel_id") val channel: String? = null,
    @SerializedName("boxes") val boxes: List<MessageBox>? = null,
    @SerializedName("logs") val logs: MessageLog? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel step by step: actionType, seven strings, boxes, logs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 1 with a count of 0 gives an empty range, so an empty box list comes back
            // empty rather than null. A count of 2 reads two boxes back to back.
            if (it == 0)
                null
            else (1..parcel.readInt()).map { _ -> MessageBox.createFromParcel(parcel) }
        },
        parcel.readInt().let {
            if (it == 0) null else MessageLog.createFromParcel(parcel)
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, actionType 3 is written as 1, 3, and null is written as a single 0.
        actionType?.let {
            parcel.writeInt(1)
            parcel.writeInt(actionType)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(body)
        parcel.writeString(bodyColor)
        parcel.writeString(image)
        parcel.writeString(sound)
        parcel.writeString(channel)
        boxes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each box is written with no flag of its own, so the reader calls
            // MessageBox.createFromParcel directly, once per counted item.
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        logs?.let {
            parcel.writeInt(1)
            logs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels a Message.
     */
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message = Message(parcel)
        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
