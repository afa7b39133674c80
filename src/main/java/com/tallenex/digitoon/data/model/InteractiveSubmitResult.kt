/*
 * Holds two nullable Ints that Gson maps from next_avfile_id and game_state. Each one is written
 * to a Parcel as a presence flag, followed by the value when it is set.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InteractiveSubmitResult(
    @SerializedName("next_avfile_id") var nextFileId: Int? = null,
    @SerializedName("game_state") var gameState: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val nextFileId = nextFileId
        if (nextFileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextFileId)
        }
        val gameState = gameState
        if (gameState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameState)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveSubmitResult> = object : Parcelable.Creator<InteractiveSubmitResult> {
            override fun createFromParcel(parcel: Parcel): InteractiveSubmitResult {
                // Positional arguments are read in write order, nextFileId first and then
                // gameState; for example, nextFileId 5 with gameState null is the stream [1, 5,
                // 0].
                return InteractiveSubmitResult(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<InteractiveSubmitResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
