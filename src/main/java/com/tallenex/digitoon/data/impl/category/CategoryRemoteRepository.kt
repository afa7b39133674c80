/*
 * Fetches category lists and paged product lists from the remote API. Each call runs its request
 * on the RxJava io scheduler and delivers results on the Android main thread. It subscribes a
 * DisposeObservable built around the caller's ApiResult and returns that as the Disposable, so the
 * caller can cancel the request. One shared instance is reached through getInstance.
 */
package com.tallenex.digitoon.data.impl.category

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.CategoryRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CategoryRemoteRepository : CategoryRepository {

    /**
     * ServiceGenerator builds this once per instance, and getInstance keeps only one instance, so
     * every call goes through the same service.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable {
        return service.getCategoriesList(rootCategoryId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset: Int, token: String?): Disposable {
        // The token is nullable in the interface but forced non-null here, so a null token throws
        // NullPointerException before any request starts.
        return service.getProductList(categoryId, limit, offset, token!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {
        private var instance: CategoryRemoteRepository? = null

        fun getInstance(): CategoryRemoteRepository {
            if (instance == null) {
                instance = CategoryRemoteRepository()
            }
            return instance!!
        }
    }

}
