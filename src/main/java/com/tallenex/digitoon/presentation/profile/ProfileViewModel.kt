/*
 * Loads the signed-in user's profile, active subscriptions and recommended products through the
 * repository, and publishes the results in LiveData fields that the profile screen observes. Each
 * request adds its disposable to the inherited composite so it is released with the view model.
 * Failures go through the base class's error handling. A successful profile load chains into the
 * subscription request, so getUserProfile is the usual entry point. retryFunction repeats the
 * profile and recommendation loads, but only while the user is logged in.
 */
package com.tallenex.digitoon.presentation.profile

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.user.UserEntity
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiError.ErrorStatus
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SnackbarMessageResource

class ProfileViewModel(
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    val recommendList = MutableLiveData<ArrayList<Product>>()
    val nickname = MutableLiveData<String>()
    val mobileOrEmail = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val netName = MutableLiveData<String>()
    val errorStatus = MutableLiveData<ErrorStatus>()
    val snackBarText = SnackbarMessageResource()
    val subscriptions = MutableLiveData<List<ActiveSub>>()

    /**
     * Requests the profile with the stored token, and the callback fills the display fields. The
     * returned disposable is kept only when a repository is present.
     */
    fun getUserProfile(){
        val profileDisposable = userRepository?.getUserProfile(userRepository!!.token,object :
            ApiResult<Profile>{
            override fun onSuccess(response: Profile) {
                // Subscriptions are fetched only after the profile request succeeds.
                getUserActiveSub()
                imageUrl.value = response.avatar
                // The display name falls back from nickname to email to mobile, skipping null or
                // empty values. If all three are missing, nickname keeps its previous value.
                // Example: nickname "" and email "a@b" give "a@b".
                if (response.nickname != null && response.nickname!!.isNotEmpty())
                    nickname.value = response.nickname
                else if (response.email != null &&response.email!!.isNotEmpty())
                    nickname.value = response.email
                else if (response.mobile != null && response.mobile!!.isNotEmpty())
                    nickname.value = response.mobile

                // A nickname that is present but empty blanks the secondary line. Otherwise email
                // wins over mobile, and when neither is set the previous value stays.
                if (response.nickname != null && response.nickname!!.isEmpty())
                    mobileOrEmail.value = ""
                else if (response.email != null && response.email!!.isNotEmpty())
                    mobileOrEmail.value = response.email
                else if (response.mobile != null && response.mobile!!.isNotEmpty())
                    mobileOrEmail.value = response.mobile

                // ispData may be missing. netName is cleared when there is no custom name.
                if (response.ispData?.netNameCustom != null)
                    netName.value = "ترافیک مصرفی ${response.ispData!!.netNameCustom!!}"
                else
                    netName.value = ""
            }

            override fun onError(apiError: ApiError) {
                Log.d("profileT", "getUserProfile: "+apiError)
                // Unauthorized errors are not published to errorStatus, but every error, including
                // that one, still reaches handleApiErrorResponse.
                if (apiError.status != ErrorStatus.UNAUTHORIZED)
                    errorStatus.value = apiError.status
                handleApiErrorResponse(apiError)
            }
        })
        if (profileDisposable != null)
            compositeDisposable.add(profileDisposable)
    }

    /**
     * Shows progress until the response arrives and clears any connection error on success. A null
     * subscription list leaves subscriptions unchanged.
     */
    override fun getUserActiveSub(){
        showProgressBar()
        val disposable = userRepository?.getActiveSubs(userRepository!!.token,object : ApiResult<ActiveSubs> {
            override fun onSuccess(data: ActiveSubs) {
                hideProgressBar()
                hideConnectionError()
                if (data.activeSubs != null)
                    subscriptions.value = data.activeSubs!!
            }

            override fun onError(apiError: ApiError) {
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }

        })
        if (disposable != null)
            compositeDisposable.add(disposable)
    }


    /**
     * Each success replaces the whole recommendation list, and the progress bar is hidden on both
     * outcomes.
     */
    fun loadRecommendList(){
        showProgressBar()
        val disposable = userRepository?.getRecommendList(userRepository!!.token,object : ApiResult<List<Product>>{
            override fun onSuccess(response: List<Product>) {
                hideProgressBar()
                recommendList.value = response as ArrayList<Product>
            }

            override fun onError(apiError: ApiError) {
                Log.d("profileT", "loadRecommendList: "+apiError)
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }

        })
        if (disposable != null)
            compositeDisposable.add(disposable)
    }

    /**
     * Returns the user held by the repository, or null when there is no repository.
     */
    fun readUserInfoFromDatabase(): UserEntity? {
        return userRepository?.user
    }

    override fun retryFunction(){
        if (userRepository != null && userRepository!!.isLoggedIn){
            getUserProfile()
            loadRecommendList()
        }
    }


}
