/*
 * Supplies CategoryViewModel to ViewModelProvider, passing the user repository and the category
 * repository, which the ViewModel only sees through its CategoryRepository interface. Any other
 * requested class throws IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.repository.CategoryRepository

class CategoryFactory(
    private val categoryRepository: CategoryRepositoryImpl,
    private val userRepository: UserRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {


        return when {
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> {
                // The cast to CategoryRepository is an upcast. Here the user repository comes
                // first, unlike the other factories, which pass their own repository first.
                CategoryViewModel(userRepository, categoryRepository as CategoryRepository) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
        }
    }
}
