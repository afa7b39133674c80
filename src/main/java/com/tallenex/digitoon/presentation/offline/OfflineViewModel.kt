/*
 * Gives the offline screens a view model, passing the user repository to BaseViewModel.
 */
package com.tallenex.digitoon.presentation.offline

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.presentation.base.BaseViewModel

class OfflineViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {

    /**
     * Left empty, so a retry does nothing here.
     */
    override fun retryFunction() {
    }
}
