/*
 * Holds a product's age rating, category ids, id, names and root category ids as parsed by Gson,
 * and serializes them to a Parcel for passing between Android components. writeToParcel emits the
 * fields in declaration order and the Parcel constructor reads them back in that same order, so
 * adding or reordering a property means changing both together.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductData(
    @SerializedName("approved_age")
    var approvedAge: Int?,
    @SerializedName("category")
    var category: List<Int>?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("name_english")
    var nameEnglish: String?,
    @SerializedName("root_category")
    var rootCategory: List<Int>?
) : Parcelable {
    /**
     * Each list is rebuilt by reading its presence flag, then its size, then that many ints; for
     * example, category [3, 8] is stored as 1, 2, 3, 8, an absent list as a single 0, and an empty
     * list as 1, 0, which reads back as empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
        val approvedAge = approvedAge
        if (approvedAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(approvedAge)
        }
        val category = category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ints belong to this
            // list and stops before the id flag that follows.
            parcel.writeInt(category.size)
            for (number in category) {
                parcel.writeInt(number)
            }
        }
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(nameEnglish)
        val rootCategory = rootCategory
        if (rootCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rootCategory.size)
            for (number in rootCategory) {
                parcel.writeInt(number)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(parcel)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
