/*
 * Carries two optional Boolean flags that Gson fills from the "trailer_button" and "free_button"
 * JSON keys. It is Parcelable: writeToParcel writes both flags, and CREATOR rebuilds the object
 * through the private parcel constructor, which must read them in the same order and format.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferDialogConfig (
    @SerializedName("trailer_button")
    @Expose
    var showTrailerButtonOnDetails: Boolean? = null,

    @SerializedName("free_button")
    @Expose
    var showFreeSubscriptionButtonOnDetails: Boolean? = null
) : Parcelable {
    // Each nullable value is stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        showTrailerButtonOnDetails.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The flag is written as 1 or 0 and read back with a non-zero test; a null flag
                // writes only the 0 marker, so null then true gives the ints 0, 1, 1.
                parcel.writeInt(showTrailerButtonOnDetails!!.let { if(it) 1 else 0 })
            }
        }
        showFreeSubscriptionButtonOnDetails.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(showFreeSubscriptionButtonOnDetails!!.let { if(it) 1 else 0 })
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism looks up a static field named CREATOR to rebuild the object
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OfferDialogConfig> {
        override fun createFromParcel(parcel: Parcel): OfferDialogConfig {
            return OfferDialogConfig(parcel)
        }

        override fun newArray(size: Int): Array<OfferDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
