/*
 * Turns the log extras of a push-notification Intent into a model and sends it through the
 * injected log repository. Nothing happens unless the extras contain "log_src". The other log
 * fields are optional and arrive as null when absent. The request outcome is only written to
 * Logcat, so callers get no result back.
 */
package com.tallenex.digitoon.util

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.PushNotificationModelGenerator
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult

import okhttp3.ResponseBody

object PushNotificationLogHelper {

    const val TAG = "PushNotificationLog"

    fun createPushNotificationFromIntent(
        mContext: Context,
        intent: Intent
    ) {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("log_src")) {

                val pushNotificationModelGenerator = PushNotificationModelGenerator()
                val logId = intent.extras?.getString("log_service_uuid")
                // A present but non-numeric value makes toInt throw NumberFormatException here.
                val logConfigId = intent.extras?.getString("log_config_id")?.toInt()
                // Split on commas with no trimming, so "a, b" yields ["a", " b"].
                val logTags = intent.extras?.getString("log_tags")?.split(",")
                // Falls back to an empty string when the value under the key is not a String.
                val logSrc = intent.extras?.getString("log_src") ?: ""

                val pushNotificationModel =
                    pushNotificationModelGenerator.generate(
                        mContext = mContext,
                        serviceUuid = logId,
                        configId = logConfigId,
                        tags = logTags,
                        src = logSrc
                    )

                val logRepository = Injection.provideLogRepository()
                logRepository.logPushNotification(
                    pushNotificationModel,
                    object : ApiResult<ResponseBody> {
                        override fun onSuccess(data: ResponseBody) {
                            Log.d(TAG, "Success")
                        }

                        override fun onError(apiError: ApiError) {
                            Log.d(TAG, "Failed")
                        }
                    })
            }
        }
    }
}
