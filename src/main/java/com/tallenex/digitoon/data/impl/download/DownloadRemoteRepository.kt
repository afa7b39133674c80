/*
 * Sends the download-related requests: fetching the available download qualities of a file and
 * reporting that a download finished. Both requests run on the io scheduler and return the
 * subscribed DisposeObservable as a Disposable. Only the quality lookup switches its results to
 * the Android main thread. A single instance is shared through getInstance.
 */
package com.tallenex.digitoon.data.impl.download

import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.DownloadRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class DownloadRemoteRepository : DownloadRepository.DownloadInterface {

    private val service: APIs

    init {
        service = ServiceGenerator.createService(APIs::class.java)
    }

    override fun getDownloadFile(callback: ApiResult<List<DownloadQuality>>, fileId: Int, file_type: String, redirect_response: Int, token: String): Disposable {
        // fileId, file_type, redirect_response and token are forwarded to the service unchanged,
        // in that order.
        return service.getDownloadQuality(fileId, file_type, redirect_response, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun sendDownloadCompletedLog(fileId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable {
        // There is no observeOn here, so the callback is not moved to the main thread and must not
        // update views directly.
        return service.sendDownloadCompletedLog(fileId, token)
                .subscribeOn(Schedulers.io())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {

        private var instance: DownloadRemoteRepository? = null

        fun getInstance(): DownloadRemoteRepository {
            if (instance == null) {
                instance = DownloadRemoteRepository()
            }
            return instance!!
        }
    }

}
