/*
 * Builds BookmarkViewModel instances for ViewModelProvider and hands each one the bookmark and
 * user repositories this factory holds. Asking for any other ViewModel class throws
 * IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.bookmark.BookmarkRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class BookmarkFactory(
    private val bookmarkRepository: BookmarkRepositoryImpl,
    private val userRepositoryImpl: UserRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            // isAssignableFrom also matches when the requested class is a supertype of
            // BookmarkViewModel, and the cast to T is unchecked.
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> {
                BookmarkViewModel(bookmarkRepository, userRepositoryImpl) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
