/*
 * Gson reads and writes these box kinds as the JSON values 2, 3 and 4.
 */
package com.tallenex.digitoon.util.offermanager.model

import com.google.gson.annotations.SerializedName

enum class BoxType(val value: Int) {
    @SerializedName("2")
    BUTTON(2),

    @SerializedName("3")
    INPUT(3),

    @SerializedName("4")
    IMAGE(4);
}
