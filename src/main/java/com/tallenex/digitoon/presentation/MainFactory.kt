/*
 * Gives ViewModelProvider a MainViewModel built from the two repositories it was constructed with;
 * MainViewModel is the only class it can create.
 */
package com.tallenex.digitoon.presentation

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

@Suppress("UNCHECKED_CAST")
class MainFactory(
    private val paymentRepository: PaymentRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of MainViewModel, so the unchecked cast to T
        // still holds then.
        if (modelClass.isAssignableFrom(MainViewModel::class.java))
            return MainViewModel(paymentRepository, userRepository) as T

        // Any other class throws here instead of returning a value.
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")    }

}
