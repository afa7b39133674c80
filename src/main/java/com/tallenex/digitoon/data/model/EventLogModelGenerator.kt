/*
 * Builds an EventLogModel from the caller's event name and payload, the stored user's device id,
 * static device info and fixed version strings.
 */
package com.tallenex.digitoon.data.model

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.util.DeviceInfo

class EventLogModelGenerator {
    fun generate(
        eventName: String,
        httpDGEvent: String,
    ): EventLogModel {
        // Falls back to an empty id when no user is stored.
        val deviceId: String = Injection.provideUserRepository().user?.deviceId ?: ""
        return EventLogModel(
            eventName = eventName,
            deviceId = deviceId,
            deviceModel = DeviceInfo.DEVICE_MODEL,
            deviceOs = DeviceInfo.DEVICE_OS,
            versionCode = "59099",
            versionName = "5.90.99-b",
            httpDGEvent = httpDGEvent
        )
    }
}
