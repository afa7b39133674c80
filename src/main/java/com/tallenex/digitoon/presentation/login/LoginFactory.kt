/*
 * Builds the LoginViewModel for ViewModelProvider and hands it the login and user repositories
 * given to this factory; any other requested class fails.
 */
package com.tallenex.digitoon.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.login.LoginRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class LoginFactory(private val loginRepository: LoginRepositoryImpl,
                   private val userRepository: UserRepositoryImpl): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches supertypes, so asking for ViewModel itself still returns a
        // LoginViewModel.
        if(modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(loginRepository,userRepository) as T
        }
        // Any unrelated class fails here, at creation time.
        throw IllegalArgumentException("Unknown ViewModel class: " + "Add your new ViewModel into ViewmodelFactory.class")
    }

}
