/*
 * Builds ActiveSubsViewModel for a ViewModelProvider from the user repository given to this
 * factory. Any other requested class makes create throw IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.setting.activesubs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class ActiveSubsFactory(
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the branch below only runs when T is ActiveSubsViewModel or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ActiveSubsViewModel::class.java)) {
            return ActiveSubsViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
