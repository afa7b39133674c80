/*
 * Requests the user's IP from the repository and publishes the query field in userIp, or a fixed
 * fallback text on error. retryFunction repeats the lookup.
 */
package com.tallenex.digitoon.presentation.staticviews

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.IPInfo
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel

class StaticViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    var userIp = MutableLiveData<String>()

    fun provideUserIp() {
        val ipInfo = userRepository?.getUserIp(object : ApiResult<IPInfo> {
            // A null result leaves userIp unchanged.
            override fun onSuccess(data: IPInfo?) {
                data?.let {
                    userIp.value = it.query
                }
            }

            override fun onError(apiError: ApiError?) {
                userIp.value = "ip not available"
            }
        })
        compositeDisposable.add(ipInfo!!)
    }

    override fun retryFunction() {
        provideUserIp()
    }
}
