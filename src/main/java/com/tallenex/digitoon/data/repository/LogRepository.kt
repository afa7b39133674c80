/*
 * Contract for log-reporting calls: FCM token registration, logout, push and pull notification
 * records, and numbered events. Each call returns a Disposable and reports a raw ResponseBody.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.EventLogModel
import com.tallenex.digitoon.data.model.FcmTokenModel
import com.tallenex.digitoon.data.model.PullNotificationModel
import com.tallenex.digitoon.data.model.PushNotificationModel
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

interface LogRepository {
    /**
     * Unlike logLogout and logEvent, the FCM, push and pull calls take no token, so any identity
     * must travel inside the model.
     */
    fun logFcmToken(fcmTokenModel: FcmTokenModel, callback: ApiResult<ResponseBody>): Disposable

    fun logLogout(token: String, callback: ApiResult<ResponseBody>): Disposable

    fun logPushNotification(pushNotificationModel: PushNotificationModel, callback: ApiResult<ResponseBody>): Disposable

    fun logPullNotification(pullNotificationModel: PullNotificationModel, callback: ApiResult<ResponseBody>): Disposable

    /**
     * eventId is passed separately from the EventLogModel body.
     */
    fun logEvent(eventId: Int, eventLogModel: EventLogModel, token: String, callback: ApiResult<ResponseBody>): Disposable

}
