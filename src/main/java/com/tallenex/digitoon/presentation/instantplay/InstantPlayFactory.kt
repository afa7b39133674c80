/*
 * Builds an InstantPlayViewModel from the two repositories this factory is given, passing the user
 * repository first and the product repository second. Any other requested class raises
 * IllegalArgumentException.
 */
package com.tallenex.digitoon.presentation.instantplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class InstantPlayFactory (private val productRepository: ProductDetailRepositoryImpl,
                          private val userRepository: UserRepositoryImpl) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts ViewModel or any supertype of InstantPlayViewModel.
        if (modelClass.isAssignableFrom(InstantPlayViewModel::class.java))
            return InstantPlayViewModel(userRepository, productRepository) as T

        throw IllegalArgumentException("Unknown ViewModel class: " +
                "Add your new ViewModel into ViewmodelFactory.class")
    }
}
