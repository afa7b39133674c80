/*
 * Performs login-related network requests: two mobile login steps, Google sign-in, fetching a list
 * of children and fetching a token for one child. Each method maps its arguments onto the matching
 * APIs call, runs it on the RxJava IO scheduler and observes on the Android main thread. Results
 * reach the caller's ApiResult through a DisposeObservable, which is returned as a Disposable. The
 * service is built once per instance, and one shared instance is kept in the companion object.
 */
package com.tallenex.digitoon.data.impl.login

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

class LoginRepositoryImpl : LoginRepository {

    /**
     * Built at construction, so with the singleton all login requests share one service.
     */
    private val apiService = ServiceGenerator.createService(APIs::class.java)

    companion object{
        private var instance: LoginRepositoryImpl? = null
        // Creates the instance on first use and returns the same object afterwards.
        fun getInstance(): LoginRepositoryImpl {
            if (instance == null){
                instance = LoginRepositoryImpl()
            }
            return instance!!
        }
    }

    override fun mobileLoginStep1(mobileNumber: String,
                                  deviceId: String,
                                  deviceModel: String,
                                  deviceOs: String,
                                  resend: Boolean,
                                  callUser: Boolean,
                                  callback: ApiResult<MobileLoginResponse>
    ): Disposable {
        // Arguments are passed by position, so their order must match the APIs declaration. The
        // same text literal appears twice before the number literal, and callUser goes last even
        // though resend precedes it among this method's parameters.
        return apiService.mobileLoginStep1(
                mobileNumber,
                deviceId,
                deviceModel,
                deviceOs,
                resend,
                "5.90.99-b",
                "5.90.99-b",
                59099,
                callUser
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun mobileLoginStep2(
            mobileNumber: String,
            deviceId: String,
            verificationCode: Int,
            nickname: String?,
            callUser: Boolean,
            callback: ApiResult<MobileLoginResponse>
    ): Disposable {
        // Step 2 sends the mobileNumber and deviceId again along with the verificationCode.
        // nickname may be null and is forwarded unchanged, and unlike step 1 no fixed literals are
        // sent.
        return apiService.mobileLoginStep2(
                mobileNumber,
                deviceId,
                verificationCode,
                nickname,
                callUser
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun googleLogin(
            tokenId: String,
            deviceId: String,
            deviceOs: String,
            deviceModel: String,
            callback: ApiResult<GoogleLoginResponse>
    ): Disposable {
        // Here deviceOs comes before deviceModel, the reverse of mobileLoginStep1; both are
        // Strings, so a swap would still compile, and the order must be kept aligned with APIs by
        // hand.
        return apiService.googleLogin(
            tokenId,
            deviceId,
            deviceOs,
            deviceModel,
            "5.90.99-b",
            "5.90.99-b",
            59099
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getChildrenList(token: String, callback: ApiResult<List<Child>>): Disposable {
        // The token is forwarded as given, and the resulting list, which may be empty, is
        // delivered to the callback on the main thread.
        return apiService.getChildrenList(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getChildToken(userId: Int, deviceId: String, token: String, callback: ApiResult<GetUserTokenResponse>): Disposable {
        // The arguments go through in the order received; the result type is GetUserTokenResponse
        // rather than the login responses above.
        return apiService.getChildToken(userId, deviceId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }
}
