/*
 * Loads the user's bookmarked products and publishes them through productList, with a progress bar
 * shown while the request runs. Failures go to BaseViewModel's shared error handling, and the
 * request's disposable is added to compositeDisposable. Nothing loads until start is called.
 */
package com.tallenex.digitoon.presentation.bookmark

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.bookmark.BookmarkRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class BookmarkViewModel(
    private val bookmarkRepository: BookmarkRepositoryImpl,
    userRepository: UserRepositoryImpl?
) : BaseViewModel(userRepository) {
    val productList = MutableLiveData<List<Product>>()

    fun start() {

        loadBookmark()
    }

    private fun loadBookmark() {


        // Both callbacks hide the progress bar, so it does not stay up after the request finishes.
        showProgressBar()
        compositeDisposable.add(
            bookmarkRepository.getBookmark(object : ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>?) {
                    hideProgressBar()
                    hideConnectionError()
                    productList.value = data
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            }, token = userRepository?.token ?: "")
        )

    }

    /**
     * Retry reloads only when the user is logged in and does nothing otherwise.
     */
    override fun retryFunction() {
        if (userRepository?.isLoggedIn == true) {
            loadBookmark()
        }
    }


}
