/*
 * Defines the product record that Gson fills from the JSON keys named in @SerializedName, along
 * with extra fields that are not tied to a key, and implements Parcelable by hand so a product can
 * be put into a Parcel and rebuilt. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order, so the two must always change
 * together. Nullable numbers, objects and lists are preceded by a presence flag. Nested products
 * are written and read recursively through the same two paths. getTotalViewSuffix shortens the
 * view count for display.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.helper.FirebaseEvent
import kotlinx.parcelize.parcelableCreator

data class Product (

        @Expose
        @SerializedName("id")
        var id: Int? = null,

        @Expose
        @SerializedName("file_id")
        var file_id: Int? = null,

        @Expose
        @SerializedName("name")
        var name: String = "",

        @Expose
        @SerializedName("name_english")
        var nameEnglish: String = "",

        @Expose
        @SerializedName("product_type")
        var productType: Int? = 0,

        @Expose
        @SerializedName("price")
        var price: Int? = null,

        @Expose
        @SerializedName("avatar")
        var avatar: Avatar? = null,

        @Expose
        @SerializedName("feature_avatar")
        var featureAvatar: FeatureAvatar? = null,

        @Expose
        @SerializedName("rank")
        var rank: Double? = null,

        @Expose
        @SerializedName("short_description")
        var shortDescription: String? = null,

        @Expose
        @SerializedName("description")
        var description: String? = null,

        @Expose
        @SerializedName("promotions")
        var promotions: List<Promotion>? = null,

        @Expose
        @SerializedName("has_sub")
        var hasSub: Boolean = false,

        @Expose
        @SerializedName("files")
        val files: ArrayList<File>? = null,

        @Expose
        @SerializedName("is_bookmarked")
        var isBookmarked: Boolean? = null,

        @Expose
        @SerializedName("categories")
        var categories: List<Category>? = null,

        @Expose
        @SerializedName("root_categories")
        var rootCategories: ArrayList<Category>? = null,

        @Expose
        @SerializedName("comments_summery")
        var commentsSummery: List<CommentsSummery>? = null,

        @Expose
        @SerializedName("total_view")
        var totalView: Int = 0,

        @Expose
        @SerializedName("custom_json")
        var customJson: CustomJson? = null,

        @Expose
        @SerializedName("isp")
        var isp: Isp? = null,

        @SerializedName("approved_age")
        val approvedAge: Int? = null,

        @Expose
        @SerializedName("products")
        var products: List<Product>? = null,

        @SerializedName("producer_id")
        val producerId: Int? = null,

        @SerializedName("tags")
        val tags: List<String>? = null,

        @SerializedName("last_watched_file")
        val lastWatchedFile: LastWatchedFile? = null,

        var analyticSource: FirebaseEvent.SOURCE = FirebaseEvent.SOURCE.UNKNOWN_SOURCE,

        var rowIndex: Int = 0,

        var itemIndex: Int = 0,

        var rowMode: Int = 0,

        var rowTitle: String = "not_defined",

        var quizTypeTitle: String = "",

        var quizTypeId: Int? = null,

        var quizId: Int? = null,
        var isSelected: Boolean = false,
        var intentFileId: Int = 0,
        var directPlayer: Boolean = false
        ) : Parcelable {

        // Integer division truncates instead of rounding, and the thresholds are tested from
        // largest to smallest. For example, 2_345_678 gives "2M", 1_999 gives "1K" and 999 gives
        // "999". A negative count such as -1_500 also passes the Math.abs check and gives "-1K".
        fun getTotalViewSuffix(): String {
                return when {
                        Math.abs(totalView /1_000_000) >= 1 -> "${totalView /1_000_000}M"
                        Math.abs(totalView /1_000) >= 1 -> "${totalView /1_000}K"
                        else -> totalView.toString()
                }
        }


        // Nullable values are preceded by a 0/1 presence flag; lists additionally by their size.
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { id -> if(id==0) null else parcel.readInt() },
                parcel.readInt().let { id -> if(id==0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { id -> if(id==0) null else parcel.readInt() },
                parcel.readInt().let { id -> if(id==0) null else parcel.readInt() },
                parcel.readInt().let { if(it==0) null else Avatar.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if(it==0) null else FeatureAvatar.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if(it==0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<Promotion>(size).apply { repeat(size) { add(Promotion.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt().let { id -> if(id==0) false else true },
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<File?>(size).apply { repeat(size) { add(parcel.readParcelable(Product::class.java.classLoader)) } } as ArrayList<File> } },
                parcel.readInt().let { if(it==0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<Category>(size).apply { repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<Category>(size).apply { repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<CommentsSummery>(size).apply { repeat(size) { add(CommentsSummery.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt(),
                parcel.readInt().let { if(it==0) null else parcelableCreator<CustomJson>().createFromParcel(parcel) },
                parcel.readInt().let { if(it==0) null else parcelableCreator<Isp>().createFromParcel(parcel) },
                parcel.readInt().let { if(it==0) null else parcel.readInt() },
                parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<Product>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt().let { if(it==0) null else parcel.readInt() },
                parcel.createStringArrayList(),
                parcel.readInt().let { if(it==0) null else LastWatchedFile.CREATOR.createFromParcel(parcel) },
                FirebaseEvent.SOURCE.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if(it==0) null else parcel.readInt() },
                parcel.readInt().let { if(it==0) null else parcel.readInt() },
                parcel.readInt().let { id -> if(id==0) false else true },
                parcel.readInt(),
                parcel.readInt().let { id -> if(id==0) false else true }
        ) {
        }

        // Returns 0 because writeToParcel writes no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // Each write here has a matching read at the same position in the Parcel constructor.
        // Adding, removing or reordering a field on only one side shifts every later read. p1 is
        // passed unchanged to the nested writers.
        override fun writeToParcel(dest: Parcel, p1: Int) {
                // Writes 1 followed by the value, or a lone 0 for null. The reader checks the flag
                // first, so a stored value of 0 is not confused with null.
                id?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                file_id?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                // name and nameEnglish are non-null, so no presence flag is written. The
                // constructor reads them back with !!.
                dest.run { writeString(name); writeString(nameEnglish) }
                productType?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                price?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                // Nested objects are written inline through their own writeToParcel, with no class
                // name stored. The reader must therefore call that type's CREATOR directly, right
                // after the flag.
                avatar?.let{ dest.writeInt(1); it.writeToParcel(dest, p1)} ?: dest.writeInt(0)
                featureAvatar?.let{ dest.writeInt(1); it.writeToParcel(dest, p1)} ?: dest.writeInt(0)
                rank?.let{ dest.writeInt(1); dest.writeDouble(it)} ?: dest.writeInt(0)
                // No flag is needed here because writeString and readString already encode null
                // themselves.
                dest.writeString(shortDescription)
                dest.writeString(description)
                // Lists are written as the flag, then the size, then each element. For example,
                // two promotions give 1, 2, A, B, while null gives just 0. An empty list comes
                // back as an empty list, not as null.
                promotions?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> i.writeToParcel(dest, p1) } } ?: dest.writeInt(0)
                // hasSub is non-null, so it is stored as a single 1 or 0 with no presence flag.
                dest.writeInt(if(hasSub) 1 else 0)
                // Unlike the other lists, files goes through writeParcelable, which also records
                // each element's class. This pairs with readParcelable using Product's class
                // loader on the read side.
                files?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> dest.writeParcelable(i, p1) } } ?: dest.writeInt(0)
                // A nullable Boolean takes two ints, the presence flag and then 1 or 0. That keeps
                // its three states (null, false, true) distinct.
                isBookmarked?.let{ dest.writeInt(1); dest.writeInt(if(it) 1 else 0)}?: dest.writeInt(0)
                categories?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> i.writeToParcel(dest, p1) } } ?: dest.writeInt(0)
                rootCategories?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> i.writeToParcel(dest, p1) } } ?: dest.writeInt(0)
                commentsSummery?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> i.writeToParcel(dest, p1) } } ?: dest.writeInt(0)
                // totalView is non-null and is written as a plain int.
                dest.writeInt(totalView)
                customJson?.let{ dest.writeInt(1); it.writeToParcel(dest, p1)} ?: dest.writeInt(0)
                isp?.let{ dest.writeInt(1); it.writeToParcel(dest, p1)} ?: dest.writeInt(0)
                approvedAge?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                // Nested products go through this same method, so each child also writes its own
                // children. The constructor rebuilds them by recursing through CREATOR.
                products?.let{ dest.writeInt(1); dest.writeInt(it.size); it.forEach { i -> i.writeToParcel(dest, p1) } } ?: dest.writeInt(0)
                producerId?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                // writeStringList handles null itself and pairs with createStringArrayList, so
                // tags needs no separate flag.
                dest.writeStringList(tags)
                lastWatchedFile?.let{ dest.writeInt(1); it.writeToParcel(dest, p1)} ?: dest.writeInt(0)

                // The enum is stored by its constant name and restored with valueOf. valueOf
                // throws if no SOURCE constant has exactly that name.
                dest.writeString(this.analyticSource.name)
                dest.writeInt(this.rowIndex)
                dest.writeInt(this.itemIndex)
                dest.writeInt(this.rowMode)
                // rowTitle and quizTypeTitle are non-null and are read back with !!, so they get
                // no flag.
                dest.writeString(this.rowTitle)
                dest.writeString(this.quizTypeTitle)
                quizTypeId?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                quizId?.let{ dest.writeInt(1); dest.writeInt(it)} ?: dest.writeInt(0)
                // isSelected and directPlayer are non-null Booleans, written as a single 1 or 0.
                dest.writeInt(if(isSelected) 1 else 0)
                dest.writeInt(this.intentFileId)
                dest.writeInt(if(directPlayer) 1 else 0)
        }

        // Because the companion is named CREATOR, it is reachable as Product.CREATOR. The Parcel
        // constructor also uses it to rebuild nested products.
        companion object CREATOR : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                        return Product(parcel)
                }

                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int): Array<Product?> {
                        return arrayOfNulls(size)
                }
        }
}
