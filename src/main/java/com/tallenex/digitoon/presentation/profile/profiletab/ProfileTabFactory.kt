/*
 * Builds ProfileTabViewModel instances that share the given user repository, and any other
 * requested ViewModel class makes create throw IllegalArgumentException. isAssignableFrom also
 * accepts a supertype such as ViewModel itself, which then receives a ProfileTabViewModel.
 */
package com.tallenex.digitoon.presentation.profile.profiletab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class ProfileTabFactory(private val userRepository: UserRepositoryImpl): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileTabViewModel::class.java)) {
            return ProfileTabViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
