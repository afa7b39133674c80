/*
 * Contract for fetching bookmarked products, delivered to an ApiResult callback and cancellable
 * through the returned Disposable.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface BookmarkRepository {

    fun getBookmark(callback: ApiResult<List<Product>>, token: String): Disposable

}
