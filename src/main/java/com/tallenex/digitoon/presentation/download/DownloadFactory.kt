/*
 * Creates DownloadViewModel for ViewModelProvider from the download and user repositories held
 * here. Any other requested class throws IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.download.DownloadRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class DownloadFactory(
    private val downloadRepository: DownloadRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            // isAssignableFrom also matches a supertype of DownloadViewModel, and the cast to T is
            // unchecked.
            modelClass.isAssignableFrom(DownloadViewModel::class.java) -> {
                DownloadViewModel(downloadRepository, userRepository) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
