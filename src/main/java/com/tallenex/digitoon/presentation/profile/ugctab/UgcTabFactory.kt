/*
 * Builds a UgcTabViewModel around the given user repository when the requested class accepts that
 * type, and throws IllegalArgumentException for any other class; the result is cast unchecked to
 * T.
 */
package com.tallenex.digitoon.presentation.profile.ugctab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class UgcTabFactory constructor(
    private val userRepository: UserRepositoryImpl
            ) : ViewModelProvider.Factory {

    @Suppress("ImplicitNullableNothingType")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(modelClass) {
            when {
                isAssignableFrom(UgcTabViewModel::class.java) -> UgcTabViewModel(
                    userRepository
                )
                else ->
                    throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
            }
        } as T
}
