/*
 * Backs the edit-profile screen. Each public method sends one profile change or action through the
 * user repository and reports the outcome through LiveData fields that the screen observes. Every
 * request's Disposable is added to compositeDisposable. Callbacks write LiveData through value,
 * which LiveData allows only on the main thread. Most field setters copy the value the server
 * returns into the cached user via updateUserTable, then post UPDATE_SUCCEED to updater; failures
 * go through handleApiErrorResponse, which also writes text into updater. City choice is built up
 * in steps: getProvinceList fills provinces, onProvinceItemSelected fills cities, onCitySelected
 * stores the pick, and sendSelectedCityToServer sends it.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.data.model.AvailableAvatar
import com.tallenex.digitoon.data.model.City
import com.tallenex.digitoon.data.model.Data
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.model.ProfilePostResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiError.ErrorStatus
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.ResponseBody

/**
 * The user repository is handed to BaseViewModel and read back as a nullable property, so every
 * request is wrapped in userRepository?.let and does nothing when it is null. logRepository is
 * used only by logout.
 */
class EditProfileViewModel(userRepository: UserRepositoryImpl, private val logRepository: LogRepositoryImpl) :
    BaseViewModel(userRepository) {
    //available avatar list
    val availableAvatars = MutableLiveData<ArrayList<AvailableAvatar>>()

    //message for uploaded avatar photo
    val photoSetMessage = MutableLiveData<String>()

    /**
     * Set true when getAvatars starts and false on either outcome; the other requests in this
     * class do not touch it.
     */
    val avatarLoading = MutableLiveData<Boolean>()

    // user profile
    val profile = MutableLiveData<Profile>()

    /**
     * Shared outcome channel for the field edits. It carries UPDATE_SUCCEED, NO_ITEM_SELECTED, or
     * a message string from an ApiError or from handleApiErrorResponse, so observers must compare
     * it against the constants to tell success from failure.
     */
    val updater = MutableLiveData<String>()

    /**
     * Written by onProvinceItemSelected and not read anywhere else in this class.
     */
    var selectedProvince: City? = null

    /**
     * The city that sendSelectedCityToServer sends. It is cleared when the chosen province has no
     * cities, so a city left over from an earlier province is not sent for it.
     */
    var selectedCity: City? = null

    /**
     * True after the server accepts the deletion, false after any error; local user data is not
     * removed here.
     */
    val isDeleteAccountSuccess = MutableLiveData<Boolean>()

    companion object {
        // Compared by observers of updater to recognise a successful edit.
        const val UPDATE_SUCCEED = "success"
        // Posted to updater when a city send is attempted with no city chosen.
        const val NO_ITEM_SELECTED = "NO_ITEM_SELECTED"
    }

    /**
     * Also called by retryFunction when the user is logged in.
     */
    fun getUserProfile() {
        showProgressBar()
        userRepository?.let { repository ->
            val disposable = repository.getUserProfile(repository.token, object : ApiResult<Profile> {
                override fun onSuccess(response: Profile) {
                    hideProgressBar()
                    hideConnectionError()
                    profile.value = response
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    // On UNAUTHORIZED the current profile is kept, because handleApiErrorResponse
                    // then refreshes the token. Any other error sets it to null, so observers must
                    // handle a null profile.
                    if (apiError.status != ErrorStatus.UNAUTHORIZED)
                        profile.value = null
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Reports its result through photoSetMessage, not updater: a fixed success text on success, or
     * the error's own message on failure.
     */
    fun sendPhoto(image: File) {
        userRepository?.let {
            val disposable =
                it.sendUserProfileImage(it.token, image, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        photoSetMessage.value = "آواتار با موفقیت آپدیت شد"
                        // The avatar value returned by the server, not the local file path, is
                        // what gets cached as profileImageUri.
                        updateUserTable(response.data!!.avatar, "profileImageUri")
                    }

                    override fun onError(apiError: ApiError) {
                        photoSetMessage.value = apiError.message
                        handleApiErrorResponse(apiError)
            }

                })

            compositeDisposable.add(disposable)
        }

    }

    /**
     * Filled by getProvinceList with a placeholder entry at index 0 ahead of the server's list.
     */
    private val provinces = MutableLiveData<List<City>>()

    /**
     * Returns the mutable holder itself, so getProvinceList writes through this getter.
     */
    fun getProvinces(): MutableLiveData<List<City>> {
        return provinces
    }

    /**
     * Replaced with the selected province's own cities list on each province selection.
     */
    private val cities = MutableLiveData<List<City>>()

    fun getCities(): MutableLiveData<List<City>> {
        return cities
    }

    fun getAvatars() {
        avatarLoading.value = true
        userRepository?.let {
            val disposable =
                it.getAvatars(userRepository!!.token, object : ApiResult<ArrayList<AvailableAvatar>> {
                    override fun onSuccess(avatars: ArrayList<AvailableAvatar>) {
                        hideConnectionError()
                        avatarLoading.value = false
                        availableAvatars.value = avatars
                    }

                    override fun onError(apiError: ApiError) {
                        avatarLoading.value = false
                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Gives the same message and cache update as sendPhoto, but here the response is the Data
     * object itself, with no wrapper.
     */
    fun setAvatars(id: Int) {
        userRepository?.let {
            val disposable = it.setAvatars(userRepository!!.token, id, object : ApiResult<Data> {
                override fun onSuccess(response: Data) {
                    hideConnectionError()
                    photoSetMessage.value = "آواتار با موفقیت آپدیت شد"
                    updateUserTable(response.avatar, "profileImageUri")
                }

                override fun onError(apiError: ApiError) {
                    photoSetMessage.value = apiError.message
                    handleApiErrorResponse(apiError)
                }

            })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * PROFILE ->>BACKEND
     * */
    fun sendFirstName(firstName: String) {
        // This method and the setters after it share one shape: the locally cached value is the
        // one echoed back in response.data, not the argument, so whatever the server stores is
        // what the profile shows.
        userRepository?.let {
            val disposable =
                it.sendUserFirstName(userRepository!!.token, firstName, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        updateUserTable(response.data!!.firstName, "firstName")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(disposable)
        }
    }

    fun sendLastName(lastName: String) {
        userRepository?.let {
            val disposable =
                it.sendUserLastName(userRepository!!.token, lastName, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        // Cached under the "lastName" key; updateUserTable's key strings must
                        // match these literals exactly.
                        updateUserTable(response.data!!.lastName, "lastName")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }

                })
            compositeDisposable.add(disposable)
        }
    }

    fun sendNickname(nickname: String) {
        userRepository?.let {
            val disposable =
                it.sendUserNickname(userRepository!!.token, nickname, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        // Updates the cached nickname from the server's echo, as the other setters
                        // do.
                        updateUserTable(response.data!!.nickname, "nickname")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }

                })
            compositeDisposable.add(disposable)
        }
    }

    fun sendGender(gender: String) {
        userRepository?.let {
            val disposable =
                it.sendUserGender(userRepository!!.token, gender, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        // The gender is cached exactly as the server returns it.
                        updateUserTable(response.data!!.gender, "gender")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }

                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The password is sent along with the new email; only the email is cached locally.
     */
    fun sendUserEmail(email: String, password: String) {
        userRepository?.let {
            val disposable =
                it.sendUserEmail(userRepository!!.token, email, password, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        updateUserTable(response.data!!.email, "email")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }
                })

            compositeDisposable.add(disposable)
        }


    }


    /**
     * First step of a phone change; the code is confirmed later by sendUserVerificationCode. When
     * resend is true, success posts nothing, so the screen does not advance again. Errors go
     * straight into updater without handleApiErrorResponse, so no token refresh or snackbar
     * follows.
     */
    fun sendUserPhone(phoneNumber: String, resend: Boolean) {
        userRepository?.let {
            val disposable =
                it.sendUserPhone(userRepository!!.token, phoneNumber, resend, object : ApiResult<ResponseBody> {
                    override fun onSuccess(response: ResponseBody) {
                        hideConnectionError()
                        if (!resend)
                            updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        updater.value = apiError.message
                    }

                })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * phoneNumber is not sent with the code; it is used only locally after success.
     */
    fun sendUserVerificationCode(verificationCode: Int, phoneNumber: String) {
        userRepository?.let {
            val disposable =
                it.sendUserVerificationCode(userRepository!!.token, verificationCode, object : ApiResult<ResponseBody> {
                    override fun onSuccess(response: ResponseBody) {
                        hideConnectionError()
                        // Downloads are looked up under the repository's current identifier before
                        // updateUserTable changes the cached mobile, so this call must stay first.
                        updateDownloadsTable(phoneNumber)
                        updateUserTable(phoneNumber, "phoneNumber")
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        // For this request UNAUTHORIZED is treated as a wrong code and shown in
                        // updater, instead of triggering a token refresh.
                        if (apiError.status == ApiError.ErrorStatus.UNAUTHORIZED) {
                            updater.value = "کد وارد شده صحیح نیست"
                        } else
                            handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Unlike the other setters, this one leaves the cached user unchanged.
     */
    fun sendBirthDate(dateOfBirth: String) {
        this.userRepository?.let {
            val disposable =
                it.sendUserBirthDate(userRepository!!.token, dateOfBirth, object : ApiResult<ProfilePostResponse> {
                    override fun onSuccess(response: ProfilePostResponse) {
                        hideConnectionError()
                        updater.value = UPDATE_SUCCEED
                    }

                    override fun onError(apiError: ApiError) {
                        handleApiErrorResponse(apiError)
                    }
                })
            compositeDisposable.add(disposable)
        }
    }


    fun deleteAccount() {
        userRepository?.let {
            val disposable = it.deleteAccount(userRepository!!.token, object : ApiResult<ResponseBody> {
                override fun onSuccess(response: ResponseBody) {
                    hideConnectionError()
                    isDeleteAccountSuccess.value = true
                }
                override fun onError(apiError: ApiError) {
                    isDeleteAccountSuccess.value=false
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Progress is hidden on both outcomes. The list shown is the server's list with one
     * placeholder added in front; for example, 31 provinces from the server become 32 entries.
     */
    fun getProvinceList() {
        showProgressBar()
        userRepository?.let {
            val provinces = it.getProvinces(object :  ApiResult<List<City>> {
                override fun onSuccess(data: List<City>) {
                    hideProgressBar()
                    hideConnectionError()
                    val newData = mutableListOf<City>().apply {
                        // The placeholder has a null id and an empty cities list, so selecting it
                        // clears selectedCity in onProvinceItemSelected.
                        add(City(null, ArrayList(), "انتخاب کنید", ""))
                        addAll(data)
                    }
                    getProvinces().value = newData
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(provinces)
        }
    }

    /**
     * The previous selectedCity is kept when the new province has cities; it is only replaced once
     * onCitySelected runs.
     */
    fun onProvinceItemSelected(selectedProvince: City) {
        this.selectedProvince = selectedProvince
        cities.value = selectedProvince.cities
        if (selectedProvince.cities.isNullOrEmpty()) selectedCity = null
    }

    /**
     * With no city chosen, NO_ITEM_SELECTED is posted and no request is made.
     */
    fun sendSelectedCityToServer() {
        if (selectedCity == null) {
            updater.value = NO_ITEM_SELECTED
            return
        }
        showProgressBar()
        selectedCity?.let { city ->
            city.id?.let {id ->
                this.userRepository?.let {
                    // Both outcomes hide progress and write updater directly; errors skip
                    // handleApiErrorResponse, so UNAUTHORIZED does not refresh the token here.
                    val disposable = it.sendUserCity(id.toInt(), userRepository!!.token, object : ApiResult<ProfilePostResponse> {
                        override fun onSuccess(data: ProfilePostResponse) {
                            hideProgressBar()
                            updater.value = UPDATE_SUCCEED
                        }

                        override fun onError(apiError: ApiError) {
                            hideProgressBar()
                            updater.value = apiError.message
                        }
                    })
                    compositeDisposable.add(disposable)
                }
            }
        }

    }

    /**
     * type selects which cached field receives updated, and a null updated clears that field. A
     * type that matches no branch changes nothing, but the user is still saved by updateUser.
     */
    private fun updateUserTable(updated: String?, type: String) {
        val user = userRepository!!.user
        when (type) {
            "firstName" -> {
                user?.firstName = updated
            }
            "lastName" -> {
                user.let {
                    user?.lastName = updated
                }
            }
            "nickname" -> {
                user?.nickname = updated
            }
            "email" -> {
                user?.email = updated
            }
            "phoneNumber" -> {
                // Stored through convertToEnglishNumbers, the same conversion updateDownloadsTable
                // applies, so the user row and the download rows hold the same form of the number.
                user?.mobile = updated?.let { it.convertToEnglishNumbers() }
            }
            "profileImageUri" -> {
                user?.profileImageUri = updated
            }
            "gender" -> {
                user?.gender = updated
            }
        }
        // Persists the single in-memory change made by the branch above.
        userRepository?.updateUser(user!!)
    }

    /**
     * Runs on the calling thread, inside the verification success callback. It relabels the
     * completed downloads owned by the current identifier with the new number.
     */
    private fun updateDownloadsTable(newPhoneNumber: String) {
        val dao = AppDatabase.getInstance().downloadDao()
        val completedDownloadList = dao.getAllCompletedDownloadList(userRepository?.userMobileOrEmailOrId)
        if (completedDownloadList != null) {
            // map is used only for its side effect. toMutableList copies the list but keeps the
            // same element objects, so the original list passed to updateDownloadModelList already
            // carries the new user value.
            completedDownloadList.toMutableList().map { it.user = newPhoneNumber.convertToEnglishNumbers() }
            dao.updateDownloadModelList(completedDownloadList)
        }
    }

    /*--------------------------------------------------LOGOUT-----------------------------------------------------------*/
    fun logout() {
        // The local logout runs whether or not logging the event succeeds, so a failed log call
        // never keeps the user signed in.
        logRepository.logLogout(userRepository?.token ?: "", object : ApiResult<ResponseBody> {
            override fun onSuccess(data: ResponseBody?) {
                Log.d("Logout Log", "Success")
                logOutUserFromLocal()

            }

            override fun onError(apiError: ApiError?) {
                Log.d("Logout Log", "Failed")
                logOutUserFromLocal()
            }
        })
    }


    /**
     * Calls logoutFromProfile first, then reads the user and deletes it from the repository.
     */
    private fun logOutUserFromLocal() {
        userRepository?.let {
            it.logoutFromProfile()
            val user = it.user
            it.deleteUser(user!!)
        }
    }


    /**
     * Any status not listed below, including a null apiError, is reported as an
     * internet-connection error. The connection-error view is shown only when showConnectionError
     * is exactly true; null or false skips it.
     */
    override fun handleApiErrorResponse(apiError: ApiError?, showConnectionError: Boolean?, showDefualtErrorMessage: Boolean?) {
        when (apiError?.status) {
            ErrorStatus.UNAUTHORIZED -> {
                // Only refreshes the token; updater is not written, so a screen waiting on updater
                // receives nothing for this case.
                refreshToken()
            }
            ErrorStatus.PARENT_RULE_TIME_LIMIT -> isTimeLimit.value = true
            ErrorStatus.TIMEOUT, ErrorStatus.INTERNAL_ERROR -> {
                if (showConnectionError == true) showConnectionError()
                snackbarMessageResource.value = R.string.server_error
                // The fixed text never equals UPDATE_SUCCEED, so observers of updater treat it as
                // a failure.
                updater.value = "خطا در برقراری ارتباط با سرور"
            }
            else -> {
                if (showConnectionError == true) showConnectionError()
                snackbarMessageResource.value = R.string.error_internet_connection
                updater.value = "خطا در اتصال به اینترنت"
            }
        }
    }

    /**
     * Retries only the profile load, and only for a logged-in user.
     */
    override fun retryFunction() {
        userRepository?.let {
            if (it.isLoggedIn) {
                getUserProfile()
            }
        }
    }

    /**
     * Stores the pick without sending it; sendSelectedCityToServer sends it later.
     */
    fun onCitySelected(selectedCity: City) {
        this.selectedCity = selectedCity
    }
}
