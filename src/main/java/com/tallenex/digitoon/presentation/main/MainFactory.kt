/*
 * ViewModelProvider factory that holds the five repository implementations and hands them to a new
 * MainViewModel on every create call. It builds no other ViewModel type.
 */
package com.tallenex.digitoon.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class MainFactory(
    private val userRepository: UserRepositoryImpl,
    private val categoryRepository: CategoryRepositoryImpl,
    private val playerRepository: PlayerRepositoryImpl,
    private val paymentRepository: PaymentRepositoryImpl,
    private val logRepository: LogRepositoryImpl
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for MainViewModel itself and for its supertypes such as
        // ViewModel, so those requests also get a MainViewModel. Any other class throws.
        if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
            throw IllegalArgumentException(
                "Unknown ViewModel class: " + "Add your new ViewModel into ViewmodelFactory.class"
            )
        }
        // The unchecked cast holds because the check above limits T to MainViewModel or one of its
        // supertypes.
        return MainViewModel(
            userRepository,
            categoryRepository,
            playerRepository,
            paymentRepository,
            logRepository
        ) as T
    }
}
