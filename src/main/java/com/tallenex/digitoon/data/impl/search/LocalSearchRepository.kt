/*
 * Keeps the top-search response in memory and the search history as JSON in the app's search
 * preference. The memory cache holds only what the last save put there, so callers check
 * isTopSearchCacheEmpty before reading it.
 */
package com.tallenex.digitoon.data.impl.search

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.repository.SearchRepository
import com.tallenex.digitoon.util.extensions.getAppPref
import io.reactivex.Observable
import retrofit2.Response

class LocalSearchRepository :
    SearchRepository.LocalSearch {

    private var topSearches = SearchResponse()

    override fun saveTopSearchesOnCache(searchResponse: SearchResponse) {
        this.topSearches = searchResponse.copy()
    }

    override fun getTopSearchesFromCache(): Observable<Response<SearchResponse>> {
        return Observable.fromCallable {
            // The callable runs only at subscription, so a save made after this Observable is
            // built but before it is subscribed is still returned.
            Response.success(topSearches)
        }
    }

    override fun isTopSearchCacheEmpty(): Boolean {
        // A null products list counts as empty, the same as a list with no items.
        return topSearches.products?.isEmpty() ?: true
    }

    override fun saveOnSharedPref(context: Context, searchHistory: List<Search>) {
        val json = Gson().toJson(searchHistory)
        context.getAppPref().searchPreference.putValue("SEARCH_HISTORY", json)
    }

    override fun getFromSharedPref(context: Context): Set<Search> {
        val gson= Gson()
        val value= context.getAppPref().searchPreference
            .getValue("SEARCH_HISTORY", "") as String
        val type= object : TypeToken<Set<Search>>() {}.type
        // The list saved above is read back as a Set, so entries that compare equal collapse into
        // one; when the stored value parses to null, an empty set is returned.
        return gson.fromJson(value,type) ?: emptySet()
    }


}
