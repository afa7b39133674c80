/*
 * Gson-parsed place record whose cities list can nest more City entries, forming a tree.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int?,
    @SerializedName("cities") val cities: List<City>?,
    @SerializedName("name") val name: String?,
    @SerializedName("name_en") val nameEn: String?
)
