/*
 * Holds a Gson-mapped root category id and message, and is Parcelable so it can be passed through
 * Bundles or Intents.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalHomeConfig(
    @Expose
    @SerializedName("rootcategory_id")
    var rootCategoryId: Int? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null
) : Parcelable
