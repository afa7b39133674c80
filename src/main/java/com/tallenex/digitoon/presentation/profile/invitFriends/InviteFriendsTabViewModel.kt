/*
 * Runs the two invite requests with the stored user token and publishes their results as live data
 * for the fragment and dialog. Each request shows the progress bar first and adds its disposable
 * to compositeDisposable. When the request finishes, the progress bar is hidden. On success the
 * connection error is also hidden. On failure connectionTag records which request failed, and then
 * the error goes to handleApiErrorResponse. Both requests return at once, with nothing shown, when
 * there is no user repository.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.invite.InviteRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.InviteResponse
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class InviteFriendsTabViewModel(private val inviteRepositoryImpl: InviteRepositoryImpl, userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    private val TAG="InviteFriends"
    /**
     * This placeholder shows until a code arrives; an empty string means the fetch failed.
     */
    var invitationCode: MutableLiveData<String> = MutableLiveData("- - - - -")
    var sharedLink: MutableLiveData<String> = MutableLiveData(" ")
    /**
     * Starts with no value, so observers receive nothing until the first successful list fetch.
     */
    var invitedListData: MutableLiveData<List<InvitedPerson>> = MutableLiveData()
    var connectionTag : MutableLiveData<ConnectionErrorTAG> = MutableLiveData()


    /**
     * get user invitation code => user info: token,
     * implement on_success and on_error
     */
    fun getUserInvitationCode() {
        if(userRepository == null) return
        Log.d(TAG, "getInvitationCode: ")
        showProgressBar()
        val disposable = inviteRepositoryImpl.getInvitationCode(userRepository!!.token, object :
            ApiResult<InviteResponse> {
            override fun onSuccess(inviteRespond: InviteResponse?) {
                Log.d(TAG, "onSuccess: ")
                apiCallOnSuccess()
                // A missing response or code turns into the text "null" through toString, not into
                // the empty error marker.
                invitationCode.value = inviteRespond?.code.toString()
                sharedLink.value = inviteRespond?.share_link
            }

            override fun onError(apiError: ApiError?) {
                Log.d(TAG, "onError:  "+apiError?.message)
                // The fragment's observer turns this empty value into the error toast.
                invitationCode.value = ""
                // Makes the fragment's retry button repeat the code fetch.
                connectionTag.value=ConnectionErrorTAG.CODE
                apiCallOnError(apiError)
            }
        })
        compositeDisposable.add(disposable!!)
    }

    /**
     * get invited list => user info: token,
     * implement on_success and on_error
     */
    fun getInvitedList() {
        if(userRepository == null) return
        Log.d(TAG, "getInvitedList: ")
        showProgressBar()
        val disposable = inviteRepositoryImpl.getInvitedList(userRepository!!.token, object :
            ApiResult<List<InvitedPerson>> {
            override fun onSuccess(list: List<InvitedPerson>?) {
                apiCallOnSuccess()
                // Every success sets this value again; the fragment opens the dialog for any list
                // other than the one it held when its view was created.
                invitedListData.value = list
                Log.d(TAG, "onSuccess1: "+invitedListData.value.toString())
            }

            override fun onError(apiError: ApiError?) {
                Log.d(TAG, "onError: "+apiError?.message)
                connectionTag.value=ConnectionErrorTAG.LIST
                apiCallOnError(apiError)
            }
        })
        compositeDisposable.add(disposable!!)
    }


    private fun apiCallOnSuccess() {
        hideProgressBar()
        hideConnectionError()
    }

    private fun apiCallOnError(apiError: ApiError?) {
        hideProgressBar()
        handleApiErrorResponse(apiError)
    }

    /**
     * The base-class retry only fetches the code again, never the list, and only for a logged-in
     * user.
     */
    override fun retryFunction() {
        if (userRepository?.isLoggedIn == true)
            getUserInvitationCode()
    }
}
