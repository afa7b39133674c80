/*
 * Gson-mapped profile of an invited person in which each field defaults to an empty string, while
 * a JSON null still sets null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class InvitedPerson(
    @SerializedName("first_name")
    var firstName: String? = "",

    @SerializedName("last_name")
    var lastName: String? = "",

    @SerializedName("nickname")
    var nickname: String? = "",

    @SerializedName("avatar")
    var avata: String? = "",

    @SerializedName("mobile")
    var mobile: String? = ""
)
