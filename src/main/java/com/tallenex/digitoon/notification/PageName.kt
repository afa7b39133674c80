/*
 * Pages a payload can name. Gson matches each constant by its @SerializedName string, and names
 * outside this list parse as null.
 */
package com.tallenex.digitoon.notification

import com.google.gson.annotations.SerializedName

enum class PageName {
    @SerializedName("home")
    HOME,
    @SerializedName("inbox")
    INBOX,
    @SerializedName("login")
    LOGIN,
    @SerializedName("quest")
    QUEST,
    @SerializedName("store")
    STORE,
    @SerializedName("gift_code")
    GIFT,
    @SerializedName("points")
    POINTS,
    @SerializedName("transactions")
    TRANSACTIONS,
}
