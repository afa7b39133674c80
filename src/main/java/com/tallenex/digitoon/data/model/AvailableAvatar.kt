package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One predefined avatar from user_avatars/; id is what setAvatar sends back.
 */
data class AvailableAvatar(
    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("avatar")
    var avatar: String? = null
)
