/*
 * Shows a dialog about a product's quizzes and sends the chosen quiz to
 * QuizDetailsButtonsClickListener. One layout holds three panels: the details panel with the quiz
 * button, a list of all quizzes, and a prompt to continue or start over. Choosing a quiz that can
 * be continued stores it in lastQuiz and asks the view model for the user's ongoing quizzes. The
 * observer set up in onActivityCreated then either shows the prompt or passes the quiz straight to
 * the listener. Every call to onParticipateInQuizClicked here is followed by dismiss.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.util.extensions.ifTrueThenVisibleElseGone
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeInvisible
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.databinding.DialogQuizDetailsBinding

class QuizDetailsDialogFragment(
    private val isQuizProduct: Boolean = false,
    private val productQuizzes: List<Quiz> = emptyList(),
    private val quizTypeTitle: String = "",
    private val onQuizButtonsClickListener: QuizDetailsButtonsClickListener? = null
) : BaseDialogFragment<QuizViewModel, DialogQuizDetailsBinding>() {

    /**
     * The quiz whose ongoing-quiz lookup is pending; the observer, btnContinue and btnStartOver
     * all pass it on, and it stays null until a continuable quiz is chosen.
     */
    private var lastQuiz: Quiz? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system re-creates (rotation, process restore) has no quizzes or listener,
        // so it closes at once.
        if (savedInstanceState != null) dismissDialog()
        // The view model factory is assigned here, before onViewCreated and onActivityCreated read
        // viewModel.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // Clears the window background so only the layout's own drawing is seen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // For a quiz product the play button is hidden and takes no space.
        if (isQuizProduct)
            binding?.btnPlay?.makeGone()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An ongoing quiz with answered questions offers continuing; otherwise participation starts right away
        viewModel.userOngoingQuizzes.observe(viewLifecycleOwner, { list ->
            if (list.isNotEmpty() && list[0].quizAnsweredQuestions != 0) {
                binding?.containerList?.makeGone()
                binding?.containerViews?.makeGone()
                binding?.containerContinueQuiz?.makeVisible()
                list[0].run {
                    // With 3 of 10 questions answered, the text is formatted from 3 and 10.
                    binding?.txtContinueQuizText?.text = getString(
                        R.string.continue_quiz_text_d_d,
                        quizAnsweredQuestions, quizQuestions
                    )
                }
                // Starting over is offered only while userParticipation differs from
                // quizMaxParticipation; at 2 of 2 the button is hidden.
                binding?.btnStartOver?.ifTrueThenVisibleElseGone(
                    list[0].quizMaxParticipation != list[0].userParticipation
                )
            } else {
                // A new participation passes startOver and isFirstParticipation both true, the
                // same as for quizzes that cannot be continued.
                onQuizButtonsClickListener!!.onParticipateInQuizClicked(lastQuiz, true, true)
                dismiss()
            }
        })
    }

    fun initData() {
        viewModelFactory = QuizViewModelFactory(
            Injection.provideUserRepository(),
            Injection.provideQuizRepository()
        )
    }

    fun setupLayout() {
        binding?.apply {
            // The first quiz is read before the emptiness check below, so productQuizzes must hold
            // at least one quiz.
            quiz = productQuizzes[0]
            quizViewModel = viewModel

            if (productQuizzes.isNotEmpty()) {
                when (productQuizzes[0].quizType) {
                    QuizType.QUIZ.value -> txtQuizDetailHint.text =
                        getString(R.string.quiz_detail_hint_text_quiz)
                    QuizType.MATCH.value -> txtQuizDetailHint.text =
                        getString(R.string.quiz_detail_hint_text_match)
                    // Polls and any other type get no hint text, and the hint view is made
                    // invisible.
                    QuizType.POLL.value -> txtQuizDetailHint.makeInvisible()
                    else -> txtQuizDetailHint.makeInvisible()
                }
            }

            // The dialog starts on the details panel; after each switch in this dialog, exactly
            // one of the three containers is visible.
            containerList.visibility = View.GONE
            containerContinueQuiz.visibility = View.GONE
            containerViews.visibility = View.VISIBLE

            // Tapping a quiz in the list follows the same rule as btnQuiz with one quiz: a
            // continuable quiz waits for the ongoing-quiz lookup, and any other quiz starts at
            // once.
            val adapter = ProductQuizzesAdapter { quiz ->
                if (quiz.continueAbility == true) {
                    lastQuiz = quiz
                    // The answer arrives through userOngoingQuizzes, which is observed in
                    // onActivityCreated.
                    viewModel.getUserQuizzes(quiz.pk, true)
                } else {
                    onQuizButtonsClickListener!!.onParticipateInQuizClicked(quiz, true, true)
                    dismiss()
                }
            }

            recyclerViewQuizzes.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerViewQuizzes.adapter = adapter
            adapter.swapData(productQuizzes)

            // With quizTypeTitle "Quiz" and three quizzes the button reads "Quiz (3)"; a single
            // quiz shows only the title.
            if (productQuizzes.size > 1)
                btnQuiz.text = quizTypeTitle + " (" + productQuizzes.size + ")"
            else btnQuiz.text = quizTypeTitle

            btnQuiz.setOnClickListener {
                if (productQuizzes.size == 1) {
                    if (productQuizzes[0].continueAbility == true) {
                        lastQuiz = productQuizzes[0]
                        viewModel.getUserQuizzes(productQuizzes[0].pk, true)
                    } else {
                        onQuizButtonsClickListener!!.onParticipateInQuizClicked(
                            productQuizzes[0],
                            true,
                            true
                        )
                        dismiss()
                    }
                } else {
                    // With several quizzes, the button opens the list so the user can pick one.
                    containerList.visibility = View.VISIBLE
                    containerContinueQuiz.visibility = View.GONE
                    containerViews.visibility = View.GONE
                }
            }

            btnPlay.setOnClickListener {
                onQuizButtonsClickListener!!.onPlayVideoClicked()
            }

            btnContinue.setOnClickListener {
                // Continuing passes startOver false and isFirstParticipation false.
                onQuizButtonsClickListener!!.onParticipateInQuizClicked(lastQuiz, false, false)
                dismiss()
            }

            btnStartOver.setOnClickListener {
                // Starting over passes startOver true but isFirstParticipation false.
                onQuizButtonsClickListener!!.onParticipateInQuizClicked(lastQuiz, true, false)
                dismiss()
            }

            // Back returns from the list or the prompt to the details panel.
            imgBack.setOnClickListener {
                containerList.visibility = View.GONE
                containerContinueQuiz.visibility = View.GONE
                containerViews.visibility = View.VISIBLE
            }
        }
    }

    interface QuizDetailsButtonsClickListener {
        /**
         * The calls in this dialog use true/true for a new participation, true/false for starting
         * over and false/false for continuing.
         */
        fun onParticipateInQuizClicked(
            quiz: Quiz?,
            startOver: Boolean,
            isFirstParticipation: Boolean
        )

        fun onPlayVideoClicked()
    }
}
