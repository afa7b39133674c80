/*
 * Contract for kids mode: one local member stores a pin flag through a Context, and the rest are
 * remote calls for the kids Home layout, categories, a random product of a category, product and
 * file details, paged product lists, and consuming a free bank subscription.
 */
package com.tallenex.digitoon.data.repository

import android.content.Context
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.util.helper.FirebaseEvent
import io.reactivex.disposables.Disposable

interface KidsModeRepository {
    /**
     * This is the only member without a Disposable, so the caller has no handle to cancel it.
     */
    fun savePinStatusOnPref(context: Context, isPin: Boolean)

    fun getKidsModesHomeItems(callback: ApiResult<Home>, url: String, token: String): Disposable

    fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable

    fun getCategoryRandomProduct(categoryId: Int, token: String, callback: ApiResult<Product>): Disposable

    /**
     * source is typed as FirebaseEvent.SOURCE here, whereas PlayerRepository.Remote and
     * ProductDetailRepository take a plain String for the same call.
     */
    fun getProductDetail(productId: Int, source: FirebaseEvent.SOURCE, token: String, callback: ApiResult<Product>): Disposable

    /**
     * In this interface only getProductList accepts a null token; every other remote call requires
     * one.
     */
    fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset: Int, token: String?): Disposable

    fun consumeBankFreeSub(body: BankFreePackageBody, token: String, callback: ApiResult<FreeConsumptionResponse>): Disposable

    fun getFileDetail(fileId: Int, token: String, callback: ApiResult<File>): Disposable
}
