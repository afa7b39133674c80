/*
 * Batch body for sendPingData, where each PingItem is one operation.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingBodyRequest(
        @SerializedName("requests")
        @Expose
        var requests: ArrayList<PingItem>
)
