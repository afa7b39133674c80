/*
 * Wraps each payment and login request of the APIs service in the same RxJava pipeline. The
 * request runs on the IO scheduler, and its result is delivered on the Android main thread to a
 * DisposeObservable built around the caller's callback. That observer is returned so the caller
 * can cancel the request. No method keeps results between calls: the only state is the apiService
 * proxy, built once per instance, and the companion's lazily created instance. The two-step login
 * pairs (mixLoginStep1/mixLoginStep2 and simpleLoginStep1/simpleLoginStep2) are separate requests,
 * and nothing here enforces calling them in order.
 */
package com.tallenex.digitoon.data.impl.payment

import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.data.model.BankFreePackageBody
import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.data.model.CustomBodyMix
import com.tallenex.digitoon.data.model.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.MciPaymentBody
import com.tallenex.digitoon.data.model.MetrixEventBody
import com.tallenex.digitoon.data.model.MixLoginStepOneBody
import com.tallenex.digitoon.data.model.MixLoginStepTwoBody
import com.tallenex.digitoon.data.model.MixSubmitPhoneResponse
import com.tallenex.digitoon.data.model.MobileLoginResponse
import com.tallenex.digitoon.data.model.Operator
import com.tallenex.digitoon.data.model.PurchaseResponse
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.PaymentRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class PaymentRemoteRepository : PaymentRepository {
    /**
     * Created once in the constructor and used by every method, so all requests from one
     * repository go through the same service proxy from ServiceGenerator.
     */
    private val apiService: APIs = ServiceGenerator.createService(APIs::class.java)
    override fun getAvailableSubList(
        callback: ApiResult<List<AvailableSub>>,
        storeId: Int
    ): Disposable {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes the callback run where UI code may run. subscribeWith returns the
        // DisposeObservable itself, and that is the Disposable handed back. Every method below
        // repeats this chain.
        return apiService.getSubscribes(storeId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getStoreAllowedPayments(
        callback: ApiResult<Operator>,
        storeId: Int,
        productId: Int
    ): Disposable {
        // storeId and productId are forwarded unchanged, and the result is a single Operator
        // rather than a list.
        return apiService.getAvailableGateways(storeId, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun mixLoginStep1(
        callback: ApiResult<MixSubmitPhoneResponse>,
        body: MixLoginStepOneBody
    ): Disposable {
        return apiService.mixSubmitPhone(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun mixLoginStep2(
        callback: ApiResult<MobileLoginResponse>,
        body: MixLoginStepTwoBody
    ): Disposable {
        return apiService.mixLoginAndPay(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun simpleLoginStep1(
        callback: ApiResult<MobileLoginResponse>,
        mobileNumber: String,
        deviceId: String,
        deviceModel: String,
        deviceOs: String,
        resend: Boolean
    ): Disposable {
        // After the caller's five values, three fixed literals are always sent in the last three
        // positions, so they never change with the device or the input.
        return apiService.mobileLoginStep1(
            mobileNumber,
            deviceId,
            deviceModel,
            deviceOs,
            resend,
            "5.90.26-k",
            "5.90.26-k",
            59026
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun simpleLoginStep2(
        callback: ApiResult<MobileLoginResponse>,
        mobileNumber: String,
        deviceId: String,
        verificationCode: Int,
        nickname: String
    ): Disposable {
        // verificationCode travels as an Int, so any leading zeros in the code the user entered
        // are not part of the value sent.
        return apiService.mobileLoginStep2(mobileNumber, deviceId, verificationCode, nickname)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumePurchase(
        callback: ApiResult<ResponseBody>,
        body: CustomBodyMix,
        token: String,
        isBazaar: Boolean
    ): Disposable {
        // isBazaar decides which of the two consume endpoints receives the same body and token.
        // Because of the early return, exactly one request is made per call.
        if (isBazaar)
            return apiService.consumeCafebazaar(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
        return apiService.consumeCharkhune(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun startMciPayment(
        callback: ApiResult<PurchaseResponse>,
        storeId: Int,
        deviceId: String,
        skuId: Int,
        skuType: String,
        token: String,
        body: MciPaymentBody
    ): Disposable {
        // The arguments are passed in the order the method receives them. storeId and skuId are
        // both Int, and deviceId, skuType and token are all String, so swapping any of them here
        // would still compile but would send wrong values.
        return apiService.phonePurchase(
            storeId,
            deviceId,
            skuId,
            skuType,
            token,
            body
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun consumeBankFreeSub(
        callback: ApiResult<FreeConsumptionResponse>,
        token: String,
        body: BankFreePackageBody
    ): Disposable {
        // Here the token comes before the body, the reverse of the order used by consumePurchase
        // and sendCardToCard.
        return apiService.consumeFreeSubscription(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendMetrixEvent(
        callback: ApiResult<ResponseBody>,
        token: String,
        metrixEventBody: MetrixEventBody
    ): Disposable {
        return apiService.sendMetrixEvent(
            token,
            metrixEventBody
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Unlike every other method in this class, the callback is the last parameter, and callers
     * must pass arguments in this order.
     */
    override fun sendCardToCard(
        body: CardToCardBody,
        token: String,
        callback: ApiResult<CardToCardResponse>
    ): Disposable {
        return apiService.sendCardToCard(
            body, token
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }


    companion object {
        private const val TAG = "Payment"
        private var instance: PaymentRemoteRepository? = null
        /**
         * On the first call this builds the repository and stores it. Later calls return the
         * stored object, so its callers share one apiService. The !! is reached only after
         * instance has been assigned.
         */
        fun getInstance(): PaymentRemoteRepository {
            if (instance == null) {
                instance = PaymentRemoteRepository()
            }
            return instance!!
        }
    }
}
