/*
 * Describes what a custom button does: an integer type code plus a string payload. It is read from
 * JSON by Gson and is parcelable.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomButtonAction(
    @SerializedName("type")
    @Expose
    var type: Int? = null,
    @SerializedName("data")
    @Expose
    var `data`: String? = null,
) : Parcelable
