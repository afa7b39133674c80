/*
 * Holds one category read from JSON by Gson through the SerializedName keys, plus two UI-only
 * flags, and carries it across Android parcels. writeToParcel and the Parcel constructor are a
 * pair that must handle the same fields in the same order. Each nullable value is preceded by a
 * presence int of 1 or 0, so null survives the round trip. Child categories are written and read
 * recursively, so a whole tree travels in one parcel, and CREATOR lets the platform rebuild
 * instances.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("avatars")
    var avatar: Avatar? = null,

    @SerializedName("feature_avatar")
    var featureAvatar: FeatureAvatar? = null,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("parent")
    var parent: Int? = null,

    @SerializedName("position")
    var position: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("childs")
    var children: List<Category>? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("file")
    var file: String? = null,

    @SerializedName("is_character")
    var isCharacter: Boolean? = null,

    @SerializedName("is_default")
    var isDefault: Boolean? = null,

    @SerializedName("is_enable")
    var isEnable: Boolean? = null,

    @SerializedName("is_visible")
    var isVisible: Boolean? = null,

    @SerializedName("user_favourite")
    var userFavorite: Boolean? = null,

    @SerializedName("user_default")
    var userDefault: Boolean? = null,

    @SerializedName("show_type")
    var showType: Int? = null,

    @SerializedName("icon")
    var icon: String? = null,

    //not json
    var isSelected: Boolean = false,
    var showIcon: Boolean = true
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; for each nullable value a
     * presence int of 0 yields null and no further value is consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // The nested avatar is rebuilt by Avatar's own creator, which must consume exactly
            // what Avatar.writeToParcel wrote.
            if (it == 0) null else Avatar.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else FeatureAvatar.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            // Children arrive as a count followed by that many categories, each read recursively;
            // a flag of 1 with a count of 0 gives an empty list, which is distinct from null.
            if (it == 0) null
            else {
                val size = parcel.readInt()
                val l = ArrayList<Category>(size)
                repeat(size) {
                    l.add(Category(parcel))
                }
                return@let l
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Nullable booleans take two ints: for example false is stored as 1 then 0, and null
            // as a lone 0.
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Title prefixed with a hash sign, so "Kids" gives "#Kids"; a null title gives "#null".
     */
    val productCategory get() = "#$title"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            avatar?.let {
                writeInt(1)
                it.writeToParcel(parcel,flags)
            }?: writeInt(0)

            featureAvatar?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }?: writeInt(0)
            writeInt(id)
            parent?.let {
                writeInt(1)
                writeInt(it)
            }?:writeInt(0)

            position?.let {
                writeInt(1)
                writeInt(it)
            }?: writeInt(0)

            writeString(title)

            // Each child writes its full field sequence with no per-child flag, matching the read
            // loop's direct Category(parcel) calls.
            children?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {category ->
                    category.writeToParcel(this,flags)
                }
            }?: writeInt(0)

            writeString(description)
            writeString(file)

            isCharacter?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)
            isDefault?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)

            isEnable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)

            isVisible?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)

            userFavorite?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)

            userDefault?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:writeInt(0)

            showType?.let {
                writeInt(1)
                writeInt(it)
            }?:writeInt(0)

            writeString(icon)

            // The UI-only flags are written last and are non-nullable, so no presence int precedes
            // them.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (showIcon) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints only six fields; children and most of the boolean flags are left out.
     */
    override fun toString(): String {
        return "Category(avatar=$avatar, id=$id, parent=$parent, position=$position, title=$title, isSelected=$isSelected)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Parcelable mechanism looks up
         * by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

}
