/*
 * Fronts a remote and a local search repository behind one object that implements both interfaces.
 * Search calls pass straight to the remote side, and cache and history calls pass to the local
 * side. Only the top-search path combines the two: it checks the in-memory cache first and fills
 * it from the network on a miss. One shared instance is handed out through getInstance.
 */
package com.tallenex.digitoon.data.impl.search

import android.content.Context
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.repository.SearchRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class SearchRepositoryImpl(
    private val remoteSearchRepository: RemoteSearchRepository,
    private val localRepository: LocalSearchRepository
) : SearchRepository.RemoteSearch, SearchRepository.LocalSearch {

    private val TAG = "Search2ViewModel"

    companion object {
        private var instance: SearchRepositoryImpl? = null
        /**
         * Only the first call builds the instance; arguments to later calls are ignored, and the
         * first repositories stay in use.
         */
        fun getInstance(
            remoteSearchRepository: RemoteSearchRepository,
            localRepository: LocalSearchRepository
        ): SearchRepositoryImpl {
            if (instance == null)
                instance = SearchRepositoryImpl(remoteSearchRepository, localRepository)
            return instance!!
        }
    }

    //region Search
    override fun getUserLastSearch(token: String, callback: ApiResult<SearchResponse>): Disposable {
        return remoteSearchRepository.getUserLastSearch(token, callback)
    }

    override fun search(
        search: Search,
        token: String?,
        callback: ApiResult<SearchResponse>
    ): Disposable {
        return remoteSearchRepository.search(search, token, callback)
    }

    override fun sendSearchResponse(
        productId: Int,
        keyword: String,
        position: Int,
        token: String?,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return remoteSearchRepository.sendSearchResponse(productId, keyword, position, token, callback)
    }
    //endregion

    //region Cache
    fun getTopSearches(
        token: String?,
        callback: ApiResult<SearchResponse>
    ): Disposable {
        // The choice between cache and remote is made here at call time. The chosen stream then
        // runs on io and reaches the callback on the main thread.
        return decideAboutTopSearches(token, callback)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    // Serves top searches from the cache, or fetches them remotely and caches the result
    private fun decideAboutTopSearches(
        token: String?,
        result: ApiResult<SearchResponse>
    ): Observable<Response<SearchResponse>> {
        // Example: on the first call products is null, so the remote stream is used; if it returns
        // 5 products they are cached, and the next call sees a non-empty list and returns the
        // cached response without a request. If the remote returns no products, the cache stays
        // empty and every call keeps fetching.
        return when {
            isTopSearchCacheEmpty() ->
                getTopSearchFromRemote(token, result)
                    .doOnNext { body ->
                        body.body()?.let {
                            // Retrofit gives a null body for unsuccessful responses, so only
                            // successful replies are cached; the response still flows on to the
                            // callback either way.
                            saveTopSearchesOnCache(it)
                        }
                    }
            else -> getTopSearchesFromCache()
        }
    }

    override fun isTopSearchCacheEmpty() = localRepository.isTopSearchCacheEmpty()

    override fun getTopSearchesFromCache(): Observable<Response<SearchResponse>> {
        return localRepository.getTopSearchesFromCache()
    }

    override fun getTopSearchFromRemote(
        token: String?,
        callback: ApiResult<SearchResponse>
    ): Observable<Response<SearchResponse>> {
        return remoteSearchRepository.getTopSearchFromRemote(token, callback)
    }

    override fun saveTopSearchesOnCache(searchResponse: SearchResponse) {
        localRepository.saveTopSearchesOnCache(searchResponse)
    }

    override fun saveOnSharedPref(context: Context, searchHistory: List<Search>) {
        localRepository.saveOnSharedPref(context, searchHistory)
    }

    override fun getFromSharedPref(context: Context): Set<Search> {
        return localRepository.getFromSharedPref(context)
    }
    //endregion

}
