/*
 * Groups media asset references read from JSON and made parcelable by @Parcelize; the image asset
 * is an Avatar object and the others are plain strings.
 */
package com.tallenex.digitoon.data.model.quiz

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.data.model.Avatar
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
    @SerializedName("audio_asset")
    var audioAsset: String?,
    @SerializedName("document_asset")
    var documentAsset: String?,
    @SerializedName("image_asset")
    var imageAsset: Avatar?,
    @SerializedName("other")
    var other: String?,
    @SerializedName("video_asset")
    var videoAsset: String?

) : Parcelable
