/*
 * Builds TagsViewModel instances for a ViewModelProvider and gives each one the category and user
 * repositories held by the factory; any other requested class is rejected with an exception.
 */
package com.tallenex.digitoon.presentation.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class TagsFactory(
    private val categoryRepository: CategoryRepositoryImpl,
    private val userRepository: UserRepositoryImpl
):ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true when modelClass is TagsViewModel or one of its supertypes,
            // so the unchecked cast to T holds for every class that reaches this branch.
            modelClass.isAssignableFrom(TagsViewModel::class.java) -> TagsViewModel(
                categoryRepository, userRepository
            ) as T
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
            }
        }
    }
}
