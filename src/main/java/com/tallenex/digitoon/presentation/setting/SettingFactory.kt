/*
 * Creates SettingViewModel for a ViewModelProvider, passing in the two repositories this factory
 * holds. Asking for any class it cannot build makes create throw.
 */
package com.tallenex.digitoon.presentation.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class SettingFactory(
    private val userRepository: UserRepositoryImpl,
    private val logRepository: LogRepositoryImpl
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself is answered
        // with a SettingViewModel.
        if (modelClass.isAssignableFrom(SettingViewModel::class.java)) {
            return SettingViewModel(userRepository, logRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
