/*
 * Loads a root category's subcategories, paged product lists and paged home rows from the
 * repository, and publishes them through LiveData and single-shot events. init must run before
 * getHome so that nextUrl and defaultUrl hold the base home URL; each home response then moves
 * nextUrl to the following page, and setSelectedCategory changes the category_id used in later
 * home requests. isLoading and isLastPage are cleared when each load starts and set again from its
 * result, so the paging caller can tell when to stop. Every request's subscription goes into
 * compositeDisposable.
 */
package com.tallenex.digitoon.presentation.rootcategory

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.RootCategoryRepository
import com.tallenex.digitoon.presentation.instantplay.InstantPlayViewModel
import com.tallenex.digitoon.util.SingleLiveEvent
import okhttp3.ResponseBody

class RootCategoryViewModel(
    userRepository: UserRepositoryImpl,
    productRepository: ProductDetailRepositoryImpl,
    private val repository: RootCategoryRepository
) : InstantPlayViewModel(userRepository, productRepository) {
    private var selectedCategory: Category? = null

    var categoryList = MutableLiveData<List<Category>>()
    var productList = MutableLiveData<List<Product>>()
    var categoryId: Int = 69
    /**
     * Set to true when a product page returns fewer than 24 items or a home response has no next
     * URL.
     */
    var isLastPage: Boolean = false
    val homeItemList = SingleLiveEvent<ArrayList<Homeitem>>()
    /**
     * URL of the next home page to request; getHome(true) resets it to defaultUrl, and each
     * successful response moves it on.
     */
    var nextUrl: String = ""
    var defaultUrl: String = ""
    val refreshHomePage = SingleLiveEvent<Boolean>()
    val showHomeEventParams = SingleLiveEvent<Pair<Int, Int>>()


    fun loadCategoryList(rootCategoryId: Int) {
        showProgressBar()
        // A null userRepository sends an empty token.
        val subscription = repository.getCategoriesList(
            rootCategoryId,
            userRepository?.token ?: "", object : ApiResult<List<Category>> {
                override fun onSuccess(data: List<Category>) {
                    hideProgressBar()
                    hideConnectionError()
                    categoryList.value = data
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError, false)
                }
            }
        )
        compositeDisposable.add(subscription)
    }

    /**
     * Pages are a fixed 24 items, so offset is expected to step by 24.
     */
    fun loadProductList(categoryId: Int, offset: Int) {
        isLastPage = false
        isLoading = true
        showProgressBar()
        this.categoryId = categoryId
        val subscription = repository.getProductList(
            object : ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>) {
                    isLoading = false
                    hideConnectionError()
                    hideProgressBar()
                    productList.value = data
                    // For example, a page of 10 products marks the end; a full page of exactly 24
                    // leaves isLastPage false, so one more request may return an empty list.
                    if (data.size < 24) isLastPage = true
                }

                override fun onError(apiError: ApiError) {
                    isLoading = false
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            },
            categoryId,
            24,
            offset,
            userRepository!!.token
        )
        compositeDisposable.add(subscription)
    }

    fun getHome(resetNextUrl: Boolean) {
        if (resetNextUrl) nextUrl = defaultUrl
        isLastPage = false
        isLoading = true
        showProgressBar()

        val subscription = repository.getHome(
            object : ApiResult<Home> {
                override fun onSuccess(data: Home?) {
                    isLoading = false
                    hideProgressBar()
                    hideConnectionError()

                    // When data or its results are null, no list or event is published, although
                    // the loading flags have already been cleared.
                    if (data?.results != null) {
                        if (data.next == null || data.next == "") {
                            isLastPage = true
                        }
                        // A null next keeps the previous nextUrl, while an empty string overwrites
                        // it with "".
                        data.next?.let { nextUrl = it }
                        // keep only items whose row mode is between 1 and 8
                        homeItemList.value =
                            ArrayList(data.results!!.filter { it.rowMode in 1..8 })
                        // Built from the updated nextUrl, so it gives the page that will be loaded
                        // next; for example, next "...?category_id=0&page=3" with selected id 5
                        // gives (5, 3).
                        showHomeEventParams.value = getShowHomeEventParams(getHomeUrl(nextUrl))
                    }
                }

                override fun onError(apiError: ApiError) {
                    isLoading = false
                    hideProgressBar()
                    // The second argument is true only when nextUrl contains "page=1".
                    handleApiErrorResponse(apiError, nextUrl.contains("page=1"))
                }
            },
            getHomeUrl(nextUrl),
            userRepository?.token
        )
        compositeDisposable.add(subscription)
    }

    /**
     * Only a literal "category_id=0" is replaced; with no selection or selected id 0 the URL is
     * returned unchanged.
     */
    private fun getHomeUrl(url: String): String {
        return selectedCategory?.let {
            if (it.id != 0) url.replace("category_id=0", "category_id=${it.id}") else url
        } ?: url
    }


    /**
     * Both callbacks are empty, so success or failure changes nothing in this view model.
     */
    fun addCategoryToFavorites(category: Category) {
        userRepository?.addCategoryToFavorites(
            category.id,
            true,
            true,
            userRepository?.token ?: "",
            object :
                ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {
                }

                override fun onError(apiError: ApiError) {
                }
            })
    }

    fun removeCategoryFromFavorites(category: Category) {
        userRepository?.removeCategoryFromFavorites(
            category.id,
            userRepository?.token ?: "",
            object :
                ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {
                }

                override fun onError(apiError: ApiError) {
                }
            })
    }

    /**
     * A missing or non-numeric parameter yields -1 for that half of the pair.
     */
    private fun getShowHomeEventParams(url: String): Pair<Int, Int> {
        val uri = Uri.parse(url)
        return uri?.let {
            return Pair(
                it.getQueryParameter("category_id")?.toIntOrNull() ?: -1,
                it.getQueryParameter("page")?.toIntOrNull() ?: -1
            )
        } ?: Pair(-1, -1)
    }

    override fun retryFunction() {
        super.retryFunction()
        // Also asks the screen to reload the home page after the base retry runs.
        refreshHomePage.value = true
    }

    fun init(homeBaseUrl: String) {
        // Must be called before the first getHome; otherwise nextUrl is empty.
        nextUrl = homeBaseUrl
        defaultUrl = homeBaseUrl
    }

    fun setSelectedCategory(category: Category) {
        selectedCategory = category
    }

}
