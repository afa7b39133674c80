/*
 * Holds one logged event plus the device and app version fields sent with it; Gson maps each
 * nullable property to the snake_case JSON key named in its annotation.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

data class EventLogModel(
    @SerializedName("event_name") var eventName: String? = null,
    @SerializedName("device_id") var deviceId: String? = null,
    @SerializedName("device_model") var deviceModel: String? = null,
    @SerializedName("device_os") var deviceOs: String? = null,
    @SerializedName("version_code") var versionCode: String? = null,
    @SerializedName("version_name") var versionName: String? = null,
    @SerializedName("dg_event") var httpDGEvent: String? = null,

    )
