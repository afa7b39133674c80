/*
 * Implements the payment repository by forwarding each request to the APIs service made by
 * ServiceGenerator and handing the reply to a caller's ApiResult callback. Every network method
 * follows one pattern: build the service call, run it on the RxJava IO scheduler, switch delivery
 * to the Android main thread, and subscribe a DisposeObservable built from the callback, which is
 * returned as the Disposable the caller keeps to cancel. One shared instance lives in the
 * companion object. Its Context is read only when tracker values are pulled from app preferences.
 */
package com.tallenex.digitoon.data.impl.payment

import android.content.Context

import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.browser.MetrixEventBody
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.payment.iab.BazarConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.CharkhuneConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.MyketConsumeBody
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.PaymentRepository
import com.tallenex.digitoon.util.extensions.getAppPref

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * The context may be null; only getMetrixDataFromSharedPref reads it, so every network method
 * works without one.
 */
class PaymentRepositoryImpl(private val context: Context?) : PaymentRepository {

    companion object {
        private var instance: PaymentRepositoryImpl? = null

        /**
         * The first call creates and caches the instance; later calls return that cached object
         * and ignore their own context argument, so the context passed first is the one kept.
         */
        fun getInstance(context: Context?) = instance ?: PaymentRepositoryImpl(context).also {
            instance = it
        }
    }

    /**
     * Built once per repository instance at construction and reused by every request below.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getPackage(
        operatorName: String,
        productId: Int?,
        rootCategoryIds: List<Int>?,
        token: String,
        callback: ApiResult<Package>
    ): Disposable {
        // subscribeWith returns the observer it was given, so the Disposable handed back is the
        // DisposeObservable itself; disposing it stops further delivery to the callback. Null
        // productId or rootCategoryIds are passed to the service unchanged.
        return service.getPackages(operatorName, productId, rootCategoryIds, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getOperator(
        operatorName: String,
        productId: Int?,
        rootCategoryIds: List<Int>?,
        token: String,
        callback: ApiResult<Operator>
    ): Disposable {
        // Takes the same query arguments as getPackage but calls a different endpoint whose result
        // is typed as Operator; the explicit type argument matches what would be inferred.
        return service.getOperators(operatorName, productId, rootCategoryIds, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<Operator>(callback))
    }

    override fun getUserRescue(
        storeId: String,
        operatorName: String,
        token: String,
        callback: ApiResult<Package>
    ): Disposable {
        // Same threading pattern as above: the request runs on Schedulers.io() and the callback
        // fires on the main thread.
        return service.getUserRescue(storeId, operatorName, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeBazarPurchase(
        body: BazarConsumeBody,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        // Each store consume call sends the body before the token; the free subscription and
        // tracker calls below take the token first.
        return service.consumeBazaar(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeMyketPurchase(
        body: MyketConsumeBody,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.consumeMyket(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeCharkhunePurchase(
        body: CharkhuneConsumeBody,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.consumeCharkhune(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeBankFreeSub(
        body: BankFreePackageBody,
        token: String,
        callback: ApiResult<FreeConsumptionResponse>
    ): Disposable {
        // The service signature here is token first, then body, the reverse of this method's own
        // parameter order.
        return service.consumeFreeSubscription(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendMetrixEvent(
        token: String,
        metrixEventBody: MetrixEventBody,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        // Token is again passed before the body, matching the service signature rather than this
        // method's parameter order.
        return service.sendMetrixEvent(token, metrixEventBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendCardToCard(
        body: CardToCardBody,
        token: String,
        callback: ApiResult<CardToCardResponse>
    ): Disposable {
        return service.sendCardToCard(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getDiscountPackages(
        operatorName: String,
        discountCode: String,
        token: String,
        callback: ApiResult<Package>
    ): Disposable {
        return service.getDiscountPackages(operatorName, discountCode, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeDiscountPackage(
        discountCode: String,
        sku: String,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        // The service takes sku before discountCode, while this method declares discountCode
        // first, so the two strings are swapped when forwarded.
        return service.consumeDiscountPackage(sku, discountCode, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getVandarAvailableBanks(token: String, callback: ApiResult<List<VandarBank>>): Disposable {
        // The list is delivered as the server returns it, including an empty list.
        return service.getAvailableBanks(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * paymentType and payload are forwarded as given; the two literals below are sent with every
     * redirect request regardless of input.
     */
    override fun sendPaymentRedirectApi(
        sku: String,
        paymentType: Int,
        payload: String,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        // app version code and version name
        return service.sendPaymentRedirectApi(
            sku,
            paymentType,
            59099,
            "5.90.99-b",
            payload,
            token
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getMetrixDataFromSharedPref(): MetrixEventBody? {
        // Returns null when no context was given to the shared instance, or when getAppPref or its
        // trackerPreference yields null.
        return context?.let {
            getAppPref(it)?.trackerPreference?.run {
                // Each value defaults to an empty string when absent; the as String cast throws
                // ClassCastException if a stored value has another type.
                MetrixEventBody(
                    getValue("KEY_METRIX_USER_ID", "") as String,
                    getValue("KEY_METRIX_SESSION_ID", "") as String,
                    getValue("KEY_METRIX_ADVERTISING_ID", "") as String
                )
            }
        }
    }
}
