/*
 * Maps result codes: 1 correct, 0 incomplete, -1 wrong.
 */
package com.tallenex.digitoon.data.model.quiz

enum class QuestionResultStatus(val value: Int) {
    CORRECT(1),
    INCOMPLETE(0),
    WRONG(-1);

}
