/*
 * Builds the invite-friends view model with the invite and user repositories it needs, for both
 * the tab fragment and the invited-list dialog.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.invite.InviteRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

/**
 * ViewModelFactory: Extra pamaater for ViewModel
 * */

class InviteFriendsTabFactory(private val inviteRepositoryImpl: InviteRepositoryImpl , private val userRepositoryImpl: UserRepositoryImpl): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any supertype of it, so the
        // unchecked cast to T holds whenever this branch is taken.
        if (modelClass.isAssignableFrom(InviteFriendsTabViewModel::class.java)) @Suppress("UNCHECKED_CAST") {
            return InviteFriendsTabViewModel(inviteRepositoryImpl,userRepositoryImpl) as T
        }
        // Any other requested class fails at once instead of returning an instance of the wrong
        // type.
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
