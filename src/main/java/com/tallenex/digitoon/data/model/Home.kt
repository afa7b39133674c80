/*
 * Holds one page of Homeitem results decoded by Gson, with next and previous as nullable strings
 * and count as a nullable integer.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Home(
    @Expose
    @SerializedName("results")
    var results: List<Homeitem>?=null,
    @Expose
    @SerializedName("next")
    var next: String?=null,
    @Expose
    @SerializedName("previous")
    var previous: String?=null,
    @Expose
    @SerializedName("count")
    var count: Int?=null
)
