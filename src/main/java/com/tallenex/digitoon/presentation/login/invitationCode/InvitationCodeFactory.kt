/*
 * Builds InvitationCodeViewModel instances for a ViewModelProvider and hands each new one the
 * invite and user repositories given to this factory; it knows no other view model class.
 */
package com.tallenex.digitoon.presentation.login.invitationCode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.invite.InviteRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class InvitationCodeFactory(
    private val inviteRepository: InviteRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom also accepts a request for a supertype of InvitationCodeViewModel,
            // while any unrelated class reaches the else branch and throws.
            modelClass.isAssignableFrom(InvitationCodeViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                return InvitationCodeViewModel(inviteRepository, userRepository) as T
            }
            else -> throw IllegalArgumentException(
                "Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class"
            )
        }
    }
}
