/*
 * Reports the current product to the server on a repeating background loop while a user is logged
 * in, and passes parent-rule errors to a ParentRuleCallback. All calls share the file-level
 * disposable and userRepository, so only the loop most recently started by updateUserState keeps
 * running. stopUserStateUpdater ends that loop.
 */
package com.tallenex.digitoon.presentation.base

import android.util.Log
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody

private val TAG = "UserState"
private var disposable: Disposable? = null
private var userRepository: UserRepositoryImpl? = null

fun updateUserState(productId: Int, mUserRepository: UserRepositoryImpl, callback: ParentRuleCallback) {
    Log.d(TAG, "updateUserState")
    // Returns before stopping anything, so a loop that is already running is kept when the user is
    // not logged in.
    if (!mUserRepository.isLoggedIn) return
    stopUserStateUpdater()
    userRepository = mUserRepository
    disposable =
        Completable.fromAction { sendLogToServer(productId, callback) }
            .subscribeOn(Schedulers.io()).delay(5L, TimeUnit.MINUTES)
            .repeat().subscribe()
}

fun stopUserStateUpdater() {
    disposable?.apply {
        Log.d(TAG, "stopUserStateUpdater")
        if (!isDisposed)
            dispose()
    }
}

private fun sendLogToServer(productId: Int, callback: ParentRuleCallback) {
    Log.d(TAG, "sendLogToServer")
    Log.d(TAG, "thread name > ${Thread.currentThread().name}")
    userRepository?.apply {
        val token = this.token
        this.updateUserStateInPlayers(productId, token ?: "", object : ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody) {
                Log.d(TAG, "sendLogToServer: onSuccess")
            }

            override fun onError(apiError: ApiError) {
                Log.d(TAG, "sendLogToServer: onError")
                handleApiErrorResponse(apiError, callback)
            }

        })
    }
}

private fun handleApiErrorResponse(apiError: ApiError?, callback: ParentRuleCallback) {
    // A null apiError has a null status and falls through to the log branch, like any other
    // status.
    when (apiError?.status) {
        ApiError.ErrorStatus.PARENT_RULE_TIME_LIMIT -> callback.isTimeLimit()
        ApiError.ErrorStatus.PARENT_RULE_PRODUCT_LOCK -> callback.isLocked()
        else -> Log.d(TAG, "handleApiErrorResponse: $apiError")
    }
}
