/*
 * Declares network calls that post ping data and fetch hosts. Each reports through an ApiResult
 * callback and returns an RxJava Disposable.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Hosts
import com.tallenex.digitoon.data.model.PingBodyRequest
import com.tallenex.digitoon.data.remote.ApiResult

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

interface PingRepository {

    fun sendPingData(body: PingBodyRequest, callback: ApiResult<ResponseBody>): Disposable

    fun getIps(callback: ApiResult<Hosts>): Disposable
}
