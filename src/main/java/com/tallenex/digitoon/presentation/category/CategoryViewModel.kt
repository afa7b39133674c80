/*
 * Drives a category screen. start fetches the category list for the fixed id 69, and the first
 * successful load then fetches page one of that category's products. loadProductList asks for
 * pages of 24 items and records categoryId and offset, so retry can repeat the last request.
 * isLoading and isLastPage expose the paging state. Errors also clear the static
 * PaginationScrollListener.isLoading flag.
 */
package com.tallenex.digitoon.presentation.category

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.CategoryRepository
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.PaginationScrollListener

class CategoryViewModel(
    userRepository: UserRepositoryImpl,
    private val repository: CategoryRepository

) : BaseViewModel(userRepository) {


    /**
     *start of pagination
     */
    var isLastPage = false
    /**
     * isLoading is true only while a product request is in flight, and both callbacks reset it.
     */
    var isLoading = false
    var offset = 0
    var categoryList = MutableLiveData<List<Category>>()
    var productList = MutableLiveData<List<Product>>()
    var categoryId = 69

    fun start() {
        loadCategoryList()
    }

    private fun loadCategoryList() {

        showProgressBar()

        compositeDisposable.add(
            repository.getCategoriesList(
                69,
                userRepository?.token ?: "",
                object : ApiResult<List<Category>> {
                    override fun onSuccess(data: List<Category>) {
                        hideProgressBar()
                        hideConnectionError()
                        categoryList.value = data
                        // Products load automatically only from the initial state (categoryId 69,
                        // offset 0). After the user has changed category or page, reloading
                        // categories leaves the product list alone.
                        if (categoryId == 69 && offset == 0) {
                            loadProductList(69, 0)
                        }
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                    }

                })
        )
    }

    fun loadProductList(categoryId: Int, offset: Int) {
        Log.d("checkload", "loadProductList: ")
        showProgressBar()


        this.categoryId = categoryId
        this.offset = offset
        isLoading = true
        compositeDisposable.add(
            repository.getProductList(object : ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>) {
                    hideConnectionError()
                    hideProgressBar()
                    productList.value = data
                    isLoading = false
                    // A short page marks the end: 24 items leave isLastPage false, while 10 items
                    // set it to true. Each page replaces productList's value instead of adding to
                    // it.
                    isLastPage = (data.size < 24)

                }

                override fun onError(apiError: ApiError) {

                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                    isLoading = false

                }
            }, categoryId, 24, offset, userRepository?.token)
        )
    }


    override fun retryFunction() {
        showProgressBar()
        loadCategoryList()
        // Retry repeats the category load and then the last product request, using the stored id
        // and offset.
        loadProductList(categoryId, offset)
    }

    fun refresh(categoryId: Int) {
        loadProductList(categoryId, 0)
    }

    override fun handleApiErrorResponse(
        apiError: ApiError?,
        showConnectionError: Boolean?,
        showDefualtErrorMessage: Boolean?
    ) {
        super.handleApiErrorResponse(apiError, showConnectionError, showDefualtErrorMessage)
        PaginationScrollListener.isLoading = false
    }

}
