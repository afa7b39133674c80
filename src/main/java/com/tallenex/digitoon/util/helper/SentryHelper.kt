/*
 * Sets up Sentry crash and ANR reporting with DEBUG events filtered out, and tags reports with the
 * current user; call initSentry before setUserInSentry.
 */
package com.tallenex.digitoon.util.helper

import android.content.Context
import android.util.Log
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions.BeforeSendCallback
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

fun initSentry(context: Context) {
    SentryAndroid.init(context) { options ->
        options.environment = "Production"
        options.isAnrEnabled = true
        // ANR reports are off in debug builds, and the environment name is fixed, so every build
        // reports under the same one.
        options.isAnrReportInDebug = false
        options.enableAllAutoBreadcrumbs(true)
        // Skip events with debug level
        options.beforeSend = BeforeSendCallback { event, _ ->
            if (SentryLevel.DEBUG == event.level) {
                null // Drop the event, it won't be sent to Sentry
            } else {
                event
            }
        }
    }
}

fun setUserInSentry(userId: Int, mobile: String, token: String?) {
    Log.d("Sentry1", "setUserInSentry() called with: userId = $userId, mobile = $mobile, token = ${if (token != null) "***" else null}")
    val user = User()
    user.setId("$userId")
    user.setUsername(mobile);
    val data = HashMap<String, String>()
    // Only a mask is stored, never the token itself; a null token leaves the map empty.
    token?.let {
        data["token"] = "***"
    }
    user.setOthers(data);
    Sentry.setUser(user);
}
