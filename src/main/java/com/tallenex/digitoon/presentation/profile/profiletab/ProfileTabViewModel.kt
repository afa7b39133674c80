/*
 * Keeps the profile tab's state in LiveData filled by two repository calls, each passing the
 * stored token and reporting back through ApiResult callbacks. getUserProfile fills the avatar,
 * display name and network label, while loadRecommendList fills the product list and toggles the
 * progress bar. Each request handle goes into compositeDisposable, and retryFunction reruns both
 * requests only while the user is logged in.
 */
package com.tallenex.digitoon.presentation.profile.profiletab

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.user.UserEntity
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SnackbarMessageResource

class ProfileTabViewModel(userRepository: UserRepositoryImpl) :
    BaseViewModel(userRepository) {

    val recommendList = MutableLiveData<ArrayList<Product>>()

    val nickname = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val netName = MutableLiveData<String>()
    val errorStatus = MutableLiveData<ApiError.ErrorStatus>()
    val snackBarText = SnackbarMessageResource()

    fun getUserProfile() {
        userRepository?.let { userRepository ->
            val getUserProfileApi = userRepository.getUserProfile(
                userRepository.token,
                object :
                    ApiResult<Profile> {
                    override fun onSuccess(response: Profile) {

                        imageUrl.value = response.avatar
                        if ("" != response.nickname) {
                            nickname.value = response.nickname
                        } else if ("" != response.email) {
                            nickname.value = response.email
                        } else if ("" != response.mobile) {
                            nickname.value = response.mobile
                        }

                        // ispData may be missing. netName is
                        // cleared when there is no custom name.
                        if (response.ispData?.netNameCustom != null) {
                            netName.value =
                                "ترافیک مصرفی " + response.ispData!!.netNameCustom!!
                        } else {
                            netName.value = ""
                        }


                    }

                    override fun onError(apiError: ApiError) {

                        Log.d("profileT", "getUserProfile: $apiError")

                        // UNAUTHORIZED is kept out of errorStatus so observers never see it, but
                        // handleApiErrorResponse still receives every error.
                        if (apiError.status != ApiError.ErrorStatus.UNAUTHORIZED) {
                            errorStatus.value = apiError.status
                        }

                        handleApiErrorResponse(apiError)
                    }
                }
            )
            compositeDisposable.add(getUserProfileApi)
        }

    }

    fun loadRecommendList() {
        // The progress bar is shown before the null check on userRepository, and it is hidden on
        // both success and error.
        showProgressBar()
        userRepository?.let { userRepository ->

            val recommendListApi = userRepository.getRecommendList(
                userRepository.token,
                object : ApiResult<List<Product>> {
                    override fun onSuccess(response: List<Product>) {
                        hideProgressBar()
                        recommendList.value = response as ArrayList<Product>
                    }

                    override fun onError(apiError: ApiError) {

                        Log.d("profileT", "loadRecommendList: $apiError")

                        hideProgressBar()

                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(recommendListApi)
        }

    }

    /**
     * Reads the user stored by the repository, and returns null when userRepository is null.
     */
    fun readUserInfoFromDatabase(): UserEntity? {
        return userRepository?.user
    }



    /**
     * Reruns both requests, but only for a logged-in user. It does nothing when userRepository is
     * null.
     */
    override fun retryFunction() {
        userRepository?.let { userRepository ->
            if (userRepository.isLoggedIn) {
                getUserProfile()
                loadRecommendList()
            }
        }
    }


}
