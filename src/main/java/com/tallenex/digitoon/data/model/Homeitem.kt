/*
 * Holds one home-screen row that Gson parses from JSON, with each annotated property reading the
 * key named in its SerializedName. The generated Parcelable code carries it between Android
 * components, and because every JSON property is nullable with a null default, absent keys stay
 * null.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary constructor property, including rowIndex, which lacks Expose and
 * is skipped by a Gson instance that requires it.
 */
@Parcelize
data class Homeitem(
    @SerializedName("id") @Expose var id: Int? = null,
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("sub_title") @Expose var subTitle: String? = null,
    @SerializedName("position") @Expose var position: Int? = null,
    @SerializedName("module") @Expose var module: Int? = null,
    @SerializedName("banner") @Expose var banner: Banner? = null,
    @SerializedName("row_type") @Expose var rowType: String? = null,
    @SerializedName("products") @Expose var products: List<Product>? = null,
    @SerializedName("categories") @Expose var categories: List<Category>? = null,
    @SerializedName("row_mode") @Expose var rowMode: Int? = null,
    @SerializedName("url_data") @Expose var urlData: String? = null,
    @SerializedName("row_number") @Expose var rowNumber: Int? = null,
    @SerializedName("instant_play") @Expose var instantPlay: Boolean? = null,
    @SerializedName("ugc_list") @Expose var ugcList: List<Ugc>? = null,
    @SerializedName("next") @Expose var nextUrl: String? = null,
    var rowIndex: Int = 0 // اندیس ردیف
) : Parcelable
