/*
 * Loads the user's active subscriptions and cancels one through the user repository, publishing
 * results to the UI through LiveData fields. Each call shows the progress bar, passes the stored
 * token and an ApiResult callback to the repository, and adds the returned disposable to
 * compositeDisposable. Both callback branches hide the progress bar, and errors are routed to the
 * base handleApiErrorResponse. The two cancel methods run the same flow with different repository
 * calls, and both report through deactivateSubMessage and deactivated.
 */
package com.tallenex.digitoon.presentation.setting.activesubs

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import okhttp3.ResponseBody

class ActiveSubsViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    val activeSubsList = MutableLiveData<List<ActiveSub>>()
    val noActiveSubs = MutableLiveData<Boolean>()
    val deactivateSubMessage = MutableLiveData<String>()
    val deactivated = MutableLiveData<Boolean>()
    val isp = MutableLiveData<Isp?>()

    override fun getUserActiveSub() {
        showProgressBar()
        userRepository?.apply {
            val subs = getActiveSubs(token, object : ApiResult<ActiveSubs> {
                override fun onSuccess(data: ActiveSubs) {
                    hideProgressBar()
                    hideConnectionError()
                    // When activeSubs is null, none of the three LiveData values change, so
                    // observers keep their previous state. An empty list sets noActiveSubs to true
                    // and still publishes the empty list.
                    data.activeSubs?.let {
                        noActiveSubs.value = it.isEmpty()
                        activeSubsList.value = it
                        isp.value = data.isp
                    }
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
            // Holding the disposable here keeps the request with the ViewModel's other
            // subscriptions.
            compositeDisposable.add(subs)
        }
    }

    override fun retryFunction() { }

    /**
     * paymentId selects the subscription to cancel. The message is set before the flag, so an
     * observer of deactivated that reads deactivateSubMessage.value sees the matching text, with
     * true on success and false on error.
     */
    fun deactiveSub(paymentId: Int) {
        showProgressBar()
        userRepository?.apply {
            val deactiveSub = deactiveSub(token, paymentId, object : ApiResult<ActiveSubs> {
                override fun onSuccess(result: ActiveSubs) {
                    hideProgressBar()
                    hideConnectionError()
                    deactivateSubMessage.value ="اشتراک شما غیر فعال شد"
                    deactivated.value = true
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    deactivateSubMessage.value = "خطا! لطفا مجددا تلاش کنید"
                    deactivated.value = false
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(deactiveSub)
        }
    }

    /**
     * Same flow as deactiveSub, but uses the repository's deactiveVandar call. Its success payload
     * is a raw ResponseBody that is never read.
     */
    fun deactiveVandar(paymentId: Int){
        showProgressBar()
        userRepository?.apply {
            val deactiveSub = deactiveVandar(token, paymentId, object : ApiResult<ResponseBody> {
                override fun onSuccess(result: ResponseBody) {
                    hideProgressBar()
                    hideConnectionError()
                    deactivateSubMessage.value ="اشتراک شما غیر فعال شد"
                    deactivated.value = true
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    deactivateSubMessage.value = "خطا! لطفا مجددا تلاش کنید"
                    deactivated.value = false
                    handleApiErrorResponse(apiError)
                }
            })
            compositeDisposable.add(deactiveSub)
        }
    }
}
