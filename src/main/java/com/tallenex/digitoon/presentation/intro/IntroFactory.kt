/*
 * Builds the intro screen's view model: create returns an IntroViewModel wired to the two given
 * repositories and throws IllegalArgumentException for any other requested class.
 */
package com.tallenex.digitoon.presentation.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.config.ConfigRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class IntroFactory(private val repository: ConfigRepositoryImpl, private val userRepository: UserRepositoryImpl) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(modelClass) {
            when {
                // isAssignableFrom holds when the requested class is IntroViewModel or one of its
                // supertypes, so the unchecked cast to T holds.
                isAssignableFrom(IntroViewModel::class.java) -> return IntroViewModel(
                    repository,
                    userRepository
                ) as T
                else -> throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
            }
        }
    }
}
