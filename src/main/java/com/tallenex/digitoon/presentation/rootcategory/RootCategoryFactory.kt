/*
 * Builds RootCategoryViewModel from the three repositories passed to the constructor whenever a
 * ViewModelProvider asks for it. The unchecked cast holds because the check passes only when the
 * requested class is RootCategoryViewModel or one of its supertypes. Any other class throws
 * IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.rootcategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.repository.RootCategoryRepository

@Suppress("UNCHECKED_CAST")
class RootCategoryFactory(
    private val userRepository: UserRepositoryImpl,
    private val productRepository: ProductDetailRepositoryImpl,
    private val rootCategoryRepository: RootCategoryRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(RootCategoryViewModel::class.java)) {
            RootCategoryViewModel(
                userRepository,
                productRepository,
                rootCategoryRepository
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class: " + "Add your new ViewModel into ViewmodelFactory.class")
    }
}
