/*
 * Two interaction kinds, which Gson reads from the JSON values 1 and 2.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

enum class InteractiveType(val value: Int) {
    @SerializedName("1") OPTION(1),
    @SerializedName("2") GESTURE(2)
}
