/*
 * Contract for loading the subcategories under a root category and pages of products within a
 * category; each call returns a Disposable that cancels it.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface CategoryRepository {
    fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable
    /**
     * Pages by limit and offset; the token is nullable here, unlike getCategoriesList, so callers
     * may pass null.
     */
    fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset:Int, token: String?): Disposable
}
