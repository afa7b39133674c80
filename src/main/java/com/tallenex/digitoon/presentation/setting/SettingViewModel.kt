/*
 * Drives the settings screen with three actions. The first sends a gift code through the user
 * repository and posts the resulting text on giftCodeMessage. The second reports a logout to the
 * log repository and then clears the stored user. The third starts a profile login. Progress
 * display, API error handling, userRepository and compositeDisposable are inherited from
 * BaseViewModel. The gift-code request's return value is added to compositeDisposable.
 */
package com.tallenex.digitoon.presentation.setting

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.GiftCodeResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

import okhttp3.ResponseBody

class SettingViewModel(
    userRepository: UserRepositoryImpl,
    private val logRepository: LogRepositoryImpl
) : BaseViewModel(userRepository) {

    val giftCodeMessage = MutableLiveData<String>()

    fun sendGiftCode(giftCode: String) {
        showProgressBar()
        userRepository?.let {
            it.sendGiftCode(it.token, giftCode, object : ApiResult<GiftCodeResponse> {
                override fun onSuccess(response: GiftCodeResponse) {
                    hideProgressBar()
                    // success arrives as a string, so only the exact text "true" shows the fixed
                    // success message. Any other value shows the server's own message.
                    if ("true" == response.success) {
                        giftCodeMessage.value = "کد هدیه با موفقیت ثبت شد"
                    } else {
                        giftCodeMessage.value = response.message
                    }
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    // The observer gets the error text first, and only then is the error passed to
                    // the shared handler.
                    giftCodeMessage.value = apiError.message
                    handleApiErrorResponse(apiError)
                }
            }).let(compositeDisposable::add)
        }
    }

    override fun retryFunction() {
    }

    fun logout() {
        // With no user repository the log call is still made, using an empty token.
        logRepository.logLogout(userRepository?.token ?: "", object : ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody) {
                Log.d("Logout Log", "Success")
                // Local logout runs on both success and error. A failed log request therefore
                // never keeps the user signed in.
                logOutUserFromLocal()
            }

            override fun onError(apiError: ApiError) {
                Log.d("Logout Log", "Failed")
                logOutUserFromLocal()
            }
        })
    }

    private fun logOutUserFromLocal() {
        userRepository?.let {
            it.logoutFromProfile()
            it.deleteUser(it.user!!)
        }
    }

    fun loginUser() {
        userRepository?.loginToProfile()
    }
}
