/*
 * Wraps another BookmarkRepository and hands its bookmark results to the caller through a new
 * ApiResult, passing success data and errors through unchanged.
 */
package com.tallenex.digitoon.data.impl.bookmark

import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.BookmarkRepository

import io.reactivex.disposables.Disposable

class BookmarkRepositoryImpl(private val bookInterface: BookmarkRepository) :
    BookmarkRepository {
    /**
     * Once the instance exists, getInstance returns it and ignores any later repository argument.
     */
    companion object {
        private var INSTANCE: BookmarkRepositoryImpl? = null
        fun getInstance(remoteRepository: BookmarkRepository) =
            INSTANCE ?: BookmarkRepositoryImpl(remoteRepository).also { INSTANCE = it }
    }
    override fun getBookmark(callback: ApiResult<List<Product>>, token: String): Disposable {
        // The intermediate callback changes nothing. Both outcomes go straight to the caller's
        // callback, and the Disposable returned is the delegate's own.
        return bookInterface.getBookmark(object : ApiResult<List<Product>> {
            override fun onSuccess(data: List<Product>) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        }, token)

    }
}
