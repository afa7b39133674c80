/*
 * Carries a list of Promotion items with an index and a video title, and flattens them into a
 * Parcel so they can pass between Android components; the parcel constructor must read fields in
 * the same order writeToParcel writes them.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionAdapterModel(
    var promotions: List<Promotion>,
    var index: Int,
    var videoTitle: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Promotion.CREATOR) as List<Promotion>,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(promotions)
        parcel.writeInt(index)
        parcel.writeString(videoTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionAdapterModel> {
        override fun createFromParcel(parcel: Parcel): PromotionAdapterModel {
            return PromotionAdapterModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionAdapterModel?> {
            return arrayOfNulls(size)
        }
    }
}
