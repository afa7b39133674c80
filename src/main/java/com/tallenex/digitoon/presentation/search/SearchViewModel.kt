/*
 * Holds the search screen's state and runs its requests through the repositories, posting results
 * to LiveData. Searching, recent searches, top searches and root categories each call apiIsCalling
 * first and then apiCallOnSuccess or apiCallOnError, which keep isLoading and the progress bar in
 * step. The search field remembers the last query so retryFunction can repeat it. An empty first
 * result page and an empty user history both fall back to top searches. Every request is added to
 * compositeDisposable, so cancelSearch drops all pending ones.
 */
package com.tallenex.digitoon.presentation.search

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.search.SearchRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

import java.util.LinkedHashSet

import okhttp3.ResponseBody

class SearchViewModel(
    private val searchRepositoryImpl: SearchRepositoryImpl,
    private val categoryRepositoryImpl: CategoryRepositoryImpl,
    userRepository: UserRepositoryImpl
) :
    BaseViewModel(userRepository) {
    private val TAG = "Search2ViewModel"
    val searchList: MutableLiveData<List<Product>> = MutableLiveData()
   val noSearchResult: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True from the start of a tracked request until it succeeds, fails or is cancelled.
     */
    var isLoading: Boolean = false
    /**
     * Set when a page comes back short or empty, and also set for the recent-searches list.
     */
    var isLastPage = false
    /**
     * Root category to mark selected when categories load; setup sets it.
     */
    var currentRootCategoryId: Int = 0

    var searchTitle = MutableLiveData<SearchTitleStatus>()
    /**
     * Last query sent, kept so retryFunction can resend it.
     */
    private var search = Search()
    /**
     * Updated only when a first page comes back empty, to the tag that found nothing.
     */
    var searchTag: MutableLiveData<String> = MutableLiveData("")
    /**
     * Posted for new searches only, never for load-more pages.
     */
    var successSearch: MutableLiveData<Search> = MutableLiveData()
    var searchTagHistoryList: MutableLiveData<Set<Search>> =
        MutableLiveData()
    var rootCategories = MutableLiveData<List<Category>>()


    /**
     * fromLoadMore tells a next-page request apart from a new query; paging is driven by
     * search.offset.
     */
    fun search(search: Search, fromLoadMore: Boolean = false) {
        apiIsCalling()
        this.search = search

        this.compositeDisposable
            .add(
                searchRepositoryImpl.search(
                    search, userRepository?.token,
                    object : ApiResult<SearchResponse> {
                        override fun onSuccess(data: SearchResponse?) {
                            apiCallOnSuccess()
                            data?.let {
                                // An empty page at a non-zero offset means paging has reached the
                                // end. An empty page at offset 0 means the query matched nothing,
                                // so the tag and the no-result flag are posted and top searches
                                // are shown instead.
                                if (it.products.isNullOrEmpty()) {
                                    if ((search.offset ?: 0) != 0) {
                                        isLastPage = true
                                    } else {
                                        isLastPage = false
                                        searchTag.value = search.tag
                                        noSearchResult.value =true
                                        getTopSearches()
                                    }

                                } else {
                                    if (!fromLoadMore) {
                                        successSearch.value = search
                                    }
                                    noSearchResult.value = false
                                    searchList.value = it.products
                                    searchTitle.value =
                                        SearchTitleStatus.RESULT

                                    // Pages hold 24 items, so a shorter page is the last. For
                                    // example, 24 items leave paging open and 10 items end it. The
                                    // elvis is applied before the comparison.
                                    isLastPage = it.products?.size ?: 0 < 24
                                }
                            } ?: apiCallOnError(null)
                        }

                        override fun onError(apiError: ApiError?) {
                            apiCallOnError(apiError)
                        }
                    })
            )
    }

    fun getUserLastSearch() {
        // Returns early only when isLoggedIn is explicitly false. A missing user repository
        // reaches the error path at the end instead.
        if (userRepository?.isLoggedIn == false)
            return
        Log.d("searchcheck", "getUserLastSearch: ")
        apiIsCalling()
        userRepository?.let {
            compositeDisposable.add(
                searchRepositoryImpl.getUserLastSearch(
                    it.token,
                    object : ApiResult<SearchResponse> {
                        override fun onSuccess(data: SearchResponse?) {
                            Log.d("searchcheck", "onSuccess: ")
                            // Recent searches come as a single list, so paging is closed.
                            isLastPage = true
                            apiCallOnSuccess()
                            // An empty or missing product list falls back to top searches.
                            if (data?.products?.isEmpty() == false) {
                                Log.d(
                                    "searchcheck",
                                    "response: ${data?.products?.size} "
                                )
                                searchTitle.value = SearchTitleStatus.RECENT
                                searchList.value = data?.products
                            } else {
                                Log.d(
                                    "searchcheck",
                                    "onSuccess: isempty"
                                )
                                getTopSearches()
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            Log.d(
                                "searchcheck",
                                "onError: ${apiError?.message}"
                            )
                            apiCallOnError(apiError)
                        }
                    },
                )
            )
        } ?: apiCallOnError(null)
    }

    /**
     * This is also called from inside other requests' success handlers, so it starts its own
     * loading cycle after theirs has ended.
     */
    fun getTopSearches() {
        apiIsCalling()
        compositeDisposable.add(
            searchRepositoryImpl.getTopSearches(
                userRepository?.token,
                object : ApiResult<SearchResponse> {
                    override fun onSuccess(data: SearchResponse?) {
                        Log.d(
                            "searchcheck",
                            "onSuccess: top"
                        )
                        apiCallOnSuccess()
                        // A success without a body leaves the list and title unchanged, though
                        // loading has already ended.
                        data?.let {
                            searchTitle.value = SearchTitleStatus.TOP
                            searchList.value = it.products
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        apiCallOnError(apiError)
                    }
                }
            )
        )
    }

    fun saveTagOnHistoryList(context: Context, searchHistory: List<Search>) {
        searchRepositoryImpl.saveOnSharedPref(context, searchHistory)
    }

    fun getHistoryTags(context: Context) {
        val searchList = searchRepositoryImpl.getFromSharedPref(context)
        // A missing stored history is posted as an empty set, so observers never get null.
        searchTagHistoryList.value = searchList ?: LinkedHashSet()
    }

    /**
     * Call setup first, because the selection is taken from currentRootCategoryId when the
     * response arrives.
     */
    fun getRootCategories() {
        apiIsCalling()
        compositeDisposable.add(
            categoryRepositoryImpl.getCategoriesList(
                0,
                userRepository?.token ?: "",
                object : ApiResult<List<Category>> {
                    override fun onSuccess(data: List<Category>?) {
                        // Only categories that are both visible and enabled are kept; a null flag
                        // counts as false.
                        var list = data?.filter {
                            it.isVisible == true && it.isEnable == true
                        }?.toMutableList()
                        // id 0 stands for the "all" entry
                        list?.add(0, Category(id = 0))

                        // All flags are cleared and then only the first category matching
                        // currentRootCategoryId is flagged. If none matches, nothing is selected.
                        // If data is null, null is posted.
                        list?.forEach {
                            it.isSelected = false
                        }
                        list?.firstOrNull {
                            it.id == this@SearchViewModel.currentRootCategoryId

                        }?.isSelected = true

                        rootCategories.value = list

                        apiCallOnSuccess()
                    }

                    override fun onError(apiError: ApiError?) {
                        apiCallOnError(apiError)
                    }
                }
            )
        )
    }

    /**
     * Every tracked request starts here and ends in exactly one of the two helpers below.
     */
    private fun apiIsCalling() {
        isLoading = true
        showProgressBar()
    }

    private fun apiCallOnSuccess() {
        isLoading = false
        hideProgressBar()
        hideConnectionError()
    }

    private fun apiCallOnError(apiError: ApiError?) {
        hideProgressBar()
        isLoading = false
        handleApiErrorResponse(apiError)
    }

    /**
     * A reporting call with no loading state: success and failure are only logged.
     */
    fun sendSearchResponse(productId: Int, keyboard: String, position: Int) {
        compositeDisposable.add(
            searchRepositoryImpl.sendSearchResponse(
                productId,
                keyboard,
                position,
                userRepository?.token,
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        Log.d(
                            TAG,
                            "onSuccess() called with: data = $data"
                        )
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(
                            TAG,
                            "onError() called with: apiError = $apiError"
                        )
                    }
                }
            )
        )
    }


    /**
     * Clearing disposes every pending request held here, not just searches, and the container
     * stays usable for new ones.
     */
    fun cancelSearch() {
        compositeDisposable.clear()
        isLoading = false
        hideProgressBar()
    }

    /**
     * Repeats the last query if it had a tag; otherwise reloads the user's recent searches.
     */
    override fun retryFunction() {
        search.tag?.let {
            search(search)
        } ?: getUserLastSearch()
    }

    override fun handleApiErrorResponse(
        apiError: ApiError?,
        showConnectionError: Boolean?,
        showDefualtErrorMessage: Boolean?
    ) {
        // The connection-error flag passed in is ignored and always sent as false.
        super.handleApiErrorResponse(apiError, false, showDefualtErrorMessage)
        isLoading=false
    }

    fun setup(categoryId: Int) {
        currentRootCategoryId=categoryId
    }
}
