/*
 * Sends login and account requests through the APIs service that ServiceGenerator builds once in
 * the init block. Each method creates the endpoint's Observable and subscribes it on the io
 * scheduler. It then observes on the Android main thread and subscribes a DisposeObservable that
 * wraps the caller's ApiResult, so callbacks run on the main thread. The returned Disposable is
 * the only handle for cancelling a request still in flight. Mobile login takes two calls: step 1
 * sends device details and a resend flag, and step 2 sends a verification code and an optional
 * nickname.
 */
package com.tallenex.digitoon.data.impl.login

import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.data.model.GetUserTokenResponse
import com.tallenex.digitoon.data.model.GoogleLoginResponse
import com.tallenex.digitoon.data.model.MobileLoginResponse
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.LoginRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginRemoteRepository : LoginRepository {

    private val apiService: APIs

    init {
        apiService = ServiceGenerator.createService(APIs::class.java)
    }

    override fun mobileLoginStep1(
        mobileNumber: String, deviceId: String, deviceModel: String,
        deviceOs: String, resend: Boolean, callUser: Boolean, callback: ApiResult<MobileLoginResponse>
    ): Disposable {
        // The two string literals and the integer 5876 go out unchanged on every request, and
        // googleLogin sends the same three values, so edit both calls together to keep them equal.
        return apiService.mobileLoginStep1(
            mobileNumber, deviceId, deviceModel, deviceOs, resend, "5.8.76-b", "5.8.76-b",
            5876, callUser
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<MobileLoginResponse>(callback))
    }

    override fun mobileLoginStep2(
        mobileNumber: String, deviceId: String, verificationCode: Int, nickname: String?,
        callUser: Boolean, callback: ApiResult<MobileLoginResponse>
    ): Disposable {
        // nickname is nullable and forwarded unchanged; unlike step 1, this call sends no fixed
        // literals.
        return apiService.mobileLoginStep2(mobileNumber, deviceId, verificationCode, nickname, callUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<MobileLoginResponse>(callback))
    }

    override fun googleLogin(
        tokenId: String, deviceId: String, deviceOs: String, deviceModel: String,
        callback: ApiResult<GoogleLoginResponse>
    ): Disposable {
        // Here the API receives deviceOs before deviceModel, the reverse of the argument order in
        // mobileLoginStep1, so check positions when editing either call.
        return apiService.googleLogin(
            tokenId, deviceId, deviceOs, deviceModel,
            "5.8.76-b", "5.8.76-b",
            5876
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<GoogleLoginResponse>(callback))
    }

    /**
     * The token is passed unchanged to the active subscriptions endpoint. The callback receives
     * the subscriptions on the main thread.
     */
    fun getUserActiveSub(
        callback: ApiResult<ActiveSubs>,
        token: String
    ): Disposable {
        return apiService.getActiveSubs(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<ActiveSubs>(callback))
    }

    override fun getChildrenList(token: String, callback: ApiResult<List<Child>>): Disposable {
        // Uses the same threading chain as the other calls; the token goes straight to the
        // endpoint and the callback receives the whole list.
        return apiService.getChildrenList(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<List<Child>>(callback))
    }

    override fun getChildToken(
        userId: Int, deviceId: String, token: String,
        callback: ApiResult<GetUserTokenResponse>
    ): Disposable {
        // userId, deviceId and the caller's token are forwarded to getChildToken in that order.
        return apiService.getChildToken(userId, deviceId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<GetUserTokenResponse>(callback))
    }

    companion object {
        private val INSTANCE: LoginRemoteRepository? = null

        fun getInstance(): LoginRemoteRepository = INSTANCE ?: LoginRemoteRepository()
    }
}
