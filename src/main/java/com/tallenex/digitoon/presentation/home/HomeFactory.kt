/*
 * Factory that builds only HomeViewModel, from the three repositories passed in; any other
 * requested class throws IllegalArgumentException. Because isAssignableFrom is used, a request for
 * a supertype of HomeViewModel is also served with a HomeViewModel.
 */
package com.tallenex.digitoon.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.home.HomeRepositoryImpl
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class HomeFactory(
    private val homeRepository: HomeRepositoryImpl,
    private val productRepository: ProductDetailRepositoryImpl,
    private val userRepository: UserRepositoryImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel(homeRepository, productRepository, userRepository) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
            }
        }
    }
}
