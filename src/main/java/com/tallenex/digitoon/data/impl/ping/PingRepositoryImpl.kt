/*
 * Reads the list of hosts and posts batches of ping results through a service that
 * ServiceGenerator builds from the APIs interface. Both requests pass the app id and client key
 * along with their URL. Each request runs on the RxJava io scheduler, and DisposeObservable hands
 * its result to an ApiResult callback. The returned Disposable lets the caller cancel the request.
 */
package com.tallenex.digitoon.data.impl.ping

import com.tallenex.digitoon.data.model.Hosts
import com.tallenex.digitoon.data.model.PingBodyRequest
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.PingRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class PingRepositoryImpl : PingRepository {
    companion object {
        private var instance: PingRepositoryImpl? = null
        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        fun getInstance(): PingRepositoryImpl {
            if (instance == null)
                instance = PingRepositoryImpl()
            return instance
                ?: throw NullPointerException("null cannot be cast to non-null type com.tallenex.digitoon.data.impl.ping.PingRepositoryImpl")
        }
    }

    private val service = ServiceGenerator.createService(APIs::class.java)
    private val getApiUrl = "https://api.example/ipdns/classes/Hosts"
    private val postApiUrl = "https://api.example/ipdns/batch"
    private val appIp = "YOUR_APP_ID"
    private val clientKey = "YOUR_CLIENT_KEY"

    /**
     * Because observeOn also uses Schedulers.io(), the callback runs on a background thread, so
     * any UI work inside it must switch threads.
     */
    override fun getIps(callback: ApiResult<Hosts>): Disposable = service.getIPs(getApiUrl,appIp,clientKey)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeWith(DisposeObservable(callback))


    /**
     * Sends the whole batch in a single request, with each PingItem in body.requests as one
     * operation.
     */
    override fun sendPingData(
        body: PingBodyRequest,
        callback: ApiResult<ResponseBody>
    ): Disposable = service.sendPingData(postApiUrl, body, appIp, clientKey)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeWith(DisposeObservable(callback))
}
