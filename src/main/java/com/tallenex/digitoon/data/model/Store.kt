/*
 * Holds a store's id, name and its parent-category, header and home item lists. Gson fills these
 * by their serialized JSON keys, and any key missing from the JSON leaves its field null.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class Store(

    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("parent_categories")
    var parentCategories: List<ParentCategory>? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("headeritem")
    var headeritem: List<Headeritem>? = null,

    @Expose
    @SerializedName("homeitem")
    var homeitem: List<Homeitem>? = null,

    ) : Parcelable
