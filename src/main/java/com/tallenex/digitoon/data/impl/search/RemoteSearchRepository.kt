/*
 * Issues the search-related network calls through one Retrofit-built service created per instance.
 * Three of the methods subscribe at once and pass results to a DisposeObservable that wraps the
 * callback, returning the Disposable so the caller can cancel. The top-search call instead returns
 * the Observable unsubscribed, so another layer can compose and subscribe it.
 */
package com.tallenex.digitoon.data.impl.search

import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.SearchRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class RemoteSearchRepository :
    SearchRepository.RemoteSearch {

    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getUserLastSearch(
        token: String,
        callback: ApiResult<SearchResponse>
    ): Disposable {
        // Work runs on the io scheduler and the callback is reached on the Android main thread.
        return service.getUserLastSearch(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getTopSearchFromRemote(
        token: String?,
        callback: ApiResult<SearchResponse>
    ): Observable<Response<SearchResponse>> {
        // The callback is not used here, and no request is sent until the caller subscribes to the
        // returned Observable.
        return service.getTopSearch(token)
    }

    override fun search(
        search: Search,
        token: String?,
        callback: ApiResult<SearchResponse>
    ): Disposable {
        return service.search(search, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendSearchResponse(
        productId: Int,
        keyword: String,
        position: Int,
        token: String?,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        // Both subscription and observation use io, so this callback runs on a background thread
        // rather than the main thread.
        return service.sendSearchResponse(productId, keyword, position, token)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(DisposeObservable(callback))
    }

}
