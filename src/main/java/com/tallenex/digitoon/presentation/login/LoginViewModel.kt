/*
 * Runs the app's sign-in flows (Google sign-in, the two-step mobile login, age-limit lookup and
 * switching to a child profile) through LoginRepositoryImpl and the user repository. It reports
 * each outcome through MutableLiveData fields. Each request method shows the progress bar first
 * and adds its disposable to compositeDisposable. A successful login writes the token, refresh
 * token, user id, mobile and email through updateDatabaseFields, and getAgeLimits and
 * getChildToken later read their token from that store. The mobile flow needs stepOneLogin before
 * stepTwoLogin, and a parent account is reported as IS_PARENT instead of SUCCESS, so the two cases
 * can be told apart.
 */
package com.tallenex.digitoon.presentation.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.login.LoginRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.data.model.GetUserTokenResponse
import com.tallenex.digitoon.data.model.GoogleLoginResponse
import com.tallenex.digitoon.data.model.MobileLoginResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.DeviceInfo

class LoginViewModel(private val repository: LoginRepositoryImpl, userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    private val TAG = "LoginViewModel"

    /**
     * Receives LOGIN_TOKEN_ERROR, IS_PARENT, SUCCESS or the raw API error message from
     * googleLogin.
     */
    val googleLoginResponseMsg = MutableLiveData<String>()

    /**
     * Holds 200 after step one succeeds, or the error's statusCode, so success is shown by a
     * number rather than a message.
     */
    val loginStep1StatusCode = MutableLiveData<Int>()

    val loginStep2ResponseMsg = MutableLiveData<String>()
    /**
     * Set only when a response carries a non-null userId and, in the two login flows, the account
     * is not a parent; otherwise it keeps its previous value.
     */
    val userId = MutableLiveData<Int?>()

    /**
     * A value of 0 means no limit was chosen: it is set for an empty list, on error, and by
     * retryFunction when logged out.
     */
    val ageLimit = MutableLiveData<Int>()

    val childrenList = MutableLiveData<List<Child>>()

    val getChildTokenResponseMsg = MutableLiveData<String>()

    val isFirstLogin = MutableLiveData<Boolean>()


    /**
     * The email is stored as given and the mobile as an empty string, because updateDatabaseFields
     * turns the null mobile into "".
     */
    fun googleLogin(tokenId: String, deviceId: String, email: String) {
        showProgressBar()
        val disposable = repository.googleLogin(tokenId, deviceId, DeviceInfo.DEVICE_OS, DeviceInfo.DEVICE_MODEL,
            object : ApiResult<GoogleLoginResponse> {
                override fun onSuccess(data: GoogleLoginResponse) {
                    hideProgressBar()
                    // A missing token returns before anything is saved, so the stored session
                    // stays as it was.
                    if (data.token == null) {
                        googleLoginResponseMsg.value = LOGIN_TOKEN_ERROR
                        return
                    }
                    updateDatabaseFields(
                        data.token ?: "",
                        data.refreshToken ?: "",
                        data.userId,
                        null,
                        email
                    )
                    // An isParent value of null counts as not a parent.
                    if (data.isParent == true) {
                        googleLoginResponseMsg.value = IS_PARENT
                    } else {
                        data.userId?.let { userId.value = it }
                        googleLoginResponseMsg.value = SUCCESS
                    }
                }

                override fun onError(apiError: ApiError) {
                    // The raw message is posted before the base class handles the error.
                    googleLoginResponseMsg.value = apiError.message
                    handleApiErrorResponse(apiError)
                }
            })

        compositeDisposable.add(disposable)
    }


    /**
     * Only asks the server to send a code; nothing is saved here. The resend and callUser flags
     * are passed straight through to the repository.
     */
    fun stepOneLogin(mobileNumber: String, deviceId: String, resend: Boolean, callUser: Boolean) {
        showProgressBar()
        val disposable =
            repository.mobileLoginStep1(mobileNumber,deviceId, DeviceInfo.DEVICE_MODEL, DeviceInfo.DEVICE_OS,resend,
                callUser
                , object : ApiResult<MobileLoginResponse> {
                    override fun onSuccess(data: MobileLoginResponse) {
                        Log.d("firstttt", "onSuccess: " + data.isFirstLogin)
                        hideProgressBar()
                        isFirstLogin.value = data.isFirstLogin
                        // The 200 is written by hand, not read from the response.
                        loginStep1StatusCode.value = 200
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        loginStep1StatusCode.value = apiError.statusCode
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Follows the same steps as googleLogin, but stores mobileNumber and clears the email.
     */
    fun stepTwoLogin(mobileNumber: String, deviceId: String, verificationCode: Int, nickname: String, callUser: Boolean) {
        showProgressBar()
        val disposable = repository.mobileLoginStep2(mobileNumber, deviceId, verificationCode, nickname,callUser,
            object : ApiResult<MobileLoginResponse> {
                override fun onSuccess(data: MobileLoginResponse) {
                    Log.d(TAG, "onSuccess: "+data)
                    hideProgressBar()
                    if (data.token == null) {
                        loginStep2ResponseMsg.value = LOGIN_TOKEN_ERROR
                        return
                    }
                    updateDatabaseFields(
                        data.token ?: "",
                        data.refreshToken ?: "",
                        data.userId,
                        mobileNumber,
                        null
                    )
                    if (data.isParent == true) {
                        loginStep2ResponseMsg.value = IS_PARENT
                    } else {
                        data.userId?.let { userId.value = it }
                        loginStep2ResponseMsg.value = SUCCESS
                    }
                }

                override fun onError(apiError: ApiError) {
                    Log.d(TAG, "onError "+apiError.message)
                    hideProgressBar()
                    // UNAUTHORIZED is read as a wrong code and posts WRONG_VERIFICATION_CODE
                    // without calling handleApiErrorResponse. Other errors go to the base handler
                    // and leave loginStep2ResponseMsg unchanged.
                    if (apiError.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                        loginStep2ResponseMsg.value = WRONG_VERIFICATION_CODE
                    } else {
                        handleApiErrorResponse(apiError)
                    }
                }
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Sends the token already held by the user repository, so a login must have saved one first.
     */
    fun getAgeLimits() {
        showProgressBar()
        userRepository?.let {
            val disposable = it.getAgeLimit(it.token, object : ApiResult<List<AgeLimit>> {
                override fun onSuccess(result: List<AgeLimit>) {
                    hideProgressBar()
                    if (result.isEmpty()) {
                        // An empty list returns early, so loginToProfile is not called.
                        ageLimit.value = 0
                        return
                    } else {
                        when {
                            // The first entry whose isSet is true wins, checked in list order;
                            // when neither of the first two is set, the third entry's id is used
                            // without checking its flag; a shorter list gives 0, as on the splash.
                            result[0].isSet -> {
                                ageLimit.value = result[0].id
                            }
                            result.getOrNull(1)?.isSet == true -> {
                                ageLimit.value = result[1].id
                            }
                            else -> {
                                // For example, flags false, true, false with ids 1, 2, 3 give 2;
                                // all three flags false give 3; two entries both unset give 0.
                                ageLimit.value = result.getOrNull(2)?.id ?: 0
                            }
                        }
                    }

                    // Reached only for a non-empty list; the error path never calls it.
                    userRepository?.loginToProfile()

                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    ageLimit.value = 0
                }
            })

            compositeDisposable.add(disposable)
        }
    }

    fun getUserChildrenList() {
        showProgressBar()
        // With no user repository an empty token is sent instead of skipping the call.
        val token = userRepository?.token ?: ""
        val disposable = repository.getChildrenList(token, object : ApiResult<List<Child>> {
            override fun onSuccess(data: List<Child>) {
                // The list is published before the progress bar is hidden.
                childrenList.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError) {
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Trades the stored parent token and deviceId for a session belonging to the child with this
     * userId. On success every stored field is overwritten with the child's values, so later calls
     * run as the child.
     */
    fun getChildToken(userId: Int) {
        showProgressBar()
        userRepository?.let {
            val disposable =
                repository.getChildToken(userId, it.deviceId, it.token, object : ApiResult<GetUserTokenResponse> {
                    override fun onSuccess(data: GetUserTokenResponse?) {
                        // The response is nullable here; a null body and a null token both give
                        // LOGIN_TOKEN_ERROR, and nothing is stored.
                        if (data?.token == null) {
                            hideProgressBar()
                            getChildTokenResponseMsg.value = LOGIN_TOKEN_ERROR
                            return
                        }
                        updateDatabaseFields(
                            data.token ?: "",
                            data.refreshToken ?: "",
                            data.userId,
                            data.mobile ?: "",
                            data.email ?: ""
                        )
                        // The this@LoginViewModel qualifier is needed because the method parameter
                        // userId hides the LiveData field.
                        data.userId?.let { this@LoginViewModel.userId.value = it }
                        getChildTokenResponseMsg.value = SUCCESS
                        hideProgressBar()
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        // A fixed error text is posted before the base handler runs.
                        getChildTokenResponseMsg.value = "خطا! لطفا دوباره تلاش کنید"
                        handleApiErrorResponse(apiError)
                    }
                })

            compositeDisposable.add(disposable)
        }

    }

    fun getMobileNumber(): String {
        return userRepository?.mobile ?: ""
    }

    fun getDeviceId(): String {
        return userRepository?.deviceId ?: ""
    }

    fun addMobileToDatabase(mobileNumber: String) {
        userRepository?.updateMobile(mobileNumber)
    }

    /**
     * A null mobile or email is stored as an empty string, so getMobileNumber returns "" rather
     * than an older number. The userId is passed on even when it is null. All three login paths
     * call this before posting their result.
     */
    fun updateDatabaseFields(
        token: String,
        refreshToken: String,
        userId: Int?,
        mobile: String?,
        email: String?
    ) {
        userRepository?.let {
            it.updateToken(token)
            it.updateRefreshToken(refreshToken)
            it.updateUserId(userId)
            it.updateMobile(mobile ?: "")
            it.updateEmail(email ?: "")
        }
    }

    /**
     * Only repeats the age-limit fetch; a logged-out user gets 0, the same as the failure path.
     */
    override fun retryFunction() {
        val isLoggedIn = userRepository?.isLoggedIn ?: false

        if (isLoggedIn) {
            getAgeLimits()
        }else{
            ageLimit.value = 0
        }
    }

    /**
     * Values posted to the response-message fields. WRONG_VERIFICATION_CODE comes only from
     * stepTwoLogin, while LOGIN_TOKEN_ERROR marks a success response without a token.
     */
    companion object {
        const val LOGIN_TOKEN_ERROR = "خطا از سمت سرور. لطفا مجددا تلاش کنید"

        const val WRONG_VERIFICATION_CODE = "WRONG_VERIFICATION_CODE"

        const val SUCCESS = "success"
        const val IS_PARENT = "isParent"
    }
}
