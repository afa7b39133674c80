/*
 * Holds three optional identifiers that Gson maps to the metrix_user_id, metrix_session_id and
 * advertising_id JSON keys, all null by default.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetrixEventBody (
    @Expose @SerializedName("metrix_user_id") var metrixUserId: String? = null,
    @Expose @SerializedName("metrix_session_id") var metrixSessionId: String? = null,
    @Expose @SerializedName("advertising_id") var advertisingId: String? = null
    )
