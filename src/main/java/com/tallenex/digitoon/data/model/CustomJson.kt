/*
 * Groups extra per-item settings parsed from JSON: related products, a URL, a custom video and the
 * custom buttons that toAndroidMaterialButton can render. Rotate and force_login are non-null ints
 * that default to 1 and 0.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomJson(
    @SerializedName("related_products")
    @Expose
    var relatedProducts: List<Product>? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("rotate")
    @Expose
    var rotate: Int = 1,
    @SerializedName("custom_video")
    @Expose
    var customVideo: CustomVideo? = null,
    @SerializedName("custom_buttons")
    @Expose
    var customButtons: List<CustomButton>? = null,
    @SerializedName("force_login")
    @Expose
    var isGameForceLogin: Int = 0
) : Parcelable
