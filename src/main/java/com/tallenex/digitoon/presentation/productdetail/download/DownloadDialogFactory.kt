/*
 * Creates DownloadDialogViewModel instances for a ViewModelProvider and hands each one the two
 * repositories given to this factory.
 */
package com.tallenex.digitoon.presentation.productdetail.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.download.DownloadRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class DownloadDialogFactory(
    private val downloadRepositoryImpl: DownloadRepositoryImpl,
    private val userRepositoryImpl: UserRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class falls through to the IllegalArgumentException below, so each
        // new view model needs its own branch here.
        if (modelClass.isAssignableFrom(DownloadDialogViewModel::class.java)) {
            return DownloadDialogViewModel(
                downloadRepositoryImpl,
                userRepositoryImpl
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
