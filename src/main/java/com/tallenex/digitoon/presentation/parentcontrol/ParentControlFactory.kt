/*
 * Builds ParentControlViewModel with the given user repository, and refuses any requested class
 * that ParentControlViewModel cannot be assigned to.
 */
package com.tallenex.digitoon.presentation.parentcontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class ParentControlFactory(private val userRepository: UserRepositoryImpl) :
    ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ParentControlViewModel::class.java)) {
            "Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class"
        }

        // The cast is sound only because the require check above has already passed.
        @Suppress("UNCHECKED_CAST")
        return ParentControlViewModel(userRepository) as T
    }

}
