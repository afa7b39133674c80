/*
 * Opens each screen of a product's quiz flow. The question and answer-sheet fragments are swapped
 * into the container through the inherited replaceFragment. Result and exit prompts are shown as
 * tagged dialogs on the same fragmentManager. The class also starts the video player for a result
 * and adds the connection-error product list. The question fragment gets this controller as its
 * navigator, and the dialogs receive their callbacks as constructor lambdas rather than through a
 * listener.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.core.app.ActivityCompat
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.quiz.AnswerSheet
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductFragment
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import androidx.core.os.bundleOf
import com.tallenex.digitoon.util.AppConstant

/**
 * Both constructor arguments go straight to NavigatorController; the dialogs below are shown on
 * the fragmentManager inherited from it.
 */
class QuizNavigatorController(fragmentManager: FragmentManager, rootView: Int) :
    NavigatorController(fragmentManager, rootView) {

    fun replaceQuizQuestionFragment(
        quizId: Int,
        firstQuestionUrl: String,
        isQuizProduct: Boolean,
        questionsCount: Int,
        quizDuration: Int,
        quizType: Int,
        videoSource: VideoSource,
        productPaymentProduct: PaymentProduct,
        useEnglishNumbers: Boolean,
    ) {
        QuizQuestionsFragment(
            quizId,
            firstQuestionUrl,
            isQuizProduct,
            questionsCount,
            quizDuration,
            quizType,
            videoSource,
            productPaymentProduct,
            useEnglishNumbers
        ).apply {
            // The navigator is set inside apply, before also calls replaceFragment, so the
            // fragment already holds this controller when it is handed over.
            navigator = this@QuizNavigatorController
        }.also { fragment ->
            replaceFragment(
                fragment,
                TransitionAnimation.NO_ANIMATION,
                "QUIZ_QUESTIONS_FRAGMENT"
            )
        }
    }

    fun replaceQuizAnswerSheetFragment(
        answerSheet: AnswerSheet,
        quizType: Int,
        result: QuizFinish?,
        useEnglishNumbers: Boolean,
    ) {
        // result may be null and is passed to AnswerSheetFragment unchanged, together with the
        // answer sheet, quiz type and number setting.
        replaceFragment(
            AnswerSheetFragment(answerSheet, quizType, result, useEnglishNumbers),
            TransitionAnimation.NO_ANIMATION,
            "QUIZ_ANSWER_SHEET_FRAGMENT"
        )
    }

    fun goToQuestionResultDialogFragment(
        question: Question,
        isQuizProduct: Boolean,
        result: QuestionResult,
        quizType: Int,
        isLastQuestion: Boolean,
        useEnglishNumbers: Boolean,
        onNextQuestionClicked: () -> Unit,
        onFinishQuizClicked: () -> Unit,
        onPlayVideoButtonClicked: () -> Unit
    ) {
        // The three click callbacks go in through the constructor; the tag lets the
        // FragmentManager find the shown dialog by name.
        QuestionResultDialogFragment(
            question,
            isQuizProduct,
            result,
            quizType,
            isLastQuestion,
            useEnglishNumbers,
            onNextQuestionClicked,
            onFinishQuizClicked,
            onPlayVideoButtonClicked
        ).show(
            fragmentManager,
            "QUIZ_QUESTION_RESULT_FRAGMENT"
        )
    }

    fun goToQuizResultDialogFragment(
        quizResult: QuizFinish,
        quizType: Int,
        onShowAnswerSheetClicked: () -> Unit
    ) {
        QuizResultDialogFragment(quizResult, quizType, onShowAnswerSheetClicked)
            .show(fragmentManager, "QUIZ_RESULT_FRAGMENT")
    }

    fun goToExitQuizDialogFragment(isFromAnswerSheet: Boolean) {
        // isFromAnswerSheet is the dialog's only input, and the dialog is shown under the tag
        // QUIZ_EXIT_FRAGMENT.
        ExitQuizDialogFragment(isFromAnswerSheet)
            .show(fragmentManager, "QUIZ_EXIT_FRAGMENT")
    }

    fun goToPlayerActivity(
        activity: Activity,
        videoSource: VideoSource,
        productPaymentProduct: PaymentProduct
    ) {
        // The extras are keyed by literal strings, so NewPlayerActivity must read them under the
        // same names.
        val intent = Intent(activity, NewPlayerActivity::class.java).apply {
            putExtra("VIDEO_SOURCE", videoSource)
            // ControllerConfig gets the VOD type followed by one false flag and five true flags,
            // whose meanings are defined in ControllerConfig.
            putExtra("CONTROL_VIEW_CONFIG", ControllerConfig(ControllerType.VOD, false, true, true, true, true, true))
            putExtra(
                "digitoon_player_config",
                DigitoonPlayerConfig(
                    false,
                    false,
                    // No videos, or a first video that is a preview, counts as a free preview
                    videoSource.video.isNullOrEmpty()
                            || (videoSource.video?.get(0)?.isPreview == true),
                    null,
                    productPaymentProduct
                )
            )
        }
        // The result comes back to the activity under this request code in onActivityResult.
        ActivityCompat.startActivityForResult(activity, intent, AppConstant.VIDEO_SOURCE_UPDATED_REQUEST_CODE, null)
    }

    fun goToConnectionErrorProducts(products: List<CustomLink>) {
        // Class.newInstance builds the fragment through its no-argument constructor, so the
        // product list reaches it only through arguments, under the key products.
        val fragment = ConnectionErrorProductFragment::class.java.newInstance().apply {
            arguments = bundleOf("products" to products)
        }
        // This screen uses addFragment, unlike the question and answer-sheet screens, which go
        // through replaceFragment.
        addFragment(
            fragment,
            TransitionAnimation.NO_ANIMATION,
            "connestionErrorProductsFragment"
        )
    }
}
