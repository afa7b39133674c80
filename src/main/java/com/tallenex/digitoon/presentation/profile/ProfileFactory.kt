/*
 * Builds the profile screen's view model and hands it this factory's user repository; a request
 * for any view model class that ProfileViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class ProfileFactory(private val userRepository: UserRepositoryImpl) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java))
            return ProfileViewModel(userRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
