/*
 * ViewModelProvider factory that builds a ConnectionErrorViewModel from the given user repository
 * and throws IllegalArgumentException for any other requested class.
 */
package com.tallenex.digitoon.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.presentation.ConnectionErrorViewModel

class ConnectionErrorFactory(private val userRepository: UserRepositoryImpl) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of ConnectionErrorViewModel.
        if (modelClass.isAssignableFrom(ConnectionErrorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConnectionErrorViewModel(userRepository) as T
        } else throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
