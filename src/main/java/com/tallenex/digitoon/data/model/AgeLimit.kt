/*
 * Gson model for an age limit entry, mapping each JSON key to a field; missing keys keep the
 * default values shown here.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AgeLimit(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("age") var age: Int = 0,
    @Expose @SerializedName("logo") var logo: String? = null,
    @Expose @SerializedName("is_set") var isSet: Boolean = false,
)
