/*
 * Runs the two network calls of the invitation step and exposes their outcomes as LiveData for the
 * fragment. responseMessage carries either LOGIN_STEP_INVITE_SUCCESS or an error text, and
 * ageLimit carries the chosen age-limit id. Each call shows the progress bar first and hides it in
 * both callbacks.
 */
package com.tallenex.digitoon.presentation.login.invitationCode

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.invite.InviteRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.InviteVerifyResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class InvitationCodeViewModel(
    private val inviteRepository: InviteRepositoryImpl,
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    val responseMessage = MutableLiveData<String>()
    val ageLimit = MutableLiveData<Int>()

    fun verifyInvitationCode(invitationCode: Int) {
        showProgressBar()
        userRepository?.let {
            inviteRepository.verifyInvitationCode(invitationCode, it.token, object :
                ApiResult<InviteVerifyResponse> {
                override fun onSuccess(data: InviteVerifyResponse) {
                    hideProgressBar()
                    // The constant is posted instead of a server message so the fragment can tell
                    // success apart from error text.
                    responseMessage.value = LOGIN_STEP_INVITE_SUCCESS
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    responseMessage.value = apiError?.message
                }
            })
        }
    }

    fun getAgeLimits() {
        showProgressBar()
        userRepository?.let {
            // The returned disposable joins the inherited compositeDisposable.
            val disposable = it.getAgeLimit(it.token, object : ApiResult<List<AgeLimit>> {
                override fun onSuccess(result: List<AgeLimit>) {
                    hideProgressBar()
                    when {
                        result.isEmpty() -> {
                            // Returning here skips loginToProfile, which runs only for a non-empty
                            // list.
                            ageLimit.value = 0
                            return
                        }
                        // Takes the id of the first of the first three entries that isSet, falling
                        // back to the third; a shorter list gives 0, as on the splash.
                        result[0].isSet -> ageLimit.value = result[0].id
                        // Example: entries with ids 3, 5 and 9 where only the second isSet give 5,
                        // and with none set they give 9.
                        result.getOrNull(1)?.isSet == true -> ageLimit.value = result[1].id
                        else -> ageLimit.value = result.getOrNull(2)?.id ?: 0
                    }
                    userRepository?.loginToProfile()
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    // 0 is posted even on failure so the fragment still finishes the login,
                    // alongside the shared error handling.
                    ageLimit.value = 0
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(disposable)
        }
    }

    override fun retryFunction() {
        // Retries only the age-limit request when logged in; otherwise it posts 0, which the
        // fragment treats as completion.
        if (userRepository?.isLoggedIn == true) {
            getAgeLimits()
        } else {
            ageLimit.value = 0
        }
    }

    companion object {
        const val LOGIN_STEP_INVITE_SUCCESS = "LOGIN_STEP_INVITE_SUCCESS"
    }
}
