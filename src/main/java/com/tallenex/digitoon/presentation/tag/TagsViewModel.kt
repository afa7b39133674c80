/*
 * Loads one page of products for a category and publishes it through productList, while driving
 * the progress bar and connection-error state that come from BaseViewModel. start records the
 * category id and requests the first page, AppConstant.LIMIT items at offset 0. retryFunction
 * replays start with the stored id, so a retry always reloads from offset 0 rather than from a
 * later page. Each request's subscription is added to compositeDisposable, and the user's token is
 * sent with it.
 */
package com.tallenex.digitoon.presentation.tag

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.CategoryRepository
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.PaginationScrollListener

class TagsViewModel(private val repository: CategoryRepository,userRepository: UserRepositoryImpl):BaseViewModel(userRepository) {

    val productList: MutableLiveData<List<Product>> = MutableLiveData()
    /**
     * Last category passed to start and read back by retryFunction; it stays 0 until start has run
     * once.
     */
    var catId=0

    fun loadProductList(categoryId: Int, limit: Int, offset: Int) {
        showProgressBar()
        compositeDisposable.add(
            repository.getProductList(object:ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>) {
                    hideProgressBar()
                    hideConnectionError()
                    // Replaces the whole list with the received page rather than appending, so
                    // observers only see the latest page.
                    productList.value=data
                }
                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                    // Resets the static isLoading flag shared through PaginationScrollListener;
                    // only this error callback touches it.
                    PaginationScrollListener.isLoading=false
                }
                         },
                categoryId, limit, offset,
                userRepository!!.token)
        )
    }

    fun start(categoryId:Int){
        catId=categoryId
        loadProductList(categoryId, AppConstant.LIMIT, 0)
    }

    override fun retryFunction() {
        start(catId)
    }

}
