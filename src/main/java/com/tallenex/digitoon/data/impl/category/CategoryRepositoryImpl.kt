/*
 * Decorates another CategoryRepository by handing it fresh ApiResult objects that forward
 * onSuccess and onError unchanged to the caller's callback. The Disposable from the wrapped
 * repository is returned as it is, so disposing it cancels the underlying request. Threading is
 * whatever the wrapped repository chose. getInstance keeps one instance for the process.
 */
package com.tallenex.digitoon.data.impl.category

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.CategoryRepository

import io.reactivex.disposables.Disposable

class CategoryRepositoryImpl(private val categoryRepository: CategoryRepository) : CategoryRepository {

    override fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable {
        return categoryRepository.getCategoriesList(rootCategoryId, token, object : ApiResult<List<Category>> {
            override fun onSuccess(data: List<Category>) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        })
    }

    override fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset: Int, token: String?): Disposable {
        // The argument order differs from getCategoriesList: the callback comes first, then
        // categoryId, limit, offset and token. The token stays nullable and is passed on without a
        // check.
        return categoryRepository.getProductList(object : ApiResult<List<Product>> {
            override fun onSuccess(data: List<Product>) {
                callback.onSuccess(data)
            }

            override fun onError(apiError: ApiError) {
                callback.onError(apiError)
            }
        }, categoryId, limit, offset, token)
    }

    companion object {
        private var instance: CategoryRepositoryImpl? = null

        /**
         * Only the first call's categoryRepository is used. Later calls return that same instance
         * and ignore their argument.
         */
        fun getInstance(categoryRepository: CategoryRepository): CategoryRepositoryImpl {
            if (instance == null) {
                instance = CategoryRepositoryImpl(categoryRepository)
            }
            return instance!!
        }
    }
}
