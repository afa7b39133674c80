/*
 * Provides a view model tied to the user repository whose retry hook is empty, so a retry here
 * does nothing.
 */
package com.tallenex.digitoon.presentation

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.presentation.base.BaseViewModel

class ConnectionErrorViewModel (userRepository: UserRepositoryImpl) : BaseViewModel(userRepository) {
    override fun retryFunction() {}
}
