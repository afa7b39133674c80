/*
 * Maps JSON keys onto an action record through Gson annotations and converts that record to and
 * from an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: id, priority, gestureType,
 * optionTitle, then spots. Each spot is written by its own writeToParcel and read back by
 * Spot.CREATOR, so that class's layout is nested inside this one.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InteractiveAction(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("action_type") var gestureType: GestureType? = null,
    @SerializedName("option_title") var optionTitle: String? = null,
    @SerializedName("spots") var spots: List<Spot>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val priority = priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        val gestureType = gestureType
        if (gestureType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name; createFromParcel restores it with valueOf,
            // which throws if the name is not a GestureType constant.
            parcel.writeString(gestureType.name)
        }
        // optionTitle gets no presence flag because writeString already encodes null and
        // readString returns it as null.
        parcel.writeString(optionTitle)
        val spots = spots
        if (spots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two spots the stream is [1, 2, spot1 fields, spot2 fields]; an empty list writes
            // [1, 0] and reads back as an empty list, not null.
            parcel.writeInt(spots.size)
            spots.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveAction> = object : Parcelable.Creator<InteractiveAction> {
            override fun createFromParcel(parcel: Parcel): InteractiveAction {
                // Each readInt consumes the next value, so the flag must be read before the
                // payload; id 7 is stored as [1, 7], and null is stored as just [0].
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val priority = if (parcel.readInt() == 0) null else parcel.readInt()
                // The !! relies on flag 1 always being followed by a name; a null string here
                // throws.
                val gestureType = if (parcel.readInt() == 0) null else GestureType.valueOf(parcel.readString()!!)
                val optionTitle = parcel.readString()
                val spots = if (parcel.readInt() == 0) null else {
                    val items = mutableListOf<Spot>()
                    // The count is read once, then exactly that many Spot records are consumed in
                    // order.
                    repeat(parcel.readInt()) {
                        items.add(Spot.CREATOR.createFromParcel(parcel))
                    }
                    items
                }
                return InteractiveAction(
                    id = id,
                    priority = priority,
                    gestureType = gestureType,
                    optionTitle = optionTitle,
                    spots = spots
                )
            }

            override fun newArray(size: Int): Array<InteractiveAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
