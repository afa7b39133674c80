/*
 * Base class for screen view models that holds progress, connection-error and snackbar state for
 * the UI to observe. It also wraps user-repository calls for token refresh, active subscriptions,
 * server time and the user's country. Failed requests go to handleApiErrorResponse, which does one
 * of three things: refreshes the token and then calls the subclass's retryFunction, raises a
 * time-limit event, or shows connection and snackbar errors. Subscriptions returned by the
 * subscription, server-time and IP calls are added to compositeDisposable, which onCleared clears.
 */
package com.tallenex.digitoon.presentation.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.IPInfo
import com.tallenex.digitoon.data.model.RefreshToken
import com.tallenex.digitoon.data.model.ServerTime
import com.tallenex.digitoon.data.model.UserIpInfo
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiError.ErrorStatus
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.SnackbarMessageResource
import com.tallenex.digitoon.util.SnackbarMessageString
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date

abstract class BaseViewModel(open var userRepository: UserRepositoryImpl? = null) :
    ViewModel() {
    var isFromOtherFragmentForLogin = false
    /**
     * Epoch milliseconds of the last refresh attempt; 0 lets the first call through, since the
     * current time is far more than 10000 ms after zero.
     */
    var lastTimeRefreshTokenCalled = 0L

    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val networkError = ObservableField<Boolean>()
    val errorTextMessage = ObservableField<String>()
    val compositeDisposable = CompositeDisposable()
    val activeSubs = MutableLiveData<ActiveSubs>()
    val serverTimeLiveData = MutableLiveData<Long>()
    val isTimeLimit = SingleLiveEvent<Boolean>()
    val snackbarMessageResource = SnackbarMessageResource()
    val snackbarMessageString = SnackbarMessageString()
    val fromIR = MutableLiveData<Boolean>()

    init {
        // Starting state: no progress, no connection error, and a default error text that
        // setErrorTextMessage can later replace.
        showProgress.value = false
        networkError.set(false)
        errorTextMessage.set("خطا در اتصال به اینترنت")

    }

    fun showProgressBar() {
        // Posted to the main looper so this can be called from any thread; the value changes only
        // when the posted task runs, not by the time this returns.
        Handler(Looper.getMainLooper()).post {
            showProgress.value = true
        }
    }

    fun hideProgressBar() {
        Handler(Looper.getMainLooper()).post {
            showProgress.value = false
        }
    }

    fun showConnectionError() {
        Handler(Looper.getMainLooper()).post {
            networkError.set(true)
        }
    }

    fun hideConnectionError() {
        Handler(Looper.getMainLooper()).post {
            networkError.set(false)
        }
    }

    fun setErrorTextMessage(message: String) {
        Handler(Looper.getMainLooper()).post {
            errorTextMessage.set(message)
        }
    }

    /**
     * Throws if userRepository is null, as do the two accessors below.
     */
    fun isLogin(): Boolean {
        return userRepository!!.isLoggedIn
    }

    fun isLoginObservable(): MutableLiveData<Boolean> {
        Log.d("ipcheck", "isLoginObservable: calll")
        return userRepository!!.loginLiveData
    }

    fun changeLoginStateObservable(): MutableLiveData<Boolean> {
        return userRepository!!.changeLoginState
    }

    abstract fun retryFunction()

    /**
     * Throttled to one attempt per 10 seconds: after a call at t=0, a call at t=5000 does nothing
     * and one at t=10001 runs. The timestamp is stored before the request, so a burst of
     * UNAUTHORIZED errors starts a single refresh.
     */
    fun refreshToken() {
        if (Date().time - lastTimeRefreshTokenCalled > 10000) {
            lastTimeRefreshTokenCalled = Date().time

            // The stored value carries a "Token " prefix that is stripped before sending; with no
            // stored token an empty string is sent.
            val refreshToken = userRepository?.refreshToken?.replace("Token ", "") ?: ""

            userRepository?.refreshToken(refreshToken, object : ApiResult<RefreshToken> {
                override fun onSuccess(data: RefreshToken?) {
                    // Both tokens are saved before retryFunction runs.
                    userRepository?.updateToken(data?.accessToken ?: "")
                    userRepository?.updateRefreshToken(data?.refreshToken ?: "")
                    retryFunction()
                }

                override fun onError(apiError: ApiError) {
                    // A failed refresh logs the user out and deletes the stored user, and
                    // retryFunction still runs afterwards.
                    userRepository?.logoutFromProfile()
                    userRepository?.deleteUser(userRepository?.user!!)
                    retryFunction()
                }
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("BaseViewModel", "onCleared()***********")
        // Disposes pending subscriptions so their callbacks stop updating this ViewModel's state
        // once it is cleared.
        compositeDisposable.clear()
    }

    open fun getUserActiveSub() {
        Log.d("ipcheck", "getUserActiveSub: ")
        // Only an explicit false returns early; with a null repository the let below does nothing.
        if (userRepository?.isLoggedIn == false) {
            return
        }
        userRepository?.let { repository ->
            compositeDisposable.add(
                repository.getActiveSubs(
                    repository.token,
                    object :
                        ApiResult<ActiveSubs> {
                        override fun onSuccess(data: ActiveSubs?) {
                            hideConnectionError()
                            hideProgressBar()
                            data?.let {
                                activeSubs.value = it
                            }
                        }

                        override fun onError(apiError: ApiError) {
                            hideProgressBar()
                            // handleApiErrorResponse hides progress again unless the error is
                            // UNAUTHORIZED, in which case it starts a token refresh.
                            handleApiErrorResponse(apiError)

                        }
                    }))
        }
    }

    /**
     * On failure this falls back to the device clock in milliseconds, so observers still get a
     * time; a successful response with a null body publishes null.
     */
    fun getServerTime() {
        userRepository?.let {
            it.getServerTime(object : ApiResult<ServerTime> {
                override fun onSuccess(data: ServerTime?) {
                    Log.d("getServerTime", "success: server time is: ${data?.serverTime}")
                    serverTimeLiveData.value = data?.serverTime
                }

                override fun onError(apiError: ApiError) {
                    Log.d(
                        "getServerTime",
                        "onError: local time is: ${Calendar.getInstance().timeInMillis}"
                    )
                    serverTimeLiveData.value = Calendar.getInstance().timeInMillis
                }
            })?.let { disposable -> compositeDisposable.add(disposable) }
        }
    }

    /**
     * Null flags act like false, and both default to true. A null apiError has no status and falls
     * to the else branch: progress is hidden, the connection error is shown and the internet
     * snackbar is set.
     */
    open fun handleApiErrorResponse(
        apiError: ApiError?,
        showConnectionError: Boolean? = true,
        showDefualtErrorMessage: Boolean? = true
    ) {
        // For UNAUTHORIZED the progress bar stays visible because refreshToken will run
        // retryFunction.
        if (apiError?.status != ErrorStatus.UNAUTHORIZED) {
            hideProgressBar()
        }
        when (apiError?.status) {
            ErrorStatus.UNAUTHORIZED -> {
                refreshToken()
            }
            ErrorStatus.PARENT_RULE_TIME_LIMIT -> {
                isTimeLimit.value = true
            }
            ErrorStatus.TIMEOUT, ErrorStatus.INTERNAL_ERROR -> {
                if (showConnectionError == true) {
                    this.showConnectionError()
                }
                setErrorTextMessage("خطا در برقراری ارتباط با سرور")

                // The snackbar is set only on the main thread; from other threads it is skipped
                // rather than posted, while the posted connection-error state still updates.
                if (showDefualtErrorMessage == true && Looper.getMainLooper().thread == Thread.currentThread()) {
                    snackbarMessageResource.value = R.string.server_error
                }
            }
            else -> {
                if (showConnectionError == true) {
                    this.showConnectionError()

                }
                if (showDefualtErrorMessage == true && Looper.getMainLooper().thread == Thread.currentThread()) {
                    snackbarMessageResource.value = R.string.error_internet_connection
                }
            }
        }
    }

    /**
     * Checks in order: the cached flag, then getUserIpInfo, then getUserIp, and sets false if both
     * lookups fail. A successful lookup with a null body leaves fromIR unchanged.
     */
    fun checkUserIp(loggedInFromIranBefore: Boolean) {
        if (loggedInFromIranBefore) {
            fromIR.value = true
        } else {
            checkUserIpFromServer()
        }
    }

    private fun checkUserIpFromServer() {
        userRepository?.let { repository ->
            repository.getUserIpInfo(object : ApiResult<UserIpInfo> {
                override fun onSuccess(data: UserIpInfo?) {
                    data?.let {
                        fromIR.value = it.country?.code == "IR"
                    }
                }

                override fun onError(apiError: ApiError) {
                    checkUserIpFromIpApi()
                }
            })?.let { disposable -> compositeDisposable.add(disposable) }
        }
    }

    private fun checkUserIpFromIpApi() {
        userRepository?.let { repository ->
            repository.getUserIp(object : ApiResult<IPInfo> {
                override fun onSuccess(data: IPInfo?) {
                    data?.let {
                        fromIR.value = it.countryCode == "IR"

                    }

                }

                override fun onError(apiError: ApiError) {
                    fromIR.value = false
                }
            })?.let { disposable -> compositeDisposable.add(disposable) }
        }
    }
}
