/*
 * Fetches the download qualities for one file and publishes them, or an error, through LiveData
 * for a dialog to observe. getDownloadFiles records the file type and id before it calls the
 * repository, so that retryFunction can later repeat the same request. Results come back through
 * an ApiResult callback, which hides the progress bar and then fills either the list or one of the
 * error fields. The request's disposable is added to compositeDisposable.
 */
package com.tallenex.digitoon.presentation.productdetail.download

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.download.DownloadRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class DownloadDialogViewModel(
    private val downloadRepositoryImpl: DownloadRepositoryImpl,
    override var userRepository: UserRepositoryImpl?
) : BaseViewModel(userRepository) {
    /**
     * Holds the last successful list, and a later failed request does not clear it.
     */
    private val downloadList = MutableLiveData<List<DownloadQuality>>()
    private val errorMessage = MutableLiveData<Int>()
    private var lastFileType = ""
    private var lastFileId: Int = 0
    private val errorMessageBody = MutableLiveData<String>()

    fun getDownloadFiles(fileType: String, fileId: Int) {
        // These are saved before the call so that a retry repeats this exact request even when the
        // request fails.
        lastFileId = fileId
        lastFileType = fileType
        showProgressBar()
        // The token is evaluated with !! before the call, so a null repository or a null token
        // throws NullPointerException and no request is sent.
        val disposable = downloadRepositoryImpl.getDownloadFile(object : ApiResult<List<DownloadQuality>> {
            override fun onSuccess(data: List<DownloadQuality>) {
                hideProgressBar()
                hideConnectionError()
                downloadList.value = data
            }

            override fun onError(apiError: ApiError) {
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }
        }, fileId, fileType, 1, userRepository?.token!!)
        compositeDisposable.add(disposable)
    }

    /**
     * The two Boolean flags are not used here, and a null apiError reaches the else branch and
     * shows the internet-connection message.
     */
    override fun handleApiErrorResponse(apiError: ApiError?, showConnectionError: Boolean?, showDefualtErrorMessage: Boolean?) {
        // A 404 is checked before the status, so it shows the server's raw error body and never
        // reaches the when below.
        if (apiError != null && apiError.statusCode == 404) {
            errorMessageBody.value = apiError.errorBody
        } else {
            when (apiError?.status) {
                ApiError.ErrorStatus.THROTTLED -> errorMessage.value = R.string.throttled_error
                ApiError.ErrorStatus.UNAUTHORIZED -> errorMessage.value = R.string.server_error
                // A parent time limit sets isTimeLimit and leaves errorMessage unchanged.
                ApiError.ErrorStatus.PARENT_RULE_TIME_LIMIT -> isTimeLimit.value = true
                ApiError.ErrorStatus.TIMEOUT, ApiError.ErrorStatus.INTERNAL_ERROR -> errorMessage.value = R.string.server_error
                else -> errorMessage.value = R.string.error_internet_connection
            }
        }
    }

    /**
     * The request is repeated only for a logged-in user, and nothing happens when the repository
     * is null or the user is logged out.
     */
    override fun retryFunction() {
        userRepository?.let {
            if (it.isLoggedIn) {
                getDownloadFiles(lastFileType, lastFileId)
            }
        }
    }

    fun getDownloadList(): MutableLiveData<List<DownloadQuality>> {
        return downloadList
    }

    fun getErrorMessage(): MutableLiveData<Int> {
        return errorMessage
    }

    fun getLastFileId(): Int {
        return lastFileId
    }

    fun setLastFileId(lastFileId: Int) {
        this.lastFileId = lastFileId
    }

    fun getLastFileType(): String {
        return lastFileType
    }

    fun setLastFileType(lastFileType: String) {
        this.lastFileType = lastFileType
    }

    fun getErrorMessageBody(): MutableLiveData<String> {
        return errorMessageBody
    }
}
