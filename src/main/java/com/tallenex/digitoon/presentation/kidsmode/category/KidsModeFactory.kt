/*
 * Creates KidsModeViewModel for a ViewModelProvider. It hands over the user, kids-mode and
 * product-detail repositories in that order, which differs from its own constructor order.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.repository.KidsModeRepository

class KidsModeFactory(
    private val kidsModeRepository: KidsModeRepository,
    private val userRepository: UserRepositoryImpl,
    private val productDetailRepository: ProductDetailRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for KidsModeViewModel and for any supertype of it, so a request
        // for ViewModel itself also gets a KidsModeViewModel.
        if (modelClass.isAssignableFrom(KidsModeViewModel::class.java))
            return KidsModeViewModel(
                userRepository,
                kidsModeRepository,
                productDetailRepository
            ) as T
        // Any other requested class fails at once with IllegalArgumentException.
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }

}
