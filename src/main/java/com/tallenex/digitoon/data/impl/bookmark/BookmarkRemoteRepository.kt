/*
 * Fetches the bookmark list for the given token from the HTTP service. The request runs on the IO
 * scheduler, and the products or the error are delivered on the Android main thread through the
 * caller's ApiResult. The returned Disposable lets the caller cancel the request.
 */
package com.tallenex.digitoon.data.impl.bookmark

import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.BookmarkRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BookmarkRemoteRepository : BookmarkRepository {
    /**
     * Lazily created single instance, shared by every getInstance caller.
     */
    companion object {
        private var INSTANCE: BookmarkRemoteRepository? = null
        fun getInstance() = INSTANCE
            ?: BookmarkRemoteRepository().also { INSTANCE = it }
    }

    private val service = ServiceGenerator.createService(APIs::class.java)

    override fun getBookmark(
        callback: ApiResult<List<Product>>,
        token: String
    ): Disposable = service.getBookmark(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(DisposeObservable(callback))
}
