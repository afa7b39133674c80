/*
 * Implements the kids-mode repository by passing every call, arguments unchanged, to another
 * KidsModeRepository given at construction. Each request method returns the delegate's Disposable,
 * so the caller can cancel it, and results reach the caller only through the ApiResult callback
 * passed along.
 */
package com.tallenex.digitoon.data.impl.KidsMode

import android.content.Context

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.KidsModeRepository
import com.tallenex.digitoon.util.helper.FirebaseEvent

import io.reactivex.disposables.Disposable

class KidsModeImpl(
    val kidsModeRemoteRepo: KidsModeRepository
) : KidsModeRepository {

    /**
     * Lazily created single instance. Once INSTANCE is set, later getInstance calls return it and
     * ignore the repository argument they pass, so only the first caller chooses the delegate.
     */
    companion object {
        private var INSTANCE : KidsModeImpl? = null
        fun getInstance(kidsModeRemoteRepo: KidsModeRepository) =
            INSTANCE ?: KidsModeImpl(kidsModeRemoteRepo).also { INSTANCE = it }
    }


    override fun getCategoriesList(
        rootCategoryId: Int,
        token: String,
        callback: ApiResult<List<Category>>
    ): Disposable {
   return kidsModeRemoteRepo.getCategoriesList(rootCategoryId,token,callback)
    }

    override fun getCategoryRandomProduct(
        categoryId: Int,
        token: String,
        callback: ApiResult<Product>
    ): Disposable {
        return kidsModeRemoteRepo.getCategoryRandomProduct(categoryId,token,callback)
    }

    /**
     * Callback comes first here, as in the delegate's signature, so the arguments are forwarded in
     * the same positions.
     */
    override fun getKidsModesHomeItems(
        callback: ApiResult<Home>,
        url: String,
        token: String
    ): Disposable =
        kidsModeRemoteRepo.getKidsModesHomeItems(callback,url, token)

    override fun getFileDetail(
        fileId: Int,
        token: String,
        callback: ApiResult<File>
    ): Disposable =
        kidsModeRemoteRepo.getFileDetail(fileId,token,callback)

    /**
     * The token is nullable in this signature and is forwarded as is. The remote implementation
     * applies !! to it, so a null token fails there.
     */
    override fun getProductList(
        callback: ApiResult<List<Product>>,
        categoryId: Int,
        limit: Int,
        offset: Int,
        token: String?
    ): Disposable =
        kidsModeRemoteRepo.getProductList(callback, categoryId,limit, offset, token)

    override fun getProductDetail(
        productId: Int,
        source: FirebaseEvent.SOURCE,
        token: String,
        callback: ApiResult<Product>
    ): Disposable {
        // This call mixes named and positional arguments. The unnamed source and token fill the
        // second and third parameters by position.
        return kidsModeRemoteRepo.getProductDetail(productId = productId,source,token,callback =callback)
    }

    /**
     * This is not a network call. It returns nothing and the write happens synchronously through
     * the delegate.
     */
    override fun savePinStatusOnPref(context: Context, isPin: Boolean) {
        kidsModeRemoteRepo.savePinStatusOnPref(context, isPin)
    }

    override fun consumeBankFreeSub(
        body: BankFreePackageBody,
        token: String,
        callback: ApiResult<FreeConsumptionResponse>
    ): Disposable {
       return kidsModeRemoteRepo.consumeBankFreeSub(body,token,callback)
    }
}
