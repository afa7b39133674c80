/*
 * Reports video watch progress to the server. sendVideoLog runs the logVideo request on the io
 * scheduler, delivers the raw ResponseBody to the callback on the main thread and returns a
 * Disposable for cancelling it. One lazily created instance is shared through getInstance.
 */
package com.tallenex.digitoon.data.impl.player

import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.PlayerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class PlayerRemoteRepository : PlayerRepository {

    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun sendVideoLog(
        callback: ApiResult<ResponseBody>,
        fileId: Int,
        type: String,
        watchedLength: Long,
        token: String
    ): Disposable {
        // logVideo takes type before fileId, the reverse of this method's parameters;
        // watchedLength and token follow unchanged.
        return service.logVideo(type, fileId, watchedLength, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<ResponseBody>(callback))
    }

    companion object {
        private var INSTANCE: PlayerRemoteRepository? = null

        fun getInstance(): PlayerRemoteRepository {
            if (INSTANCE == null) {
                INSTANCE = PlayerRemoteRepository()
            }
            return INSTANCE ?: throw NullPointerException()
        }
    }

}
