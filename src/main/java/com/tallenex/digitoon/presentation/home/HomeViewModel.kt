/*
 * Drives the home screen by loading visible root categories and paged home rows from the home
 * repository, then publishing them through LiveData and single-shot event fields. It also loads
 * two separately paged UGC lists, latest and popular. Each request adds its disposable to
 * compositeDisposable and answers through an ApiResult callback: success updates the observable
 * fields, and errors go to shared error handling or a token refresh. Paging state sits in public
 * vars (nextUrl, isLastPage and the UGC next-URL and last-page flags) that callers read before
 * asking for the next page. The home URL is rewritten from selectedRootCategory when the request
 * is built, so that value must be set before getHome runs.
 */
package com.tallenex.digitoon.presentation.home

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.impl.home.HomeRepositoryImpl
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.instantplay.InstantPlayViewModel
import com.tallenex.digitoon.util.Logger
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.extensions.appendToUrl

private const val TAG = "HomeViewModel"

class HomeViewModel(
    private val homeRepository: HomeRepositoryImpl,
    productRepository: ProductDetailRepositoryImpl,
    userRepository: UserRepositoryImpl
) : InstantPlayViewModel(userRepository, productRepository) {

    /**
     * Holds only the filtered rows of the most recent page, not a running list across pages.
     */
    val homeItemList = SingleLiveEvent<ArrayList<Homeitem>?>()
    val empty = SingleLiveEvent<Boolean>()
    val storeMessage = MutableLiveData<StoreMessage>()
    val ageLimit = MutableLiveData<Int>()
    val rootCategories = MutableLiveData<List<Category>>()
    val selectedRootCategory = MutableLiveData<Category>()
    /**
     * Starting page; replaced by each response's next link so the following getHome call moves
     * forward.
     */
    var nextUrl = "https://api.kidsvideo.example/api/v3/home/8/?category_id=0&limit=10&page=1&limit_age=0"
    /**
     * Set true once a response arrives with a null or empty next link, and never set back to false
     * in this class.
     */
    var isLastPage: Boolean = false
    var isLastPageUgcFunLatest: Boolean = false
    var isLastPageUgcFunPopular: Boolean = false
    var isLoadingUgcFunLatest: Boolean = false
    var isLoadingUgcFunPopular: Boolean = false
    val allUgcListLatest = MutableLiveData<List<Ugc>>()
    val allUgcListPopular = MutableLiveData<List<Ugc>>()
    var nextUrlUgcFunLatest: String? = null
    var nextUrlUgcFunPopular: String? = null
    val refreshHomePage = SingleLiveEvent<Boolean>()
    val showHomeEventParams = SingleLiveEvent<Pair<Int, Int>>()

    /**
     * Both requests start without waiting for each other, so the category list arriving here
     * cannot affect the home request that starts right after it.
     */
    fun start(url: String) {
        getHomeRootCategories()
        getHome(url)
    }

    fun getHome(url: String) {
        Log.d(TAG, "getHome() called with: url = $url")
        // Cleared again on success and in the handleApiErrorResponse override below.
        isLoading = true
        showProgressBar()
        val disposable = homeRepository.getHome(object : ApiResult<Home> {
            override fun onSuccess(home: Home?) {
                Log.d(TAG, "onSuccess() called with: home = $home")
                isLoading = false
                hideProgressBar()
                hideConnectionError()
                // A response with null results changes nothing beyond clearing the loading and
                // error state above.
                if (home?.results != null) {
                    // A null next leaves nextUrl at its previous value, because the let below only
                    // runs for a non-null link.
                    if (home.next == null || home.next == "") {
                        isLastPage = true
                    }
                    home.next?.let { nextUrl = it }
                    empty.value = home.results?.isEmpty()


                    // Keeps rows whose rowMode is 1 to 8 or 15 to 18. For example, rows with
                    // rowMode 9 or 12 are dropped.
                    val postsList = home.results
                         ?.filter { it.rowMode in 1..8 || it.rowMode == 15 || it.rowMode == 16 || it.rowMode == 17 || it.rowMode == 18 } // فیلتر آیتم‌ها
                        as ArrayList<Homeitem>
                    homeItemList.value = postsList
                    // Parsed from the url argument, not from the rewritten request URL. A request
                    // narrowed to category 5 still reports category_id 0 here.
                    showHomeEventParams.value = getShowHomeEventParams(url)

                }
            }
            override fun onError(apiError: ApiError?) {
                hideProgressBar()
                // The connection error is requested only when the URL text contains "page=1",
                // meaning a first-page load.
                handleApiErrorResponse(apiError, url.contains("page=1"))
            }
        }, url.getHomeUrl(), userRepository?.token)
        compositeDisposable.add(disposable)
    }

    /**
     * A missing or non-numeric parameter becomes -1. For example, "...?category_id=0&page=2"
     * yields (0, 2).
     */
    private fun getShowHomeEventParams(url: String): Pair<Int, Int> {
        val uri = Uri.parse(url)
        val categoryId = uri.getQueryParameter("category_id")?.toIntOrNull() ?: -1
        val page = uri.getQueryParameter("page")?.toIntOrNull() ?: -1
        return Pair(categoryId, page)
    }

    // Narrows the home request to the selected root category, if any
    private fun String.getHomeUrl(): String {
        // For a selected id of 5, "category_id=0" becomes "category_id=5". An id of 0, or no
        // selection, leaves the URL as it is. Only the literal text category_id=0 is replaced.
        return if (selectedRootCategory.value != null) {
            if (selectedRootCategory.value?.id != 0) {
                this.replace("category_id=0", "category_id=${selectedRootCategory.value?.id}")
            } else {
                this
            }
        } else {
            this
        }
    }

    /**
     * Failures are only logged, so storeMessage keeps whatever value it already had.
     */
    fun getStoreMessage(operatorName: String) {
        compositeDisposable.add(
            homeRepository.getStoreMessage(object : ApiResult<StoreMessage> {
                override fun onSuccess(storeMessage: StoreMessage?) {
                    this@HomeViewModel.storeMessage.value = storeMessage
                }

                override fun onError(apiError: ApiError?) {
                    Logger.appLog("getStoreMessage failed with message: ${apiError?.message} and status: ${apiError?.status}")
                }

            }, operatorName,userRepository?.token)
        )
    }

    /**
     * Publishes the id of the first entry whose isSet is true, or 0 otherwise. For example, [id 3
     * unset, id 7 set] gives 7. An empty list and any error also give 0.
     */
    fun getUserAgeLimit() {
        showProgressBar()
        userRepository?.let { repository ->
            repository
                .getAgeLimit(repository.token, object : ApiResult<List<AgeLimit>> {
                    override fun onSuccess(data: List<AgeLimit>) {
                        hideProgressBar()
                        hideConnectionError()
                        if (data.isEmpty()) {
                            ageLimit.value = 0
                        } else {
                            ageLimit.value = data.firstOrNull { it.isSet }?.id ?: 0
                        }
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        ageLimit.value = 0
                    }
                }).let { compositeDisposable.add(it) }
        }
    }

    /**
     * Keeps only categories with isVisible true and no parent. Null data leaves rootCategories
     * unchanged, and errors pass false so no connection error is requested.
     */
    private fun getHomeRootCategories() {
        showProgressBar()
        userRepository?.let { repository ->
            homeRepository
                .getHomeRootCategories(repository.token, object : ApiResult<List<Category>> {
                    override fun onSuccess(data: List<Category>?) {
                        Log.d(TAG, "onSuccess() called with: data = $data")
                        hideProgressBar()
                        hideConnectionError()
                        if (data != null) {
                            rootCategories.value = data.filter { it.isVisible == true && it.parent == null }
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError, false)
                    }
                })
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * Adds clearing isLoading after the base handling, so the home error path ends the loading
     * state.
     */
    override fun handleApiErrorResponse(apiError: ApiError?, showConnectionError: Boolean?, showDefualtErrorMessage: Boolean?) {
        super.handleApiErrorResponse(apiError, showConnectionError, showDefualtErrorMessage)
        isLoading = false
    }

    /**
     * ugcList holds the items the caller already has, and convertUgcList receives them together
     * with the new page. The last-page test compares the size before merging with the server's
     * total count. For example, 20 held against a count of 20 marks the last page. Null data gives
     * a count of 0, which marks the last page whatever the size.
     */
    fun getUgcFunListLatest(ugcList: List<Ugc>?, url:String) {
        isLoadingUgcFunLatest = true
        compositeDisposable.add(
            homeRepository.getUgcFunList(userRepository?.token ?: "",setUrlFun(url) ,object : ApiResult<UgcFunItems> {
                override fun onSuccess(data: UgcFunItems?) {
                    isLastPageUgcFunLatest = (ugcList?.size ?: 0) >= (data?.count ?: 0)
                    nextUrlUgcFunLatest = data?.nextUrl
                    allUgcListLatest.value = Ugc.convertUgcList(ugcList, data?.ugcList)
                }

                override fun onError(apiError: ApiError?) {
                    // Only unauthorized errors trigger refreshToken, and the request is not
                    // re-sent here. Other errors are ignored silently.
                    if (apiError?.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                        refreshToken()
                    }
                }

            })
        )
    }

    /**
     * Mirrors getUgcFunListLatest but writes only the popular fields, so the two lists page
     * independently.
     */
    fun getUgcFunListPopular(ugcList: List<Ugc>?, url:String) {
        isLoadingUgcFunPopular = true
        compositeDisposable.add(
            homeRepository.getUgcFunList(userRepository?.token ?: "",setUrlFun(url) ,object : ApiResult<UgcFunItems> {
                override fun onSuccess(data: UgcFunItems?) {
                    isLastPageUgcFunPopular = (ugcList?.size ?: 0) >= (data?.count ?: 0)
                    nextUrlUgcFunPopular = data?.nextUrl
                    allUgcListPopular.value = Ugc.convertUgcList(ugcList, data?.ugcList)
                }

                override fun onError(apiError: ApiError?) {
                    if (apiError?.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                        refreshToken()
                    }
                }
            })
        )
    }

    // Adds source, campaign, platform and trace parameters to the UGC request URL
    private fun setUrlFun(url: String): String {
        // The user is read from Injection rather than from the constructor's repository. With no
        // user, trace_id is empty and campaign becomes "N-A".
        val traceId = Injection.provideUserRepository().user?.DGId ?: ""
        val campaign = Injection.provideUserRepository().user?.campaign ?: "N-A"
        val params = HashMap<String, String>()
        params["source"] = "kidsvideo"
        params["campaign"] = campaign
        params["platform"] = "Android"
        params["trace_id"] = traceId
        return url.appendToUrl(params)
    }

    /**
     * After the base retry, signals the screen through refreshHomePage to reload the home page.
     */
    override fun retryFunction() {
        super.retryFunction()
        refreshHomePage.value = true
    }

}
