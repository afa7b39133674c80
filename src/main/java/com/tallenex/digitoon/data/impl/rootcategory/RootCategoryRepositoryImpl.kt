/*
 * Decorates another RootCategoryRepository. Each method forwards its arguments to the wrapped
 * delegate along with an anonymous ApiResult that relays onSuccess and onError to the caller's
 * callback unchanged, then returns the delegate's Disposable. Threading, null-token handling and
 * errors therefore all come from the delegate. The single instance is built on the first
 * getInstance call.
 */
package com.tallenex.digitoon.data.impl.rootcategory

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.RootCategoryRepository

import io.reactivex.disposables.Disposable

class RootCategoryRepositoryImpl(private val rootCategoryRepository: RootCategoryRepository) : RootCategoryRepository {
    override fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable {
        // The relay callback adds no transformation. The caller receives exactly the delegate's
        // data or ApiError, on whatever thread the delegate delivers it.
        return rootCategoryRepository.getCategoriesList(rootCategoryId, token, object : ApiResult<List<Category>> {
            override fun onSuccess(data: List<Category>) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        })
    }

    override fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset: Int, token: String?): Disposable {
        // The callback-first argument order of the interface is kept. A null token is passed on as
        // is, so rejecting it is left to the delegate.
        return rootCategoryRepository.getProductList(object : ApiResult<List<Product>> {
            override fun onSuccess(data: List<Product>) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        }, categoryId, limit, offset, token)
    }

    override fun getHome(callback: ApiResult<Home>, url: String, token: String?): Disposable {
        return rootCategoryRepository.getHome(object : ApiResult<Home> {
            override fun onSuccess(data: Home) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        }, url, token)
    }

    companion object {
        private var instance: RootCategoryRepositoryImpl? = null
        /**
         * The argument is used only while no instance exists. Later calls return the first
         * instance and ignore the repository passed, so a different delegate cannot be swapped in
         * this way.
         */
        fun getInstance(rootCategoryRepository: RootCategoryRepository): RootCategoryRepositoryImpl {
            if (instance == null) instance = RootCategoryRepositoryImpl(rootCategoryRepository)
            return instance!!
        }
    }


}
