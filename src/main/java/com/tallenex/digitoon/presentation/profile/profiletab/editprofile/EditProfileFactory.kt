/*
 * Builds EditProfileViewModel from the user and log repositories passed in, for use with
 * ViewModelProvider. A request for any class that EditProfileViewModel cannot be assigned to
 * throws IllegalArgumentException, and each accepted create call returns a new instance.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class EditProfileFactory(
    private val userRepository: UserRepositoryImpl,
    private val logRepository: LogRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EditProfileViewModel::class.java)) {
            return EditProfileViewModel(userRepository, logRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
