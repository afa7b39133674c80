/*
 * Builds the search screen's view model from the search, category and user repositories it is
 * given.
 */
package com.tallenex.digitoon.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.search.SearchRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class SearchFactory (private val searchRepository: SearchRepositoryImpl, private val categoryRepositoryImpl: CategoryRepositoryImpl, private val userRepository: UserRepositoryImpl) :
    ViewModelProvider.Factory {
    /**
     * Only SearchViewModel and its supertypes are served; asking for any other class throws. The
     * cast is unchecked, but it holds because the class check passed first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(searchRepository, categoryRepositoryImpl, userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
