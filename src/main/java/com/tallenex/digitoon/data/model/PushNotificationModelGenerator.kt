/*
 * Builds a PushNotificationModel, taking the FCM token from the app's intro preferences, empty
 * when unset, and dgId from the stored user entity, or an empty string when no user exists.
 */
package com.tallenex.digitoon.data.model

import android.content.Context

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.util.extensions.getAppPref

class PushNotificationModelGenerator {

    fun generate(
            mContext: Context,
            serviceUuid: String?,
            configId: Int?,
            tags: List<String>?,
            src: String
    ): PushNotificationModel {
        val fcmToken = mContext.getAppPref().introPreference.getValue("KEY_FCM_TOKEN", "") as String
        return PushNotificationModel(serviceUuid, configId, fcmToken, tags, dgId = Injection.provideDatabase().userDao().getUserEntity()?.getDGId() ?: "", src)
    }
}
