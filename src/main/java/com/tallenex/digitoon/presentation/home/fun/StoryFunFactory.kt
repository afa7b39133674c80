/*
 * Builds StoryFunViewModel for ViewModelProvider, passing both repositories and the optional
 * arguments Bundle. A request for any other class throws IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.home.HomeRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class StoryFunFactory(
    private val homeRepository: HomeRepositoryImpl,
    private val userRepository: UserRepositoryImpl,
    private val arguments: Bundle?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; the unchecked cast
        // relies on this check.
        if (modelClass.isAssignableFrom(StoryFunViewModel::class.java))
            return StoryFunViewModel(homeRepository,userRepository, arguments) as T

        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
