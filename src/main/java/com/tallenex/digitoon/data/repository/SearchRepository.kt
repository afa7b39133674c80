/*
 * Splits search into two parts. LocalSearch keeps the search history through a Context along with
 * a cache of top searches. RemoteSearch runs searches, fetches top searches, reports a chosen
 * result and loads the user's last search.
 */
package com.tallenex.digitoon.data.repository

import android.content.Context
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response

interface SearchRepository {

    // *** Mark: Local Search
    interface LocalSearch {
        /**
         * History is read back as a Set even though it is saved as a List.
         */
        fun getFromSharedPref(context: Context): Set<Search>

        fun saveOnSharedPref(context: Context, searchHistory: List<Search>)

        /**
         * Returns the same Observable<Response<SearchResponse>> type as getTopSearchFromRemote, so
         * cached and remote results share one shape; isTopSearchCacheEmpty lets a caller choose
         * between them.
         */
        fun getTopSearchesFromCache(): Observable<Response<SearchResponse>>
        fun saveTopSearchesOnCache(listOfTopSearches: SearchResponse)
        fun isTopSearchCacheEmpty(): Boolean
    }

    // *** Mark: Remote Search
    interface RemoteSearch {
        fun search(search: Search, token: String?, callback: ApiResult<SearchResponse>): Disposable

        /**
         * Takes a callback yet returns an Observable rather than a Disposable, unlike the other
         * remote calls.
         */
        fun getTopSearchFromRemote(token: String?, callback: ApiResult<SearchResponse>): Observable<Response<SearchResponse>>

        fun sendSearchResponse(productId: Int, keyword: String, position: Int, token: String?, callback: ApiResult<ResponseBody>): Disposable

        /**
         * This is the only RemoteSearch call whose token is required.
         */
        fun getUserLastSearch(token: String, callback: ApiResult<SearchResponse>): Disposable

    }
}
