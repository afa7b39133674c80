/*
 * Contract for signing in. Mobile login takes two steps: step 1 sends the number with device
 * details and the resend and callUser flags, and step 2 sends the same number and deviceId with
 * the verification code. It also covers Google token login, listing Child records for a token, and
 * fetching a token for a given userId.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.data.model.GetUserTokenResponse
import com.tallenex.digitoon.data.model.GoogleLoginResponse
import com.tallenex.digitoon.data.model.MobileLoginResponse
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface LoginRepository {
    /**
     * Step 2 repeats mobileNumber and deviceId, so callers must keep the values passed here.
     */
    fun mobileLoginStep1(mobileNumber: String, deviceId: String, deviceModel: String,
                         deviceOs: String, resend: Boolean,callUser: Boolean,
                         callback: ApiResult<MobileLoginResponse>): Disposable

    /**
     * nickname is nullable, so step 2 can be called without one.
     */
    fun mobileLoginStep2(mobileNumber: String, deviceId: String,
                         verificationCode: Int, nickname: String?,callUser: Boolean,
                         callback: ApiResult<MobileLoginResponse>): Disposable

    fun googleLogin(tokenId: String, deviceId: String, deviceOs: String, deviceModel: String,
                    callback: ApiResult<GoogleLoginResponse>): Disposable

    fun getChildrenList(token: String, callback: ApiResult<List<Child>>): Disposable

    /**
     * Requires the deviceId and the current token as well as the target userId.
     */
    fun getChildToken(userId: Int, deviceId: String, token: String, callback: ApiResult<GetUserTokenResponse>): Disposable
}
