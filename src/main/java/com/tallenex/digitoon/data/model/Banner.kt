package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The ad banner of a home row: its background image and colour, and the link a tap opens. The
 * colour may come with or without a leading "#".
 */
@Parcelize
data class Banner(
    @SerializedName("bg_img") @Expose var bgImg: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: String? = null,
    @SerializedName("url") @Expose var url: String? = null
) : Parcelable
