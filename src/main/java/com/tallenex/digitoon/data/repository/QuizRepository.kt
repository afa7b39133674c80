package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.quiz.AnswerSheet
import com.tallenex.digitoon.data.model.quiz.ProductQuizDetails
import com.tallenex.digitoon.data.model.quiz.ProductQuizOverview
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.QuizParticipate
import com.tallenex.digitoon.data.model.quiz.UserAnswers
import com.tallenex.digitoon.data.model.quiz.UserQuiz
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface QuizRepository {

    /**
     * Sends userAnswer to backend
     */
    fun answerQuestion(url: String, answer: UserAnswers, token: String, callback: ApiResult<QuestionResult>): Disposable

    /**
     * Deactivates quiz manually before the deadline
     */
    fun finishQuiz(quizId: Int, token: String, callback: ApiResult<QuizFinish>): Disposable

    /**
     * Retrieves userAnswers of a finished quiz
     */
    fun getAnswerSheet(quizId: Int?, token: String, callback: ApiResult<AnswerSheet>): Disposable

    /**
     * Gets available quizzes
     */
    fun getAvailableQuizzes(token: String, callback: ApiResult<List<Quiz>>): Disposable

    /**
     * Gets quiz details of a product file
     */
    fun getProductQuizzesDetails(productId: Int?, fileId: Int?, token: String,
                                 callback: ApiResult<ProductQuizDetails>): Disposable

    /**
     * Gets available quizIds of a product
     */
    fun getProductQuizzesIds(productId: Int, token: String, callback: ApiResult<ProductQuizOverview>): Disposable

    /**
     * Gets the question of an active quiz
     */
    fun getQuestion(url: String, token: String, callback: ApiResult<Question>): Disposable

    /**
     * Gets a single quiz detail
     */
    fun getQuizDetail(quizId: Int, token: String, callback: ApiResult<Quiz>): Disposable

    /**
     * Gets information of a successful or still in-progress quiz
     */
    fun getUserQuizzes(quizId: Int?, getLastOnGoingQuizOnly: Boolean?,
                       token: String, callback: ApiResult<List<UserQuiz>>):Disposable

    /**
     * Participates in a quiz
     */
    fun participateInQuiz(quizId: Int, startOver: Boolean?, token: String, callback: ApiResult<QuizParticipate>): Disposable

}
