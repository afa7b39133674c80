/*
 * Wraps the list of active subscriptions together with an Isp value and flattens both into a
 * Parcel. Each field is written as a presence flag followed by its data. The list also writes its
 * size and then each ActiveSub inline, and the Parcel constructor reads these back through
 * ActiveSub.CREATOR in the same order.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ActiveSubs(
    @SerializedName("active_subs")
    val activeSubs: List<ActiveSub>? = null,
    @SerializedName("isp")
    val isp: Isp? = null
) : Parcelable {
    /**
     * A null list and an empty list differ in the Parcel: null writes flag 0, while an empty list
     * writes flag 1 and size 0 and comes back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ActiveSub>(size).apply {
                    repeat(size) { add(ActiveSub.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<Isp>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activeSubs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(activeSubs.size)
            for (sub in activeSubs) {
                sub.writeToParcel(parcel, flags)
            }
        }
        if (isp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            isp.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveSubs> {
        override fun createFromParcel(parcel: Parcel): ActiveSubs {
            return ActiveSubs(parcel)
        }

        override fun newArray(size: Int): Array<ActiveSubs?> {
            return arrayOfNulls(size)
        }
    }

}
