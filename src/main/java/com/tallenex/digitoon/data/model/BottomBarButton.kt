package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * One bottom bar tab from the config; type is the tab id of the navigation item it keeps.
 */
data class BottomBarButton(
    @SerializedName("type")
    var type: Int? = null
)
