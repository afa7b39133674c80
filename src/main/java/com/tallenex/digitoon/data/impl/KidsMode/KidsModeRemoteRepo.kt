/*
 * Performs the kids-mode requests against the HTTP service that ServiceGenerator builds from APIs.
 * Every network method follows the same chain: build the service call, run the request on the
 * RxJava IO scheduler, deliver the outcome on the Android main thread, and subscribe a
 * DisposeObservable that wraps the caller's ApiResult. That subscriber is returned as a
 * Disposable, which the caller keeps to cancel the request. The one method without a request
 * writes the PIN flag to app preferences instead.
 */
package com.tallenex.digitoon.data.impl.KidsMode

import android.content.Context

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.KidsModeRepository
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.FirebaseEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class KidsModeRemoteRepo : KidsModeRepository {

    /**
     * Lazily created single instance. Every getInstance call after the first returns the same
     * object, so all callers share one service.
     */
    companion object {
        private var INSTANCE: KidsModeRemoteRepo? = null
        fun getInstance() = INSTANCE ?: KidsModeRemoteRepo().also { INSTANCE = it }
    }

    /**
     * Built once, when the instance is constructed, and reused by every request method.
     */
    private val service = ServiceGenerator.createService(APIs::class.java)

    /**
     * subscribeOn keeps the network work off the main thread. observeOn brings the callback back
     * onto the main thread, so the callback can update the UI directly.
     */
    override fun getCategoriesList(
        rootCategoryId: Int,
        token: String,
        callback: ApiResult<List<Category>>
    ): Disposable =
        service.getCategoriesList(rootCategoryId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    override fun getCategoryRandomProduct(
        categoryId: Int,
        token: String,
        callback: ApiResult<Product>
    ): Disposable =
        service.getCategoryRandomProduct(categoryId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    /**
     * Calls the generic getHome endpoint with the caller's url, so which home content comes back
     * depends entirely on that url.
     */
    override fun getKidsModesHomeItems(
        callback: ApiResult<Home>,
        url: String,
        token: String
    ): Disposable =
        service.getHome(url, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    override fun getFileDetail(
        fileId: Int,
        token: String,
        callback: ApiResult<File>
    ): Disposable =
        service.getFileDetail(fileId, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    /**
     * The token must be non-null. The !! throws a NullPointerException before any request is
     * built, so that failure is thrown to the caller rather than reported through
     * callback.onError.
     */
    override fun getProductList(
        callback: ApiResult<List<Product>>,
        categoryId: Int,
        limit: Int,
        offset: Int,
        token: String?
    ): Disposable =
        service.getProductList(categoryId, limit, offset, token!!).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    /**
     * The source is sent to the service as the string returned by its toString().
     */
    override fun getProductDetail(
        productId: Int, source: FirebaseEvent.SOURCE,
        token: String,
        callback: ApiResult<Product>
    ): Disposable =
        service.getProductDetail(productId, source.toString(), token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))

    override fun consumeBankFreeSub(
        body: BankFreePackageBody,
        token: String,
        callback: ApiResult<FreeConsumptionResponse>
    ): Disposable {
        // The argument order differs from this method's signature: the service takes the token
        // first and the body second.
        return service.consumeFreeSubscription(token,body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun savePinStatusOnPref(context: Context, isPin: Boolean) {
       // Writes synchronously under the key exactly as written, including its leading space. Any
       // code that reads the flag must use the identical string.
       context.getAppPref().kidsModePreference.putValue(" PIN_KIDSMODE",isPin)
    }
}
