/*
 * Hosts the quiz flow. onCreate reads the quiz settings from intent extras and, on a fresh start,
 * has the navigator place the questions screen in the container. Back presses are routed by the
 * name of the top back stack entry: the questions and answer-sheet screens open an exit dialog,
 * and anything else uses the default behaviour. Successful activity results are forwarded to every
 * attached fragment.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.content.Intent
import android.os.Bundle
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.databinding.ActivityQuizBinding
import com.tallenex.digitoon.presentation.base.BaseActivity

class QuizActivity : BaseActivity<QuizViewModel, ActivityQuizBinding>() {

    /**
     * Created on first use and bound to this activity's fragment manager and container id.
     */
    val navigator: QuizNavigatorController by lazy {
        QuizNavigatorController(
            supportFragmentManager,
            R.id.quiz_fragment_container
        )
    }

    /**
     * With an empty back stack the index is -1, so for a count of 0 this returns "index =< 0: -1".
     * That string matches no name in onBackPressed, so the default back handling runs.
     */
    private fun topQuizFragmentTag(): String? {
        val topFragmentEntryIndex = supportFragmentManager.backStackEntryCount - 1

        return if (topFragmentEntryIndex > -1)
            supportFragmentManager.getBackStackEntryAt(topFragmentEntryIndex).name
        else
            "index =< 0: $topFragmentEntryIndex"
    }

    override fun onBackPressed() {
        // Only entries named exactly as one of these strings open the exit dialog, with false for
        // the questions screen and true for the answer sheet.
        when (topQuizFragmentTag()) {
            "QUIZ_QUESTIONS_FRAGMENT" -> {
                // exit
                navigator.goToExitQuizDialogFragment(false)
            }
            "QUIZ_ANSWER_SHEET_FRAGMENT" -> {
                // exit
                navigator.goToExitQuizDialogFragment(true)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelFactory(
            QuizViewModelFactory(
                Injection.provideUserRepository(),
                Injection.provideQuizRepository()
            )
        )
        // Missing extras fall back to -1 for the numbers and an empty string for the URL. They
        // also default to true for the quiz-product flag, false for English numbers, and new empty
        // objects for the video source and payment product.
        val quizId = intent.getIntExtra("QUIZ_ID", -1)
        val questionUrl = intent.getStringExtra("QUESTION_URL") ?: ""
        val isQuizProduct = intent.getBooleanExtra("IS_QUIZ_PRODUCT", true)
        val questionCount = intent.getIntExtra("QUESTION_COUNT", -1)
        val quizDuration = intent.getIntExtra("QUIZ_DURATION", -1)
        val quizType = intent.getIntExtra("QUIZ_TYPE", -1)
        val productVideoSource =
            intent.getParcelableExtra<VideoSource>("PRODUCT_VIDEO_SOURCE") ?: VideoSource()
        val paymentProduct =
            intent.getParcelableExtra<PaymentProduct>("QUIZ_PAYMENT_PRODUCT") ?: PaymentProduct()
        val useEnglishNumbers = intent.getBooleanExtra("QUIZ_USE_ENGLISH_NUMBERS", false)
        // Re-created by the system (rotation, process restore), the restored screens have lost
        // their quiz data, so the quiz closes and is opened again from its product.
        if (savedInstanceState == null) navigator.replaceQuizQuestionFragment(
            quizId,
            questionUrl,
            isQuizProduct,
            questionCount,
            quizDuration,
            quizType,
            productVideoSource,
            paymentProduct,
            useEnglishNumbers
        ) else finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK stop here. Every fragment receives the same requestCode and
        // must check it itself.
        if (resultCode == RESULT_OK) {
            supportFragmentManager.fragments.forEach {
                it?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
