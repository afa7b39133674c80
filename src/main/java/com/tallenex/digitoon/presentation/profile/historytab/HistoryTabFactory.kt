/*
 * Builds HistoryTabViewModel from the injected user repository when ViewModelProvider asks for it.
 * Any other view model class it is asked for makes it throw IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.profile.historytab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class HistoryTabFactory(
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HistoryTabViewModel::class.java))
            return HistoryTabViewModel(userRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
