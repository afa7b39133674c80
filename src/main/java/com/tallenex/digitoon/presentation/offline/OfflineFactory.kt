/*
 * Builds OfflineViewModel instances for a ViewModelProvider, passing in the user repository held
 * by the factory.
 */
package com.tallenex.digitoon.presentation.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class OfflineFactory(private val userRepository: UserRepositoryImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype of OfflineViewModel also passes this check; any unrelated
        // class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(OfflineViewModel::class.java)) {
            return OfflineViewModel(userRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
