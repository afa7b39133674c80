/*
 * Fetches the user's viewing history in pages through the repository and publishes each page's
 * results in historyList, replacing the previous value. Errors run the base handler and then reset
 * the shared PaginationScrollListener loading flag.
 */
package com.tallenex.digitoon.presentation.profile.historytab

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.UserListsGetResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.PaginationScrollListener

class HistoryTabViewModel(
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    val historyList = MutableLiveData<List<Product>>()

    fun startHistory(){
        // Starts from the first page: offset 0 with 24 items.
        loadHistoryList(24,0)
    }

    fun loadHistoryList(limit: Int,offset:Int){
        showProgressBar()
        // The request's disposable is added to the inherited composite only when the repository
        // exists.
        val disposable = userRepository?.getHistory(userRepository!!.token,limit,offset,object : ApiResult<UserListsGetResponse>{
            override fun onSuccess(response: UserListsGetResponse) {
                hideProgressBar()
                hideConnectionError()
                historyList.value = response.results
            }

            override fun onError(apiError: ApiError) {
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }

        })
        if (disposable != null)
            compositeDisposable.add(disposable)
    }
    override fun handleApiErrorResponse(
        apiError: ApiError?,
        showConnectionError: Boolean?,
        showDefualtErrorMessage: Boolean?
    ) {
        super.handleApiErrorResponse(apiError, showConnectionError, showDefualtErrorMessage)
        // Runs after the base handling, so the static loading flag is cleared on every error that
        // passes through here.
        PaginationScrollListener.isLoading = false
    }

    override fun retryFunction(){
        // A retry reloads from the first page, and only for a logged-in user.
        if (userRepository != null && userRepository!!.isLoggedIn){
            startHistory()
        }
    }
}
