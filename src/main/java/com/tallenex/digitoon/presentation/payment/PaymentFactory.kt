/*
 * Builds PaymentViewModel for a ViewModelProvider, passing it the three repositories given to this
 * factory; a request for any other class throws IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.storeoperator.StoreOperatorRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class PaymentFactory(
    private val paymentRepository: PaymentRepositoryImpl,
    private val storeOperatorRepository: StoreOperatorRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) :
    ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because that branch runs only when PaymentViewModel is
     * assignable to modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        return when {
            // This also matches supertypes of PaymentViewModel, which then receive a
            // PaymentViewModel.
            modelClass.isAssignableFrom(PaymentViewModel::class.java) ->
                PaymentViewModel(this.paymentRepository, this.storeOperatorRepository, this.userRepository) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
