/*
 * Describes a trial game's title, link and avatar read from JSON, and is parcelable for passing
 * between Android components.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * gameAvatar is read from the JSON key game_favatar.
 */
@Parcelize
data class TrialGame(
    @Expose
    @SerializedName("game_title")
    val gameTitle: String? = null,

    @Expose
    @SerializedName("game_link")
    val gameLink: String? = null,

    @Expose
    @SerializedName("game_favatar")
    val gameAvatar: String? = null) : Parcelable
