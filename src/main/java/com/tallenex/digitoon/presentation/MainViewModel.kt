/*
 * Asks the payment repository whether the current user has any active subscription and publishes
 * the answer as a Boolean event for observers.
 */
package com.tallenex.digitoon.presentation

import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SingleLiveEvent

class MainViewModel(private val paymentRepository: PaymentRepositoryImpl, userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {
    val hasActiveSub:SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun getUserActiveSub() {
        paymentRepository.getUserActiveSub(object : ApiResult<List<ActiveSubs>?>() {
            override fun onSuccess(data: List<ActiveSubs>?) {
                // A null or empty list means no subscription, so observers get false. One or more
                // entries give true.
                hasActiveSub.value = !data.isNullOrEmpty()
            }

            override fun onError(apiError: ApiError?) {
                // Any API failure is reported as false, so observers get an answer instead of
                // waiting.
                hasActiveSub.value = false
            }
        }, userRepository?.token!!)
    }
}
