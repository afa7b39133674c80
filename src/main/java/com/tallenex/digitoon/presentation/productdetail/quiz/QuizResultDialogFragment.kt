/*
 * Shows the outcome of a finished quiz from the QuizFinish passed in at construction. It sums the
 * per-type answer stats to sort the quiz into choice-only, descriptive or mixed content.
 * Descriptive, mixed and poll quizzes get a title and a "result later" note with all scoring views
 * hidden. Choice-only quizzes show question, correct and wrong counts and the grade. Exit finishes
 * the hosting activity, and the answer-sheet button hands control back to the caller through its
 * callback.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.quiz.AnswerStat
import com.tallenex.digitoon.data.model.quiz.QuestionType
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.databinding.DialogFragmentQuizResultBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

/**
 * Result, quiz type and callback live only in constructor fields, not in the arguments bundle, so
 * a system-made instance has only the defaults.
 */
class QuizResultDialogFragment(
    private val quizResult: QuizFinish = QuizFinish(),
    private val quizType: Int = -1,
    private val onShowAnswerSheetClicked: () -> Unit = {},
) : BaseDialogFragment<QuizViewModel, DialogFragmentQuizResultBinding>() {

    companion object {
        val CLASS_NAME: String = "QuizResultDialogFragment"
    }

    // These local codes are returned by getQuizContentType and compared only with each other.
    private val TYPE_TEST = 1
    private val TYPE_DESCRIPTIVE = 2
    private val TYPE_MIX_TEST_DESCRIPTIVE = 3

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so the size is set here: width fixed
        // at 410dp in pixels, height fitted to content.
        dialog?.window?.setLayout(
            DpHandler.dpToPx(requireContext(), 410),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system re-creates (rotation, process restore) has no result or callback,
        // so it closes at once.
        if (savedInstanceState != null) dismissDialog()
        viewModelFactory = QuizViewModelFactory(
            Injection.provideUserRepository(),
            Injection.provideQuizRepository()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and outside taps cannot close the dialog, so it leaves only through the two
        // buttons.
        isCancelable = false

        binding?.apply {

            // A poll always takes this branch, whatever its content type.
            if (getQuizContentType() == TYPE_MIX_TEST_DESCRIPTIVE
                || getQuizContentType() == TYPE_DESCRIPTIVE ||
                quizType == QuizType.POLL.value) {
                txtTitle.text = getString(R.string.result)
                txtResultLater.makeVisible()
                btnAnswerSheet.makeGone()
                txtQuestionCount.makeGone()
                txtCorrectAnswers.makeGone()
                imgCorrect.makeGone()
                imgWrong.makeGone()
                imgQuestionCount.makeGone()
                txtWrongAnswers.makeGone()
                txtGrade.makeGone()

            } else if (getQuizContentType() == TYPE_TEST) {

                // A choice-only quiz gets a title by quizType, and any other type value falls back
                // to the generic result title.
                txtTitle.text = if (quizType == QuizType.QUIZ.value) {
                    getString(R.string.quiz_result)
                }else if (quizType == QuizType.MATCH.value) {
                    getString(R.string.match_result)
                }else{
                    getString(R.string.result)
                }

                // A null flag is treated as false, so the button stays hidden.
                btnAnswerSheet.visibility = if (quizResult.showAnswerSheetButton == true)
                    View.VISIBLE else View.GONE

                txtResultLater.makeGone()
                txtQuestionCount.text = getString(R.string.question_count_d_, getChoicesCount())
                txtCorrectAnswers.text = getString(R.string.d_correct, getCorrectChoicesCount())
                // Wrong is total minus correct, so unanswered questions count as wrong: 10 choice
                // questions with 7 correct show 3 wrong.
                txtWrongAnswers.text = getString(
                    R.string.d_wrong,
                    getChoicesCount() - getCorrectChoicesCount()
                )
                txtGrade.text = getString(
                    R.string.score_d_from_d,
                    quizResult.grade,
                    quizResult.totalGrade
                )
            }

            // Finishing the activity ends the whole quiz screen, not just this dialog.
            btnExit.setOnClickListener {
                requireActivity().finish()
                dismiss()
            }

            // The dialog is dismissed before the callback runs, so the caller opens the answer
            // sheet with this dialog already gone.
            btnAnswerSheet.setOnClickListener {
                dismiss()
                onShowAnswerSheetClicked()
            }

        }
    }

    // A zero total grade means the quiz has nothing auto-graded, so it is treated as descriptive
    private fun getQuizContentType(): Int {
        // Checks run in order, so a zero total grade wins even when choice questions exist. With
        // totalGrade 20, 5 choice and 2 descriptive questions give mixed, and 5 and 0 give test.
        // With no stats at all, both counts are 0 and a nonzero total grade gives test, which
        // shows zero counts.
        return when {
            quizResult.totalGrade == 0 -> TYPE_DESCRIPTIVE
            getChoicesCount() != 0 && getDescriptiveCount() != 0 -> TYPE_MIX_TEST_DESCRIPTIVE
            getDescriptiveCount() == 0 -> TYPE_TEST
            else -> TYPE_DESCRIPTIVE
        }
    }

    private fun getChoicesCount(): Int {
        // Only CHOICE_NORMAL, CHECKBOX and CHOICE_DROPDOWN stats count. A null stats list or a
        // null per-stat count adds 0.
        return quizResult.answerStats?.filter {
            it.answerType == QuestionType.CHOICE_NORMAL.value ||
                    it.answerType == QuestionType.CHECKBOX.value ||
                    it.answerType == QuestionType.CHOICE_DROPDOWN.value
        }?.sumOf { it.totalQuestionsCount ?: 0 } ?: 0
    }

    private fun getAnsweredChoicesCount(): Int {
        return quizResult.answerStats?.filter {
            it.answerType == QuestionType.CHOICE_NORMAL.value ||
                    it.answerType == QuestionType.CHECKBOX.value ||
                    it.answerType == QuestionType.CHOICE_DROPDOWN.value
        }?.sumOf { it.totalQuestionsUserAnswered ?: 0 } ?: 0
    }

    private fun getCorrectChoicesCount(): Int {
        return quizResult.answerStats?.filter {
            it.answerType == QuestionType.CHOICE_NORMAL.value ||
                    it.answerType == QuestionType.CHECKBOX.value ||
                    it.answerType == QuestionType.CHOICE_DROPDOWN.value
        }?.sumOf { it.totalQuestionsUserAnsweredCorrectly ?: 0 } ?: 0
    }

    // Descriptive means any answer type outside the three choice types, so every other type value
    // lands here.
    private fun getDescriptiveCount(): Int {
        return quizResult.answerStats?.filter {
            it.answerType != QuestionType.CHOICE_NORMAL.value &&
                    it.answerType != QuestionType.CHECKBOX.value &&
                    it.answerType != QuestionType.CHOICE_DROPDOWN.value
        }?.sumOf { it.totalQuestionsCount ?: 0 } ?: 0
    }

    private fun getAnsweredDescriptiveCount(): Int {
        return quizResult.answerStats?.filter {
            it.answerType != QuestionType.CHOICE_NORMAL.value &&
                    it.answerType != QuestionType.CHECKBOX.value &&
                    it.answerType != QuestionType.CHOICE_DROPDOWN.value
        }?.sumOf { it.totalQuestionsUserAnswered ?: 0 } ?: 0
    }

}
