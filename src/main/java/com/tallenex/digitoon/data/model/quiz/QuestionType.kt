package com.tallenex.digitoon.data.model.quiz

/**
 * How a quiz question is answered; [value] is the numeric answer type.
 */
enum class QuestionType(val value: Int) {
    /**
     * Values begin at 1, so 0 matches no type.
     */
    CHOICE_NORMAL(1),
    CHOICE_DROPDOWN(2),
    CHECKBOX(3),
    SHORT_ANSWER(4),
    LONG_ANSWER(5),
    FILE(6),
    DATE(7),
    PHONE_NUMBER(8);

}
