/*
 * Passes the user repository to BaseViewModel; its retryFunction override has an empty body.
 */
package com.tallenex.digitoon.presentation.base

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class VideoLandingViewModel(userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {
    override fun retryFunction() {
    }
}
