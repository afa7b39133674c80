/*
 * Holds one server-defined button: its label, colours as colour strings, an optional icon
 * reference, a visibility flag and an action. Gson fills it from JSON by the serialized names, and
 * Parcelize lets it be put into Bundles and Intents.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomButton(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("background")
    @Expose
    var background: String? = "#ffffff",
    @SerializedName("text_color")
    @Expose
    var textColor: String? = "#FF9800",
    @SerializedName("icon")
    @Expose
    var icon: String? = null,
    @SerializedName("stroke")
    @Expose
    var stroke: String? = "#FF9800",
    @SerializedName("is_visible")
    @Expose
    var isVisible: Boolean? = null,
    @SerializedName("action")
    @Expose
    var action: CustomButtonAction? = null
) : Parcelable
