/*
 * Loads the parent-control screen's data into LiveData fields: the user's nickname and avatar, the
 * locked products and the age limits. It also sends unlock and age-limit changes to the server.
 * Each request calls showProgressBar first, hides the bar in both callbacks, and adds its
 * Disposable to the compositeDisposable inherited from BaseViewModel. When userRepository is null,
 * the request is skipped after the progress bar has been shown. Errors go to
 * handleApiErrorResponse, and successes call hideConnectionError.
 */
package com.tallenex.digitoon.presentation.parentcontrol

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.Data
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class ParentControlViewModel(userRepository: UserRepositoryImpl) :
    BaseViewModel(userRepository) {

    val lockedList = MutableLiveData<List<Product>>()
    /**
     * Holds the server's list in reverse order. For example, a response of [a, b, c] is posted as
     * [c, b, a].
     */
    val ageLimits = MutableLiveData<List<AgeLimit>>()
    /**
     * Receives the literal "success" when a set request succeeds, or the ApiError message when it
     * fails.
     */
    val ageLimitSetMessage = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val userAvatar = MutableLiveData<String>()

    /**
     * Starts all three loads one after another without waiting, so their callbacks can arrive in
     * any order.
     */
    fun start() {
        getUserInfo()
        loadLockedList()
        getAgeLimits()
    }

    private fun getUserInfo() {
        showProgressBar()
        userRepository?.let {
            val userProfileDisposable: Disposable = it.getUserProfile(it.token, object : ApiResult<Profile> {
                override fun onSuccess(data: Profile?) {
                    hideProgressBar()
                    hideConnectionError()
                    // A missing profile or nickname becomes an empty string, while the avatar is
                    // posted as is and may be null.
                    userName.value = data?.nickname ?: ""
                    userAvatar.value = data?.avatar
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(userProfileDisposable)
        }
    }

    private fun loadLockedList() {
        showProgressBar()
        userRepository?.let {
            val lockedProductsDisposable =
                it.getLockedProducts(it.token, object : ApiResult<List<Product>> {
                    override fun onSuccess(data: List<Product>?) {
                        hideProgressBar()
                        hideConnectionError()
                        lockedList.value = data
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(lockedProductsDisposable)
        }
    }

    /**
     * When the unlock succeeds, the locked list is fetched again, so lockedList shows the server's
     * new state instead of being edited locally.
     */
    fun unlockVideo(productId: Int) {
        showProgressBar()
        userRepository?.let {
            val lockedProductsDisposable = it.unLockProduct(productId,
                it.token,
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        hideProgressBar()
                        hideConnectionError()
                        loadLockedList()
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(lockedProductsDisposable)
        }
    }

    private fun getAgeLimits() {
        showProgressBar()
        userRepository?.let {
            val ageLimitDisposable = it.getAgeLimit(it.token, object : ApiResult<List<AgeLimit>> {
                override fun onSuccess(result: List<AgeLimit>) {
                    hideProgressBar()
                    hideConnectionError()
                    // Posts a new reversed list and leaves the received list unchanged.
                    ageLimits.value = result.reversed()
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }

            })
            compositeDisposable.add(ageLimitDisposable)
        }
    }

    /**
     * Only reports the outcome through ageLimitSetMessage and does not reload ageLimits.
     */
    fun setAgeLimit(ageId: Int) {
        showProgressBar()
        userRepository?.let {
            val ageLimitDisposable =
                it.setAgeLimit(it.token, ageId, object : ApiResult<Data> {
                    override fun onSuccess(result: Data) {
                        hideProgressBar()
                        hideConnectionError()
                        ageLimitSetMessage.value = "success"
                    }

                    override fun onError(apiError: ApiError) {
                        hideProgressBar()
                        // The message is posted before handleApiErrorResponse runs, so observers
                        // see it whatever that handler does.
                        ageLimitSetMessage.value = apiError.message
                        handleApiErrorResponse(apiError)
                    }

                })
            compositeDisposable.add(ageLimitDisposable)
        }
    }


    /**
     * Retrying runs only the three loads in start, and only for a logged-in user, so a failed
     * unlock or age-limit change is not sent again.
     */
    override fun retryFunction() {
        userRepository?.let {
            if (it.isLoggedIn) {
                start()
            }
        }
    }

}
