/*
 * Puts the product-detail remote requests and the local subtitle deletion behind one object that
 * implements both ProductDetailRepository interfaces. Each remote method forwards its arguments
 * unchanged to ProductDetailRemoteRepository and returns that call's Disposable.
 * deleteSubtitleFromDB forwards to ProductDetailLocalRepository. Scheduling, request shaping and
 * null handling therefore all live in those two classes. The private constructor leaves
 * getInstance as the only way to get an instance, and the first call fixes which remote and local
 * repositories it uses from then on.
 */
package com.tallenex.digitoon.data.impl.productdetail

import com.tallenex.digitoon.data.model.Comment
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.CustomVideo
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.FileMetaData
import com.tallenex.digitoon.data.model.HomeItemProductClickedRequestBody
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.SendComment
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.ProductDetailRepository

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

/**
 * Private, so every caller must go through getInstance and share the single instance.
 */
class ProductDetailRepositoryImpl private constructor(
    private val remoteRepository: ProductDetailRemoteRepository,
    private val localRepository: ProductDetailLocalRepository
) : ProductDetailRepository.DetailRemoteInterface, ProductDetailRepository.DetailLocalInterface {

    /**
     * The Disposable returned is the remote repository's own subscriber, so disposing it here
     * cancels that request.
     */
    override fun getProductDetail(
        productId: Int,
        source: String,
        token: String,
        callback: ApiResult<Product>
    ): Disposable = remoteRepository.getProductDetail(productId, source, token, callback)

    override fun getFileDetail(
        fileId: Int,
        token: String,
        callback: ApiResult<File>
    ): Disposable = remoteRepository.getFileDetail(fileId, token, callback)

    override fun getRelatedProduct(
        productId: Int,
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable = remoteRepository.getRelatedProduct(productId, token, callback)

    /**
     * productId, productTargetId and position are forwarded in the same order the remote
     * repository passes them to the service.
     */
    override fun sendClickedRelatedInfo(
        productId: Int,
        productTargetId: Int,
        position: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable =
        remoteRepository.sendClickedRelatedInfo(productId, productTargetId, position, token, callback)

    /**
     * Takes no token, matching the remote call, which sends none.
     */
    override fun getProductDetailComment(
        productId: Int,
        limit: Int,
        offset: Int,
        callback: ApiResult<List<Comment>>
    ): Disposable = remoteRepository.getProductDetailComment(productId, limit, offset, callback)

    override fun sendComment(
        comment: String,
        score: Int,
        productId: Int,
        token: String,
        callback: ApiResult<SendComment>
    ): Disposable =
        remoteRepository.sendComment(comment, score, productId, token, callback)

    override fun setBookmark(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.setBookmark(productId, token, callback)

    override fun removeBookmark(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.removeBookmark(productId, token, callback)

    override fun getRelatedGames(
        productId: Int,
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable = remoteRepository.getRelatedGames(productId, token, callback)

    /**
     * The body and token are forwarded as they are; the remote repository reorders them for the
     * service call.
     */
    override fun consumeBankFreeSub(
        body: BankFreePackageBody,
        token: String,
        callback: ApiResult<FreeConsumptionResponse>
    ): Disposable = remoteRepository.consumeBankFreeSub(body, token, callback)

    /**
     * The choice between service calls and the building of the parameter map both happen in the
     * remote repository, not here.
     */
    override fun getCustomVideoLink(
        body: CustomVideo,
        token: String,
        callback: ApiResult<List<CustomLink>>
    ): Disposable = remoteRepository.getCustomVideoLink(body, token, callback)

    override fun getFileMetaData(
        fileId: Int,
        token: String,
        callback: ApiResult<FileMetaData>
    ): Disposable = remoteRepository.getFileMetaData(fileId, token, callback)

    /**
     * Like the comment listing, this call takes no token.
     */
    override fun sendHomeItemProductClickedLog(
        homeItemProductClickedRequestBody: HomeItemProductClickedRequestBody,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.sendHomeItemProductClickedLog(homeItemProductClickedRequestBody, callback)

    /**
     * fileId stays nullable in this signature, but the local repository throws on null, so callers
     * must pass an actual id.
     */
    override fun deleteSubtitleFromDB(fileId: Int?, user: String) {
       localRepository.deleteSubtitleFromDB(fileId, user)
    }

    companion object {
        private var instance: ProductDetailRepositoryImpl? = null
        fun getInstance(
            remoteRepository: ProductDetailRemoteRepository,
            localRepository: ProductDetailLocalRepository
        ): ProductDetailRepositoryImpl {
            // Later calls skip construction and ignore their arguments, so repositories passed
            // after the first call are never used.
            if (instance == null)
                instance = ProductDetailRepositoryImpl(
                    remoteRepository = remoteRepository,
                    localRepository = localRepository
                )
            return instance!!
        }
    }
}
