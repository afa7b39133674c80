/*
 * Groups the home response's header items, home items and two category lists, each nullable so an
 * absent key stays null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * tabStrip is typed List<Any>, so Gson decodes its elements into generic maps, lists, strings,
 * numbers or booleans.
 */
data class HomeMainResponse(
    @SerializedName("category")
    val category: List<Category>? = null,
    @SerializedName("headeritem")
    val headeritem: List<HeaderItem>? = null,
    @SerializedName("homeitem")
    val homeitem: List<Homeitem>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parent_categories")
    val parentCategories: List<Category>? = null,
    @SerializedName("tabStrip")
    val tabStrip: List<Any>? = null
)
