/*
 * Supplies an AuthenticationViewModel built on the given UserRepositoryImpl to a
 * ViewModelProvider, and rejects any other requested class with IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.parentcontrol.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class AuthenticationFactory(private val userRepository: UserRepositoryImpl) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for a supertype, so a request for ViewModel itself still
        // gets an AuthenticationViewModel.
        if (modelClass.isAssignableFrom(AuthenticationViewModel::class.java))
            return AuthenticationViewModel(userRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
