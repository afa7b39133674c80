/*
 * Describes a category with its position, default, enabled and visible flags, an avatar and a
 * parent Category, all filled from JSON and passable between Android components as a Parcelable.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Being a plain class rather than a data class, two instances compare equal only when they are the
 * same object.
 */
@Parcelize
class ParentCategory (
        @SerializedName("id")
        @Expose
        var id: Int? = null,
        @SerializedName("is_default")
        @Expose
        var isDefault: Boolean? = null,
        @SerializedName("title")
        @Expose
        var title: String? = null,
        @SerializedName("avatar")
        @Expose
        var avatar: Avatar? = null,
        @SerializedName("position")
        @Expose
        var position: Int? = null,
        @SerializedName("is_enable")
        @Expose
        var isEnable: Boolean? = null,
        @SerializedName("is_visible")
        @Expose
        var isVisible: Boolean? = null,
        @SerializedName("parent")
        @Expose
        var parent: Category? = null):Parcelable
