/*
 * Loads the user's UGC products into ugcList through the user repository, showing the progress bar
 * while a request runs. start fetches the first page; failures reset the shared pagination loading
 * flag before the base error handling, and retry reloads the first page only for a logged-in user.
 */
package com.tallenex.digitoon.presentation.profile.ugctab

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.UserListsGetResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.PaginationScrollListener

class UgcTabViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {
    val ugcList = MutableLiveData<List<Product>>()
    fun start(){
        // First page: up to 24 items from offset 0.
        loadUgcList(24, 0)
    }
    fun loadUgcList(limit : Int,offset : Int){
        showProgressBar()
        userRepository?.let {
            compositeDisposable.add(it.getUgcList(
                it.token, limit, offset,
                object : ApiResult<UserListsGetResponse> {
                    override fun onSuccess(response: UserListsGetResponse) {
                        hideProgressBar()
                        hideConnectionError()
                        // Replaces the list with this page's results rather than appending them.
                        ugcList.value = response.results
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                    }
                }
            ))
        }
    }

    override fun handleApiErrorResponse(apiError: ApiError?, showConnectionError: Boolean?, showDefualtErrorMessage: Boolean?) {
        // Clears the static flag on PaginationScrollListener so a failed request does not leave it
        // marked as still loading.
        PaginationScrollListener.isLoading=false
        super.handleApiErrorResponse(apiError, showConnectionError, showDefualtErrorMessage)
    }


    override fun retryFunction() {
        if (userRepository?.isLoggedIn == true) {
            start()
        }
    }
}
