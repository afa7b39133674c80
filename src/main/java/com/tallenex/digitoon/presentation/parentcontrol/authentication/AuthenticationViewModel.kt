/*
 * Backs a password check for the signed-in user. verifyPassword and checkIfUserHasPassword each
 * show the progress bar, call the shared user repository with its token, and publish the outcome
 * into LiveData for the view to observe. Each callback hides the progress bar, and a success also
 * clears the connection error. retryFunction overrides the base retry hook and repeats only the
 * password existence check.
 */
package com.tallenex.digitoon.presentation.parentcontrol.authentication

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.CheckPasswordResponse
import com.tallenex.digitoon.data.model.VerifyPasswordResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class AuthenticationViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    /**
     * Holds the literal "success" after a successful check, or the server's message after a bad
     * request, so observers tell the two apart by comparing with "success".
     */
    val verifyPasswordResponse = MutableLiveData<String>()
    /**
     * Null when the server sends no body or no result; request errors go to the shared handler.
     */
    val hasPassword = MutableLiveData<Boolean>()

    fun verifyPassword(password: String) {
        showProgressBar()
        userRepository?.apply {
            // Inside apply, token is read from the repository itself and passed along with the
            // typed password.
            verifyPassword(password, token, object : ApiResult<VerifyPasswordResponse> {
                override fun onSuccess(data: VerifyPasswordResponse?) {
                    hideProgressBar()
                    hideConnectionError()
                    verifyPasswordResponse.value = "success"
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    // Only BAD_REQUEST errors become text for the view; any other error, or a null
                    // one, goes to the shared handleApiErrorResponse.
                    if (apiError != null && apiError.status == ApiError.ErrorStatus.BAD_REQUEST) {
                        verifyPasswordResponse.value = apiError.message
                    } else handleApiErrorResponse(apiError)
                }

            })
        }
    }

    fun checkIfUserHasPassword() {
        showProgressBar()
        userRepository?.apply {
            checkIfUserHasPassword(token, object : ApiResult<CheckPasswordResponse> {

                override fun onSuccess(data: CheckPasswordResponse?) {
                    hideProgressBar()
                    hideConnectionError()
                    hasPassword.value = data?.result
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
        }
    }

    /**
     * A failed verifyPassword is not repeated here, and nothing runs when the user is not logged
     * in or userRepository is null.
     */
    override fun retryFunction() {
        userRepository?.apply {
            if(isLoggedIn){
                checkIfUserHasPassword()
            }
        }

    }
}
