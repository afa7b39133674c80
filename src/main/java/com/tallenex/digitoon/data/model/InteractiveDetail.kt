/*
 * Holds interactive data that Gson maps from JSON keys, including a nested list of
 * InteractiveAction records, and converts it to and from an Android Parcel. writeToParcel puts a
 * presence flag before each nullable field, and createFromParcel reads the fields back in the same
 * order. The actions list is handed element by element to InteractiveAction's own writer and
 * CREATOR, so the two classes' layouts must stay in step. loopbackTime exposes the loopback start
 * scaled by 1000 as a Long.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InteractiveDetail(
    @SerializedName("type") var type: InteractiveType? = null,
    @SerializedName("loopback_starting_point") var loopbackStartingTime: Int? = null,
    @SerializedName("is_played_before") var isPlayedBefore: Boolean? = null,
    @SerializedName("current_file_id") var currentFileId: Int? = null,
    @SerializedName("first_file_id") var firstFileId: Int? = null,
    @SerializedName("actions") var actions: List<InteractiveAction>? = null
) : Parcelable {

    /**
     * This falls back to 0 when the value is unset. The 1000L literal makes the product a Long, so
     * 12 gives 12000 and 3,000,000 gives 3,000,000,000 without Int overflow.
     */
    val loopbackTime: Long
        get() {
            return (this.loopbackStartingTime ?: 0) * 1000L
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val type = type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name and restored with InteractiveType.valueOf, so
            // the name is what must match, not the value field or the Gson number.
            parcel.writeString(type.name)
        }
        val loopbackStartingTime = loopbackStartingTime
        if (loopbackStartingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loopbackStartingTime)
        }
        val isPlayedBefore = isPlayedBefore
        if (isPlayedBefore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean costs two ints: null writes [0], true writes [1, 1], and false writes [1,
            // 0].
            parcel.writeInt(if (isPlayedBefore) 1 else 0)
        }
        val currentFileId = currentFileId
        if (currentFileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentFileId)
        }
        val firstFileId = firstFileId
        if (firstFileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstFileId)
        }
        val actions = actions
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the actions. Each action appends its own fields,
            // including its nested spots, so the stream can only be read strictly in sequence.
            parcel.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveDetail> = object : Parcelable.Creator<InteractiveDetail> {
            override fun createFromParcel(parcel: Parcel): InteractiveDetail {
                // Named arguments are evaluated in the order they are written, which matches the
                // write order; reordering them would read fields from the wrong positions.
                return InteractiveDetail(
                    type = if (parcel.readInt() == 0) null else InteractiveType.valueOf(parcel.readString()!!),
                    loopbackStartingTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isPlayedBefore = run {
                        // The flag is read in its own statement, so the value int is consumed only
                        // when present is nonzero.
                        val present = parcel.readInt()
                        if (present == 0) null else parcel.readInt() != 0
                    },
                    currentFileId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    firstFileId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    actions = if (parcel.readInt() == 0) null else {
                        val items = mutableListOf<InteractiveAction>()
                        // An empty list round-trips as an empty list; only flag 0 yields null.
                        repeat(parcel.readInt()) {
                            items.add(InteractiveAction.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
                )
            }

            override fun newArray(size: Int): Array<InteractiveDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
