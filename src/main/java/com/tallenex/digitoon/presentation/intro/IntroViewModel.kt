/*
 * Runs the intro screen's startup requests and publishes their results through LiveData and
 * observable fields. getDGId stores the fetched id and campaign on the cached user, then calls
 * getAppConfig whether the id request succeeded or failed. Config failures go to
 * handleApiErrorResponse, which refreshes the token, flags the time limit or raises retry.
 * retryFunction then reloads the age limit or sets it to 0. Each disposable the repositories
 * return is added to the inherited compositeDisposable.
 */
package com.tallenex.digitoon.presentation.intro

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.config.ConfigRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.Config
import com.tallenex.digitoon.data.model.DGId
import com.tallenex.digitoon.data.model.DGIdRequestModel
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SingleLiveEvent

class IntroViewModel(
    private val repository: ConfigRepositoryImpl,
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {
    val retry = SingleLiveEvent<Boolean>()
    val config = MutableLiveData<Config>()
    val onSkipClicked = ObservableField<Boolean>()
    val ageLimit = MutableLiveData<Int>()
    /**
     * Read once on first access and then reused, so getDGId changes and saves that same user
     * object; it is null when the repository or its user is null.
     */
    val user by lazy { userRepository?.user }
    val fetchedDGId = MutableLiveData<String>()
    fun getDGId(dgIdRequestModel: DGIdRequestModel, campaign: String) {
        retry.value = false
        userRepository?.getDGId(dgIdRequestModel, object :
            com.tallenex.digitoon.data.remote.ApiResult<DGId> {
            override fun onSuccess(data: DGId) {
                // A missing id is published as an empty string, so observers get a value either
                // way, while the user object still receives the null id.
                fetchedDGId.value = if (data.DGId != null) data.DGId else ""
                user?.also {
                    it.dgId = data.DGId
                    it.campaign = campaign
                    userRepository?.updateUser(it)
                }
                getAppConfig()
            }

            override fun onError(apiError: ApiError) {
                getAppConfig()
            }

        })?.also {
            compositeDisposable.add(it)
        }
    }

    fun getAppConfig() {
        retry.value = false
        val disposable = repository.getAppConfig(
            "BAZAR",
            userRepository?.token,
            object : ApiResult<Config> {
                override fun onSuccess(result: Config) {
                    config.value = result
                }

                override fun onError(apiError: ApiError) {
                    handleApiErrorResponse(apiError)
                }

            }
        )
        compositeDisposable.add(disposable)
    }

    fun getUserAgeLimit() {
        val disposable =
            userRepository?.getAgeLimit(userRepository!!.token, object :
                ApiResult<List<AgeLimit>> {
                override fun onSuccess(data: List<AgeLimit>) {
                    // An empty list and a failed request both produce 0 instead of leaving
                    // ageLimit unset.
                    if (data.isEmpty()) {
                        ageLimit.value = 0
                        return
                    }
                    when {
                        // Picks the id of the first set entry among the first three; a non-empty
                        // list shorter than three entries resolves to 0 when the earlier entries
                        // are unset.
                        data[0].isSet -> {
                            ageLimit.value = data[0].id
                        }
                        data.getOrNull(1)?.isSet == true -> {
                            ageLimit.value = data[1].id
                        }
                        else -> {
                            // When neither of the first two entries is set, the third entry's id
                            // is used whether or not it is set. For example, [unset id 5, unset id
                            // 7, unset id 9] gives 9, and [unset 5, set 7] gives 7.
                            ageLimit.value = data.getOrNull(2)?.id ?: 0
                        }
                    }
                }

                override fun onError(apiError: ApiError) {
                    ageLimit.value = 0
                }
            })
        disposable?.also { compositeDisposable.add(it) }
    }

    /**
     * ObservableField notifies only when the value changes, so further clicks while it is already
     * true raise no new callback.
     */
    fun onSkipClicked() {
        onSkipClicked.set(true)
    }

    override fun handleApiErrorResponse(
        apiError: ApiError?,
        showConnectionError: Boolean?,
        showDefualtErrorMessage: Boolean?
    ) {
        // A null apiError has a null status and falls into the else branch, which asks for a
        // retry. An unauthorized error refreshes the token and leaves retry false.
        when (apiError?.status) {
            ApiError.ErrorStatus.UNAUTHORIZED -> refreshToken()
            ApiError.ErrorStatus.PARENT_RULE_TIME_LIMIT -> {
                isTimeLimit.value = true
            }
            ApiError.ErrorStatus.TIMEOUT, ApiError.ErrorStatus.INTERNAL_ERROR -> {
                retry.value = true
                errorTextMessage.set("خطا در برقراری ارتباط با سرور")
            }
            else -> {
                retry.value = true
            }
        }
    }

    /**
     * Logged-in users reload their age limit. Anyone else gets 0 at once, so the screen can move
     * on without a request.
     */
    override fun retryFunction() {
        if (userRepository?.isLoggedIn == true)
            getUserAgeLimit()
        else
            ageLimit.value = 0
    }
}
