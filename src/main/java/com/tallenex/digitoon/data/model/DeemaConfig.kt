/*
 * Holds the Gson-mapped settings for free video, trial video and interval, and makes them
 * parcelable so they can be passed between Android components.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeemaConfig (

    @SerializedName("free_video" )
    var freeVideo: Boolean = false,

    @SerializedName("trial_video" )
    var trialVideo: Boolean = false,

    @SerializedName("interval" )
    var interval: Int = 0



): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as the int 1 or 0. The write order here (freeVideo, trialVideo,
     * interval) must match the read order in `createFromParcel`, or values end up in the wrong
     * fields.
     */
    override fun writeToParcel(pc: Parcel, flag: Int) {
        pc.writeInt(if (freeVideo) 1 else 0)
        pc.writeInt(if (trialVideo) 1 else 0)
        pc.writeInt(interval)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeemaConfig> = object :
            Parcelable.Creator<DeemaConfig> {
            override fun createFromParcel(pc: Parcel): DeemaConfig {
                // Any nonzero int reads back as true. The three reads run left to right in the
                // same order as the writes.
                return DeemaConfig(pc.readInt()!=0, pc.readInt()!=0, pc.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<DeemaConfig>(size)
        }
    }

}
