/*
 * Sends logging requests for FCM tokens, push and pull notifications, logouts and events over the
 * network through one APIs service. Every method builds the service call, runs it on the RxJava IO
 * scheduler and switches delivery to the Android main thread. It then subscribes a
 * DisposeObservable wrapping the caller's ApiResult and returns it as a Disposable. A single
 * shared instance is kept in the companion object.
 */
package com.tallenex.digitoon.data.impl.log

import com.tallenex.digitoon.data.model.EventLogModel
import com.tallenex.digitoon.data.model.FcmTokenModel
import com.tallenex.digitoon.data.model.PullNotificationModel
import com.tallenex.digitoon.data.model.PushNotificationModel
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.LogRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class LogRemoteRepository : LogRepository {

    /**
     * Built when the instance is constructed; because the class is used as a singleton, every
     * request shares this one service.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    companion object {

        private var instance: LogRemoteRepository? = null
        // Builds the instance lazily on the first call and returns that same object on every later
        // call; the !! relies on the assignment just above.
        fun getInstance(): LogRemoteRepository {
            if (null == instance) {
                instance = LogRemoteRepository()
            }
            return instance!!
        }
    }

    override fun logFcmToken(fcmTokenModel: FcmTokenModel, callback: ApiResult<ResponseBody>): Disposable {
        // The returned Disposable is the subscribed observer itself, so the caller can hold it and
        // dispose it to drop the request.
        return service.logFcmToken(fcmTokenModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logPushNotification(pushNotificationModel: PushNotificationModel, callback: ApiResult<ResponseBody>): Disposable {
        // Unlike logFcmToken, the push and pull calls pass an absolute address as the first
        // argument, so the target is fixed in this line; push and pull use different paths and API
        // versions.
        return service.logPushNotification("https://user-rescue.example/rescue-log/api/v1/push/", pushNotificationModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logPullNotification(pullNotificationModel: PullNotificationModel, callback: ApiResult<ResponseBody>): Disposable {
        return service.logPullNotification("https://user-rescue.example/rescue-log/api/v2/pull/", pullNotificationModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logLogout(token: String, callback: ApiResult<ResponseBody>): Disposable {
        // The text and number literals are fixed in code and sent unchanged with every logout; the
        // same pair also appears in the login calls, so changes must be kept in step.
        return service.logoutLog("5.90.99-b", 59099, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun logEvent(eventId: Int, eventLogModel: EventLogModel, token: String, callback: ApiResult<ResponseBody>): Disposable {
        // eventId is joined as text onto the query string, so eventId 7 yields an address ending
        // in event_id=7.
        return service.logEvent("https://event-logger.example/api/v1/event-log/?event_id=" + eventId, eventLogModel, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

}
