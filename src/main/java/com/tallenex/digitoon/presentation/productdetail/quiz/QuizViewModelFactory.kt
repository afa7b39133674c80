/*
 * Lets the lifecycle library create QuizViewModel with the two repositories the factory is given.
 * It accepts only requests the view model class satisfies.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.data.impl.quiz.QuizRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl

class QuizViewModelFactory(private val userRepository: UserRepositoryImpl,
                           private val quizRepository: QuizRepositoryImpl) :
    ViewModelProvider.Factory {

    /**
     * Any class that QuizViewModel can be assigned to, including ViewModel itself, gets a new
     * QuizViewModel. Every other class throws. The constructor order is user then quiz, while the
     * view model takes quiz then user.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuizViewModel::class.java)) {
            return QuizViewModel(quizRepository, userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: Add your new ViewModel into ViewmodelFactory.class")
    }
}
