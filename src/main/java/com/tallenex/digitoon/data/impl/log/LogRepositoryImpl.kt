/*
 * Implements LogRepository by forwarding every call unchanged to a LogRemoteRepository and
 * returning its Disposable, so callers keep control of each request. No caching or local storage
 * is added, and threading and callback delivery come entirely from the remote repository. One
 * shared instance lives in the companion object.
 */
package com.tallenex.digitoon.data.impl.log

import com.tallenex.digitoon.data.model.EventLogModel
import com.tallenex.digitoon.data.model.FcmTokenModel
import com.tallenex.digitoon.data.model.PullNotificationModel
import com.tallenex.digitoon.data.model.PushNotificationModel
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.LogRepository

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

/**
 * The injected remote repository receives every call; this class holds no other state.
 */
class LogRepositoryImpl(private val remoteRepository: LogRemoteRepository) : LogRepository{


    companion object {
        private var instance: LogRepositoryImpl? = null

        /**
         * Only the first call's remoteRepository is used: later calls return the stored instance
         * and ignore their argument, so passing a different remote afterward has no effect.
         */
        fun getInstance(remoteRepository: LogRemoteRepository): LogRepositoryImpl {
            if (null == instance) {
                instance = LogRepositoryImpl(remoteRepository)
            }
            return instance!!
        }
    }

    override fun logFcmToken(fcmTokenModel: FcmTokenModel, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.logFcmToken(fcmTokenModel, callback)
    }

    override fun logPushNotification(pushNotificationModel: PushNotificationModel, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.logPushNotification(pushNotificationModel, callback)
    }

    override fun logPullNotification(pullNotificationModel: PullNotificationModel, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.logPullNotification(pullNotificationModel, callback)
    }

    override fun logLogout(token: String, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.logLogout(token, callback)
    }

    override fun logEvent(eventId: Int, eventLogModel: EventLogModel, token: String, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.logEvent(eventId, eventLogModel, token, callback)
    }
}
