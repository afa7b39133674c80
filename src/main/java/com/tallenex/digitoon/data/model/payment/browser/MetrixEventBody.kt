/*
 * Gson body with three optional identifiers, each null by default; Gson omits null fields from the
 * JSON unless it is configured to serialize nulls.
 */
package com.tallenex.digitoon.data.model.payment.browser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetrixEventBody(
    @SerializedName("metrix_user_id")
    @Expose
    var metrixUserId: String? = null,

    @SerializedName("metrix_session_id")
    @Expose
    var metrixSessionId: String? =  null,

    @SerializedName("advertising_id")
    @Expose
    var advertisingId: String? = null
)
