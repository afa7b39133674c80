/*
 * Carries a message with optional action text, numeric action code, URL and product id, filled
 * from JSON by Gson and passed between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must agree on one field order: message, actionText, action, url,
 * productId. Android rebuilds instances through CREATOR, which hands the Parcel to that private
 * constructor.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JsonContentMessage(
        @SerializedName("message")
        @Expose
        var message: String? = null,

        @SerializedName("action_text")
        @Expose
        var actionText: String? = null,

        @SerializedName("action")
        @Expose
        var action: Int? = null,

        @SerializedName("url")
        @Expose
        var url: String? = null,

        @SerializedName("product_id")
        @Expose
        var productId: Int? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JsonContentMessage> = object : Parcelable.Creator<JsonContentMessage> {


            override fun createFromParcel(source: Parcel): JsonContentMessage = JsonContentMessage(source)

            override fun newArray(size: Int): Array<JsonContentMessage?> = arrayOfNulls(size)

        }
    }

    // nullable ints are written as a presence flag followed by the value
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(message)
            writeString(actionText)
            // The leading flag lets the reader tell null from zero: action = 0 writes 1 then 0 and
            // reads back as 0, while null writes only 0 and reads back as null.
            if (action == null) writeInt(0) else { writeInt(1); writeInt(action!!) }
            writeString(url)
            if (productId == null) writeInt(0) else { writeInt(1); writeInt(productId!!) }
        }
    }
}
