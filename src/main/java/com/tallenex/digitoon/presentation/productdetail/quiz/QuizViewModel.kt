/*
 * Loads quiz questions, submits answers, finishes quizzes and fetches answer sheets and the user's
 * quizzes, publishing each result to the screen as a one-shot event. Every request follows the
 * same path: it shows the progress bar, then calls the quiz repository with the user's token, or
 * an empty string when no token is available. On success the result goes to its event and the
 * progress bar is hidden. On error the base class's handler runs and the error message is sent to
 * the snackbar. The current question url links the calls, because answers are sent to whichever
 * question loaded last.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import com.tallenex.digitoon.data.impl.quiz.QuizRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.quiz.AnswerSheet
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.UserAnswers
import com.tallenex.digitoon.data.model.quiz.UserQuiz
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SingleLiveEvent

/**
 * Depends on BaseViewModel for the progress bar, the snackbar event, the shared error handling and
 * the retry hook that the methods below call.
 */
class QuizViewModel(
    private val quizRepository: QuizRepositoryImpl,
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    /**
     * Retry repeats the most recently requested question load, whether or not it succeeded;
     * before any request it retries with an empty url.
     */
    override fun retryFunction() {
        getQuestion(lastRequestedQuestionUrl)
    }

    /**
     * Error message event.
     */
    val error: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Observes on quiz object.
     */
    val quiz: SingleLiveEvent<Quiz> = SingleLiveEvent()

    /**
     * Observes on question object.
     */
    val question: SingleLiveEvent<Question> = SingleLiveEvent()

    /**
     * Observes on question result object.
     */
    val questionResult: SingleLiveEvent<QuestionResult> = SingleLiveEvent()

    /**
     * Observes on Quiz result object.
     */
    val quizResult: SingleLiveEvent<QuizFinish> = SingleLiveEvent()

    /**
     * Observes on answersheet.
     */
    val answerSheet: SingleLiveEvent<AnswerSheet> = SingleLiveEvent()

    /**
     * Observes on user's ongoing quizzes.
     */
    val userOngoingQuizzes: SingleLiveEvent<List<UserQuiz>> = SingleLiveEvent()

    /**
     * Holds url of current question
     */
    var currentQuestionUrl: String = ""

    // Last loaded question
    var currentQuestion: Question? = null

    // Url of the most recently requested question, used by retry
    private var lastRequestedQuestionUrl: String = ""

    /**
     * Loads a question and, only on success, records it as current so later answers target this
     * url; retry targets the url requested here, whether or not the load succeeds.
     */
    fun getQuestion(questionUrl: String) {
        // The url is saved before the request starts, so retry still targets it even if this load
        // fails.
        lastRequestedQuestionUrl = questionUrl
        showProgressBar()
        quizRepository.getQuestion(
            questionUrl,
            userRepository?.token ?: "", object : ApiResult<Question> {
                override fun onSuccess(data: Question?) {
                    // The event gets the question, and currentQuestion keeps it for later reads,
                    // because an event only delivers once.
                    question.value = data
                    currentQuestion = data
                    // The url is committed only after a successful load, so a failed load leaves
                    // answers pointed at the previous question.
                    currentQuestionUrl = questionUrl
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    // Only question loading and answering pass these two extra flags to the base
                    // handler; the other three requests use its default arguments.
                    handleApiErrorResponse(apiError, true, false)
                    snackbarMessageString.value = apiError?.message
                }

            })
    }

    /**
     * Sends the answers to currentQuestionUrl rather than taking a url. If no question has loaded
     * successfully yet, the target is an empty string.
     */
    fun answerQuestion(userAnswers: UserAnswers) {
        showProgressBar()
        quizRepository.answerQuestion(
            currentQuestionUrl,
            userAnswers,
            userRepository?.token ?: "", object : ApiResult<QuestionResult> {
                override fun onSuccess(data: QuestionResult?) {
                    questionResult.value = data
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    handleApiErrorResponse(apiError, true, false)
                    snackbarMessageString.value = apiError?.message
                }
            })
    }

    /**
     * Ends the quiz with this id on the server and publishes the final result through quizResult.
     */
    fun finishQuiz(quizId: Int) {
        showProgressBar()
        quizRepository.finishQuiz(
            quizId,
            userRepository?.token ?: "", object : ApiResult<QuizFinish> {
                override fun onSuccess(data: QuizFinish?) {
                    quizResult.value = data
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    handleApiErrorResponse(apiError)
                    snackbarMessageString.value = apiError?.message
                }
            })

    }

    /**
     * Fetches the answer sheet for the quiz with this id and publishes it through answerSheet.
     */
    fun getAnswerSheet(quizId: Int) {
        showProgressBar()
        quizRepository.getAnswerSheet(
            quizId,
            userRepository?.token ?: "",
            object : ApiResult<AnswerSheet> {
                override fun onSuccess(data: AnswerSheet?) {
                    answerSheet.value = data
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    handleApiErrorResponse(apiError)
                    snackbarMessageString.value = apiError?.message
                }
            })
    }

    /**
     * Both filters are nullable and go to the repository unchanged, so null means the request does
     * not constrain that field. The list, which may be null, is published through
     * userOngoingQuizzes.
     */
    fun getUserQuizzes(
        quizId: Int?,
        getLastOnGoingQuiz: Boolean?
    ) {
        showProgressBar()
        quizRepository.getUserQuizzes(
            quizId,
            getLastOnGoingQuiz,
            userRepository?.token ?: "",
            object : ApiResult<List<UserQuiz>> {
                override fun onSuccess(data: List<UserQuiz>?) {
                    userOngoingQuizzes.value = data
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    handleApiErrorResponse(apiError)
                    snackbarMessageString.value = apiError?.message
                }
            })
    }

    companion object {
        private const val TAG = "QuizViewModel"
    }
}
