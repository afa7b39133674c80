/*
 * Creates a PaymentViewModel from the payment and user repositories it was given, and throws
 * IllegalArgumentException for any class that PaymentViewModel cannot be assigned to.
 */
package com.tallenex.digitoon.presentation.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.repository.PaymentRepository

class PaymentViewModelFactory(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepositoryImpl
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java))
            // The cast is unchecked, and it holds because the isAssignableFrom check above passed.
            return PaymentViewModel(paymentRepository, userRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
