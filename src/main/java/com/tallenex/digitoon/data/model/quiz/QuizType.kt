/*
 * Gives each quiz kind a fixed integer code held in value.
 */
package com.tallenex.digitoon.data.model.quiz

enum class QuizType(val value: Int) {
    QUIZ(1),
    POLL(2),
    MATCH(3)
}
