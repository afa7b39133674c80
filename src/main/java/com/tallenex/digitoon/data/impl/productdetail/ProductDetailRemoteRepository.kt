/*
 * Issues the product-detail network requests through one APIs service and hands each result to an
 * ApiResult callback. Every method builds the request Observable, subscribes it on the io
 * scheduler and moves delivery to the Android main thread. It then subscribes a DisposeObservable
 * that wraps the callback and returns that subscriber as a Disposable, which the caller keeps to
 * cancel the request. getCustomVideoLink is the only method that shapes its request, choosing the
 * service call and building a parameter map from the CustomVideo body. The companion object keeps
 * a single shared instance.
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
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.ProductDetailRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class ProductDetailRemoteRepository :
    ProductDetailRepository.DetailRemoteInterface {
    /**
     * Created once per repository instance by ServiceGenerator, and shared by every call below.
     */
    private val apiService: APIs = ServiceGenerator.createService(APIs::class.java)

    /**
     * This chain repeats in each method. The request runs on Schedulers.io(), the callback runs on
     * the main thread, and subscribeWith returns the DisposeObservable itself so the caller gets a
     * handle to dispose.
     */
    override fun getProductDetail(
        productId: Int,
        source: String,
        token: String,
        callback: ApiResult<Product>
    ): Disposable = apiService.getProductDetail(productId, source, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(DisposeObservable(callback))

    /**
     * Same chain as getProductDetail, but with no source argument; the service receives only
     * fileId and token.
     */
    override fun getFileDetail(
        fileId: Int,
        token: String,
        callback: ApiResult<File>
    ): Disposable = apiService.getFileDetail(fileId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(DisposeObservable(callback))

    override fun getRelatedProduct(
        productId: Int,
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable = apiService.getRelatedProduct(productId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(DisposeObservable(callback))

    override fun sendClickedRelatedInfo(
        productId: Int,
        productTargetId: Int,
        position: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable = apiService.sendClickedRelatedProductInfo(productId, productTargetId, position, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(DisposeObservable(callback))

    /**
     * Unlike the other calls, this request carries no token. limit and offset are passed to the
     * service unchanged.
     */
    override fun getProductDetailComment(
        productId: Int,
        limit: Int,
        offset: Int,
        callback: ApiResult<List<Comment>>
    ): Disposable = apiService.getProductDetailComment(productId, limit, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    override fun sendComment(
        comment: String,
        score: Int,
        productId: Int,
        token: String,
        callback: ApiResult<SendComment>
    ): Disposable =
        apiService.sendCommentRequest(comment, score, productId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))

    /**
     * setBookmark and removeBookmark differ only in the service method they call; both deliver a
     * raw ResponseBody.
     */
    override fun setBookmark(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable =
        apiService.updateBookmark(productId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))

    override fun removeBookmark(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable =
        apiService.removeBookmark(productId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))

    override fun getRelatedGames(
        productId: Int,
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable =
        apiService.getRelatedGames(productId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))

    /**
     * The service takes the token before the body, which is the reverse of this method's parameter
     * order.
     */
    override fun consumeBankFreeSub(
        body: BankFreePackageBody,
        token: String,
        callback: ApiResult<FreeConsumptionResponse>
    ): Disposable =
        apiService.consumeFreeSubscription(token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))

    override fun getCustomVideoLink(
        body: CustomVideo,
        token: String,
        callback: ApiResult<List<CustomLink>>
    ): Disposable {
        // Starts empty. A pair is added only when both paramKey and paramValue are non-null and
        // non-empty, so paramKey "id" with paramValue "" sends an empty map.
        val paramMap = HashMap<String,String>()
        if (body.paramKey?.isNotEmpty() == true && body.paramValue?.isNotEmpty() == true) {
            // The elvis fallbacks never apply here, because the check above has already shown that
            // both values are non-null.
            paramMap[body.paramKey ?: ""] = body.paramValue ?: ""
        }

        // Chooses the service call from requestType by exact, case-sensitive match. "post" uses
        // postVideoLink, while "get", null, "POST" or any other text uses getVideoLink. A null
        // apiAddress is sent as an empty string.
        val disposable = when {
            body.requestType == "get" -> {
                apiService.getVideoLink(body.apiAddress ?: "", paramMap, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))
            }
            body.requestType == "post" -> {
                apiService.postVideoLink(body.apiAddress ?: "", paramMap, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))
            }
            else -> {
                apiService.getVideoLink(body.apiAddress ?: "", paramMap, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(DisposeObservable(callback))
            }
        }
        return disposable
    }

    override fun getFileMetaData(
        fileId: Int,
        token: String,
        callback: ApiResult<FileMetaData>
    ): Disposable =
        apiService.getFileMetaData(fileId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))


    /**
     * This request also carries no token; the body is passed through as given.
     */
    override fun sendHomeItemProductClickedLog(
        homeItemProductClickedRequestBody: HomeItemProductClickedRequestBody,
        callback: ApiResult<ResponseBody>
    ): Disposable =
        apiService.homeItemClicked(homeItemProductClickedRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))


    /**
     * The first getInstance call creates the repository, and every later call returns that same
     * object.
     */
    companion object {
        private var instance: ProductDetailRemoteRepository? = null
        fun getInstance(): ProductDetailRemoteRepository {
            if (instance == null) {
                instance = ProductDetailRemoteRepository()
            }
            return instance!!
        }
    }
}
