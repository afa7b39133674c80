/*
 * Builds ProductDetailViewModel instances for the activity's view model provider, passing the
 * three repositories given to its constructor. Any other requested class is rejected.
 */
package com.tallenex.digitoon.presentation.productdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.quiz.QuizRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class ProductDetailFactory(private val productDetailRepository: ProductDetailRepositoryImpl,
                           private val quizRepository: QuizRepositoryImpl,
                           private val userRepository: UserRepositoryImpl) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ProductDetailViewModel or any supertype of it. The cast to T is unchecked, and
        // other classes fall through to the IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductDetailViewModel::class.java)) {
            return ProductDetailViewModel(productDetailRepository, quizRepository, userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }

}
