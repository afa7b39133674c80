/*
 * Adds a files_added field to BaseLoginResponse, typed Any? so Gson accepts any JSON value there.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileLoginResponse(
        @SerializedName("files_added")
        @Expose
        var filesAdded: Any? = null
) : BaseLoginResponse()
