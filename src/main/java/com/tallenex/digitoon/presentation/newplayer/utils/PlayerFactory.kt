/*
 * Builds PlayerViewModel instances for a ViewModelProvider, handing each the same player and user
 * repositories given to the factory.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel

class PlayerFactory(
    private val playerRepository: PlayerRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of PlayerViewModel is requested, so
        // asking for ViewModel::class still yields a PlayerViewModel; any other class throws. The
        // cast to T is unchecked because generics are erased at runtime.
        return if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
            return PlayerViewModel(playerRepository, userRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
