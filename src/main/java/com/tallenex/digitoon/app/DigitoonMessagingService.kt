/*
 * Sends a refreshed Firebase Cloud Messaging token to the backend, but only when the stored user
 * entity has a non-empty dgId; otherwise the token is dropped. After a successful upload the token
 * is saved as KEY_FCM_TOKEN in introPreference, so that preference holds the last token the server
 * accepted. On error nothing is stored or retried.
 */
package com.tallenex.digitoon.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.tallenex.digitoon.data.model.FcmTokenModelGenerator
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.util.extensions.getAppPref
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody

class DigitoonMessagingService : FirebaseMessagingService() {
    val compositeDisposable = CompositeDisposable()

    override fun onNewToken(token: String) {
        // The user row is read straight from the database. A null entity, or a null or empty dgId,
        // skips the upload.
        val userEntity = Injection.provideDatabase().userDao().getUserEntity()
        val id = userEntity?.dgId

        if (id != null && id.isNotEmpty()) {
            val repository = Injection.provideLogRepository()
            val fcmTokenModel = FcmTokenModelGenerator().generate(baseContext, token)
            val disposable = repository.logFcmToken(fcmTokenModel, object: ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {
                    baseContext?.getAppPref()?.introPreference?.putValue(
                        "KEY_FCM_TOKEN",
                        token
                    )
                }

                override fun onError(apiError: ApiError) {}
            })

            compositeDisposable.add(disposable)
        }
    }
}
