/*
 * Contract combining the home layout fetch with category and paged product lists, using the same
 * signatures as HomeRepository.getHome and CategoryRepository.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface RootCategoryRepository {
    fun getHome(callback: ApiResult<Home>, url: String, token: String?): Disposable
    fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable
    /**
     * Paged by limit and offset; the token may be null here and in getHome, but getCategoriesList
     * requires one.
     */
    fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset:Int, token: String?): Disposable
}
