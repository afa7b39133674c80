/*
 * Builds VideoLandingViewModel instances around the given user repository for ViewModelProvider.
 */
package com.tallenex.digitoon.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class VideoLandingFragmentFactory(
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes such as BaseViewModel or ViewModel, so a
        // request for one of them gets a VideoLandingViewModel; any other class throws.
        if (modelClass.isAssignableFrom(VideoLandingViewModel::class.java)) {
            return VideoLandingViewModel(userRepository) as T
        }
        throw  IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
