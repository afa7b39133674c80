/*
 * Models one user-generated item parsed by Gson, carries it through a Parcel, and prepares lists
 * of these items for display. Each nullable field is written as a presence int, followed by its
 * value only when present. Creator reads the fields back in the same sequence, so any field change
 * must touch both writeToParcel and createFromParcel. convertUgcList merges an old and a new page,
 * setting each item's typeItem from its ugcType.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.presentation.home.`fun`.ItemType

data class Ugc(
    @SerializedName("file")
    val filePath: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("media")
    val ugcMedia: UgcMedia? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("total_likes")
    val totalLikes: Int = 0,
    @SerializedName("ugc_type")
    val ugcType: Int? = null,
    @SerializedName("liked")
    val liked: Boolean? = null,
    @SerializedName("ugc_user_id")
    val ugcUserId: Int? = null,
    @SerializedName("user")
    val userUgc: UserUgc? = null,
    @SerializedName("typeItem")
    var typeItem: Int = ItemType.VIDEO.type
) : Parcelable {

    /**
     * This overload takes a single Int. A bare Int argument resolves here because the first
     * parameter of the generated copy is a String.
     */
    fun copy(type: Int): Ugc = copy(typeItem = type)

    // Maps the server ugc type to the list item type
    private fun changeUgc(ugc: Ugc): Ugc {
        // For example, ugcType 3 gives typeItem NO_VIDEO and ugcType 5 gives VIDEO. A null or any
        // other ugcType returns the item unchanged, keeping its current typeItem.
        return when {
            ugc.ugcType == 3 || ugc.ugcType == 4 -> ugc.copy(ItemType.NO_VIDEO.type)
            ugc.ugcType == 1 || ugc.ugcType == 2 || ugc.ugcType == 5 -> ugc.copy(ItemType.VIDEO.type)
            else -> ugc
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        if (id == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (ugcMedia == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            ugcMedia.writeToParcel(parcel, flags)
        }
        if (priority == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeInt(totalLikes)
        if (ugcType == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(ugcType)
        }
        if (liked == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // liked is stored as 1 for true and 0 for false after its presence flag, and it is
            // read back as readInt() != 0.
            parcel.writeInt(if (liked == true) 1 else 0)
        }
        if (ugcUserId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ugcUserId)
        }
        if (userUgc == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            userUgc.writeToParcel(parcel, flags)
        }
        parcel.writeInt(typeItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Ugc> = Creator()

        fun convertUgcList(ugcListOld: List<Ugc>?, ugcListNew: List<Ugc>?): List<Ugc> {
            val newList = mutableListOf<Ugc>()
            // Only the first old item can trigger the ADD placeholder, so a null or empty old list
            // yields no placeholder, and new items never add one. For example, old [A type 3, B
            // type 1] with new [C type 4] gives [ADD, A NO_VIDEO, B VIDEO, C NO_VIDEO].
            ugcListOld?.forEachIndexed { index, item ->
                if (index == 0 && item.typeItem != ItemType.ADD.type) newList.add(0, Ugc(typeItem = ItemType.ADD.type))
                newList.add(item.changeUgc(item))
            }
            ugcListNew?.forEach { item ->
                newList.add(item.changeUgc(item))
            }
            return newList
        }
    }

    class Creator : Parcelable.Creator<Ugc> {
        override fun createFromParcel(parcel: Parcel): Ugc {
            // Arguments are read left to right in constructor order, mirroring writeToParcel. Each
            // flag read decides whether the next value is consumed. The nested media and user
            // objects are rebuilt by their own creators.
            return Ugc(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else UgcMedia.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else UserUgc.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Ugc?> {
            return arrayOfNulls(size)
        }
    }
}
