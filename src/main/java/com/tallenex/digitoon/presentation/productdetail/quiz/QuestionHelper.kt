/*
 * Wraps one optional answer in a UserAnswers. A non-null value whose type has a classifier becomes
 * a one-item list, a null value gives an empty list, and the list is cast to List<UserAnswer>.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import com.tallenex.digitoon.data.model.quiz.UserAnswer
import com.tallenex.digitoon.data.model.quiz.UserAnswers

import kotlin.reflect.typeOf

inline fun <reified T> generateUserAnswersModel(answerType: Int ,data: T?): UserAnswers{
    val selectedItems :MutableList<T> = arrayListOf()
    if (data != null) {
        // only answers of a concrete declared type are collected
        if (typeOf<T>().classifier != null) {
            selectedItems.add(data)
        }
    }
    return UserAnswers(selectedItems as List<UserAnswer>)
}
