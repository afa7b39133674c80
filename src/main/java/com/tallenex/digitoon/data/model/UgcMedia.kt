package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The "media" object of a UGC item. Nothing in the app reads its content, so it carries no fields
 * and writes nothing to a parcel; Ugc only records whether it was present.
 */
class UgcMedia : Parcelable {

    /**
     * Writes nothing, so createFromParcel must read nothing back. Adding a field means changing
     * both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each unparcelled UgcMedia is a new empty instance; no state survives the trip.
     */
    companion object CREATOR : Parcelable.Creator<UgcMedia> {
        override fun createFromParcel(parcel: Parcel): UgcMedia {
            return UgcMedia()
        }

        override fun newArray(size: Int): Array<UgcMedia?> {
            return arrayOfNulls(size)
        }
    }
}
