/*
 * Shows the outcome of one answered quiz question in a fixed-width, non-cancelable dialog and
 * hands control back to the caller through the constructor's callbacks. onViewCreated picks one of
 * three layouts from the result status and quiz type, then fills in the texts according to whether
 * this is the last question. In the wrong or incomplete layout, the correct choices go into a list
 * whose items can play audio through the base class. onPlayerStateChanged then uses the stored
 * adapter to pause those items once playback ends.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.QuestionResultStatus
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.databinding.DialogFragmentQuestionResultBinding
import com.tallenex.digitoon.presentation.base.BaseAudioQuizDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

/**
 * Arguments are passed through the constructor, not a Bundle, so a fragment recreated by the
 * system would not have them; such a copy closes at once.
 */
class QuestionResultDialogFragment(
    val question: Question? = null,
    private val isQuizProduct: Boolean = false,
    val result: QuestionResult = QuestionResult(null, null),
    private val quizType: Int = -1,
    private val isLastQuestion: Boolean = false,
    private val useEnglishNumbers: Boolean = false,
    private val onNextQuestionClicked: () -> Unit = {},
    private val onFinishQuizClicked: () -> Unit = {},
    private val onPlayVideoButtonClicked: () -> Unit = {}
) :
    BaseAudioQuizDialogFragment<QuizViewModel, DialogFragmentQuestionResultBinding>() {

    override fun onStart() {
        super.onStart()
        // Width is fixed at 380 dp converted to pixels, while the height wraps the content; doing
        // this in onStart means the window already exists.
        dialog?.window?.setLayout(DpHandler.dpToPx(requireContext(), 380), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissDialog()
        setViewModelFactory(QuizViewModelFactory(Injection.provideUserRepository(), Injection.provideQuizRepository()))
    }

    // Stays null unless the wrong or incomplete branch built a list; onPlayerStateChanged reaches
    // the adapter through this field.
    var questionChoicesAdapter: QuestionChoicesAdapter? = null

    companion object {
        val CLASS_NAME: String = "QuestionResultDialogFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancel turned off, back presses and outside taps do nothing, so the dialog closes
        // only through the next button's handler.
        isCancelable = false
        binding?.let {
            // Branches are tried in order, and a poll never takes either of the first two. For
            // example, a CORRECT status with quizType POLL falls to the final else, as does any
            // status that is neither correct, wrong nor incomplete.
            if (result.status == QuestionResultStatus.CORRECT.value && quizType != QuizType.POLL.value) {
                it.containerCorrectAnswer.makeGone()
                it.recyclerViewChoices.makeGone()
                it.imgStatus.setImageResource(R.drawable.ic_tick_question_result)
                it.txtStatus.text = getString(R.string.correct_)
                it.txtStatus.setTextColor(Color.parseColor("#6FCF97"))
                it.btnPlayVideo.makeGone()
                if (isLastQuestion) {
                    it.txtStatusDescription.text = when (quizType) {
                        QuizType.QUIZ.value -> getString(R.string.bravo_correct_see_result_type_quiz)
                        QuizType.MATCH.value -> getString(R.string.bravo_correct_see_result_type_match)
                        else -> getString(R.string.bravo_correct_see_result_type_default)
                    }
                    it.btnNextQuestion.text = getString(R.string.show_result)
                } else {
                    it.txtStatusDescription.text = getString(R.string.bravo_correct_go_to_next_)
                    it.btnNextQuestion.text = getString(R.string.go_next)
                }
            } else if ((result.status == QuestionResultStatus.WRONG.value || result.status == QuestionResultStatus.INCOMPLETE.value) && quizType != QuizType.POLL.value) {
                // The video button is hidden only for quiz products; otherwise it keeps whatever
                // visibility the layout gives it.
                if (isQuizProduct)
                    it.btnPlayVideo.makeGone()
                it.containerCorrectAnswer.makeVisible()
                it.recyclerViewChoices.makeVisible()
                it.imgStatus.setImageResource(R.drawable.ic_exclamation_question_result)
                it.txtStatus.text = getString(R.string.was_wrong_)
                it.txtStatus.setTextColor(Color.parseColor("#eb5757"))
                it.txtStatusDescription.makeGone()
                if (isLastQuestion) {
                    it.btnNextQuestion.text = getString(R.string.show_result)
                    it.txtFinishQuiz.text = when (quizType) {
                        QuizType.QUIZ.value -> getString(R.string.go_to_quiz_result_type_quiz)
                        QuizType.MATCH.value -> getString(R.string.go_to_quiz_result_type_match)
                        else -> getString(R.string.go_to_quiz_result_type_default)
                    }
                    it.txtFinishQuiz.makeVisible()
                } else {
                    it.btnNextQuestion.text = getString(R.string.go_next)
                }
                it.recyclerViewChoices.isNestedScrollingEnabled = false
                // An empty or null choice list skips the adapter setup, so the result list stays
                // unset; only the first element is checked, and the layout manager is attached
                // only when it exists.
                if (question!!.choices?.firstOrNull() != null) {
                    it.recyclerViewChoices.layoutManager = LinearLayoutManager(context)
                    // only the correct choices are listed as the right answer
                    question.choices = result.choices?.filter { choice -> choice.isCorrect == true } ?: ArrayList()
                    // Tapping a choice pauses audio if that choice reports isPlaying and otherwise
                    // starts its audio file. The full result.choices list is passed separately
                    // from the filtered question.
                    questionChoicesAdapter = QuestionChoicesAdapter(question, { choice ->
                        if (choice.isPlaying)
                            pauseAudio()
                        else
                            playAudio(choice.audio ?: "") // TODO manage empty filename case
                    }, { }, QuestionChoicesAdapter.ChoicesAdapterSource.QUESTION_RESULT, result.choices)
                    questionChoicesAdapter?.let { adapter ->
                        if (useEnglishNumbers) {
                            // The alternative font is applied to the adapter before it is attached
                            // to the list.
                            adapter.setFont(ResourcesCompat.getFont(requireContext(), R.font.iran_sans_eng_num))
                        }
                        it.recyclerViewChoices.adapter = adapter
                    }
                }
            } else {
                it.containerCorrectAnswer.makeGone()
                it.recyclerViewChoices.makeGone()
                it.txtStatusDescription.makeGone()
                it.btnPlayVideo.makeGone()
                it.imgStatus.setImageResource(R.drawable.ic_tick_question_result)
                it.txtStatus.text = getString(R.string.your_answer_submitted_successfully)
                it.txtStatus.setTextColor(Color.parseColor("#6FCF97"))

                if (isLastQuestion) {
                    it.txtStatusDescription.text = when (quizType) {
                        QuizType.QUIZ.value -> getString(R.string.submitted_successfully_finish_quiz_type_quiz)
                        QuizType.MATCH.value -> getString(R.string.submitted_successfully_finish_quiz_type_match)
                        else -> getString(R.string.submitted_successfully_finish_quiz_type_default)
                    }
                    it.btnNextQuestion.text = when (quizType) {
                        QuizType.QUIZ.value -> getString(R.string.finish_quiz)
                        QuizType.MATCH.value -> getString(R.string.finish_match)
                        else -> getString(R.string.finish)
                    }
                } else {
                    it.txtStatusDescription.text =
                        getString(R.string.submitted_successfully_go_to_next_)
                    it.btnNextQuestion.text = getString(R.string.go_next)
                }
            }

            // The callback runs before dismiss, and the last question routes to the finish
            // callback instead of the next one.
            it.btnNextQuestion.setOnClickListener {
                if (isLastQuestion) {
                    onFinishQuizClicked()
                } else {
                    onNextQuestionClicked()
                }
                dismiss()
            }

            // Unlike the next button, this one does not dismiss the dialog, so it stays open after
            // the video callback runs.
            it.btnPlayVideo.setOnClickListener {
                onPlayVideoButtonClicked()
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // 4: playback ended
        if (playbackState == 4) {
            // Pausing every choice here matters because the click handler chooses between pause
            // and play from each choice's isPlaying flag.
            questionChoicesAdapter?.pauseAll()
        }
    }
}
