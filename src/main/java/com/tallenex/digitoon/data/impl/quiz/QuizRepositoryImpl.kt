/*
 * Fetches and submits quiz data over the network. Each method calls one endpoint on the APIs
 * service built by ServiceGenerator, runs the request on the RxJava IO scheduler and delivers the
 * result on the Android main thread. Delivery goes through a DisposeObservable that wraps the
 * caller's ApiResult, and that subscriber is returned as the Disposable the caller must keep to
 * cancel delivery. The methods share no state besides the service, so the class imposes no call
 * order. Any sequence, such as joining a quiz, fetching and answering questions by URL, then
 * finishing it, is up to the caller.
 */
package com.tallenex.digitoon.data.impl.quiz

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
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.QuizRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QuizRepositoryImpl : QuizRepository {
    /**
     * Built once per instance from the APIs interface; every method below sends its request
     * through this one service object.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getAvailableQuizzes(
        token: String,
        callback: ApiResult<List<Quiz>>
    ): Disposable {
        // subscribeOn moves the request off the caller's thread onto the IO pool, and observeOn
        // hands onSuccess or onError back on the main thread so the callback may update views.
        // subscribeWith returns the DisposeObservable itself, which is the Disposable given back.
        return service.getQuizzes(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getQuizDetail(quizId: Int, token: String, callback: ApiResult<Quiz>): Disposable {
        return service.getQuizDetail(quizId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun participateInQuiz(
        quizId: Int,
        startOver: Boolean?,
        token: String,
        callback: ApiResult<QuizParticipate>
    ): Disposable {
        // startOver is nullable and is forwarded to the service exactly as received.
        return service.participateInQuiz(quizId, startOver, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getQuestion(url: String, token: String, callback: ApiResult<Question>): Disposable {
        // Questions are addressed by a URL the caller supplies rather than by an id.
        return service.getQuestion(url, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun answerQuestion(
        url: String,
        answer: UserAnswers,
        token: String,
        callback: ApiResult<QuestionResult>
    ): Disposable {
        // The UserAnswers body and the target URL are both forwarded unchanged; the QuestionResult
        // arrives through the callback on the main thread.
        return service.answerQuestion(url, answer, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun finishQuiz(quizId: Int, token: String, callback: ApiResult<QuizFinish>): Disposable {
        return service.finishQuiz(quizId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getUserQuizzes(
        quizId: Int?,
        getLastOnGoingQuizOnly: Boolean?,
        token: String,
        callback: ApiResult<List<UserQuiz>>
    ): Disposable {
        // Both filters are nullable and are passed through as given.
        return service.getUserQuizzes(quizId, getLastOnGoingQuizOnly, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getProductQuizzesIds(
        productId: Int,
        token: String,
        callback: ApiResult<ProductQuizOverview>
    ): Disposable {
        return service.getProductQuizzesIds(productId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getProductQuizzesDetails(
        productId: Int?,
        fileId: Int?,
        token: String,
        callback: ApiResult<ProductQuizDetails>
    ): Disposable {
        // The third argument is fixed at 0, so callers cannot set it through this method.
        // productId and fileId may be null and are forwarded unchanged.
        return service.getProductQuizzesDetails(productId, fileId, 0, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getAnswerSheet(
        quizId: Int?,
        token: String,
        callback: ApiResult<AnswerSheet>
    ): Disposable {
        return service.getAnswerSheet(quizId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    companion object {
        /**
         * Created lazily on the first getInstance call and reused after that, so all callers share
         * one instance and its service.
         */
        private var instance: QuizRepositoryImpl? = null
        fun getInstance(): QuizRepositoryImpl {
            if (instance == null)
                instance = QuizRepositoryImpl()
            return instance!!
        }
    }
}
