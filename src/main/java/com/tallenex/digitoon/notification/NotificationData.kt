package com.tallenex.digitoon.notification

import com.google.gson.annotations.SerializedName

/**
 * Gson skips this constructor, so absent keys give null fields or false.
 */
data class NotificationData(
        @SerializedName("push_type")
        val type: PushType,
        @SerializedName("page_name")
        val pageName: PageName?,
        @SerializedName("url")
        val url: String,
        @SerializedName("item_id")
        val item: String,
        @SerializedName("hidden")
        val isHidden: Boolean = false)
