/*
 * Shows a read-only review of a finished quiz, one question at a time, and then a summary of
 * correct and wrong answers. currentQuestionIndex is the shared cursor. Each navigation click
 * changes it, stops any playing audio, then reruns handleQuestionUI, handleQuestionItemsUI and
 * handleButtonsUI in that order to rebuild the header, the choice list and the buttons from
 * answerSheet.result. The results button hides the question container and fills the summary from
 * the separate QuizFinish object. Question and choice audio both go through the base class's play
 * and pause methods, and the end-of-playback callback resets the speaker icon.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.quiz.AnswerSheet
import com.tallenex.digitoon.data.model.quiz.Choice
import com.tallenex.digitoon.data.model.quiz.QuestionType
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.databinding.FragmentAnswerSheetBinding
import com.tallenex.digitoon.presentation.base.BaseAudioQuizFragment
import com.tallenex.digitoon.util.extensions.ifTrueThenVisibleElseGone
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeInvisible
import com.tallenex.digitoon.util.extensions.makeVisible

/**
 * All data comes in through constructor arguments. The defaults give an empty answer sheet and a
 * quizType of -1, which takes the default background branch in onViewCreated unless some QuizType
 * value equals -1.
 */
class AnswerSheetFragment(
    private val answerSheet: AnswerSheet = AnswerSheet(null, null, null),
    private val quizType: Int = -1,
    private val result: QuizFinish? = null,
    private val useEnglishNumbers: Boolean = false
) : BaseAudioQuizFragment<QuizViewModel, FragmentAnswerSheetBinding>(){

    /**
     * Fixed when the fragment is built: a null or empty result list gives 0, and a list of 3
     * entries gives 3.
     */
    private val questionsCount = if (answerSheet.result.isNullOrEmpty()) { 0 } else { answerSheet.result!!.size }
    /**
     * Zero-based cursor into answerSheet.result, changed only by the button listeners. Nothing
     * clamps it, so handleButtonsUI's visibility rules are what keep Next and Previous within
     * range.
     */
    private var currentQuestionIndex = 0
    /**
     * Rebuilt for each choice question in handleChoiceItemsUI. For a question with no choices the
     * previous adapter reference is kept.
     */
    private var questionChoicesAdapter: QuestionChoicesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is registered here, before onActivityCreated first reads viewModel to
        // observe errors.
        val viewModelFactory = QuizViewModelFactory(Injection.provideUserRepository(), Injection.provideQuizRepository())
        setViewModelFactory(viewModelFactory)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Renders the first question. The order matters because handleQuestionItemsUI hides every
        // child of the items container that handleQuestionUI has just made visible, then reshows
        // only the matching one.
        handleQuestionUI()
        handleQuestionItemsUI()
        handleButtonsUI()

        binding?.apply {
            imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            txtBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            btnNextQuestion.setOnClickListener {
                // The question audio and choice audio are stopped before redrawing so sound from
                // the old question does not keep playing over the new one.
                currentQuestionIndex++

                incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                questionChoicesAdapter?.pauseAll()
                pauseAudio()

                handleQuestionUI()
                handleQuestionItemsUI()
                handleButtonsUI()
            }
            btnPreviousQuestion.setOnClickListener {
                currentQuestionIndex--

                incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                questionChoicesAdapter?.pauseAll()
                pauseAudio()

                handleQuestionUI()
                handleQuestionItemsUI()
                handleButtonsUI()
            }
            btnQuizResults.setOnClickListener {
                // The index also moves past the last entry here, so it equals questionsCount, and
                // later getOrNull lookups see null. Wrong answers are total minus correct: 5
                // choice questions with 3 correct show 3 correct, 2 wrong and 5 questions.
                currentQuestionIndex++

                incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                questionChoicesAdapter?.pauseAll()
                pauseAudio()

                btnQuizResults.makeGone()
                containerQuiz.makeInvisible()
                containerResult.makeVisible()

                txtCorrectAnswers.text = getString(R.string.d_correct, getCorrectChoicesCount())
                txtWrongAnswers.text = getString(R.string.d_wrong, getChoicesCount() - getCorrectChoicesCount())
                txtGrade.text = getString(R.string.score_d_from_d, result?.grade, result?.totalGrade)
                txtQuestionCount.text = getString(R.string.question_count_d_, getChoicesCount())
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The background and result title are picked by quiz type. This runs before
            // onActivityCreated fills in the question.
            when (quizType) {
                QuizType.QUIZ.value -> {
                    container.setBackgroundResource(R.drawable.bg_quiz_quiz)
                    txtQuizResultTitle.text = getString(R.string.quiz_result)
                }
                QuizType.POLL.value -> {
                    container.setBackgroundResource(R.drawable.bg_quiz_poll)
                    txtQuizResultTitle.text = getString(R.string.result)
                }
                QuizType.MATCH.value -> {
                    container.setBackgroundResource(R.drawable.bg_quiz_match)
                    txtQuizResultTitle.text = getString(R.string.match_result)
                }
                else -> {
                    container.setBackgroundResource(R.drawable.bg_quiz_default)
                    txtQuizResultTitle.text = getString(R.string.result)
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // 4: playback ended
        if (playbackState == 4) {
            binding?.incLayoutQuizQuestion?.imgPlay?.setImageResource(R.drawable.ic_quiz_speaker_on)
            questionChoicesAdapter?.pauseAll()
        }
    }

    private fun handleQuestionUI(): FragmentAnswerSheetBinding? {
        return binding?.apply {
            containerQuiz.makeVisible()
            containerResult.makeGone()

            // questionEntity is null if currentQuestionIndex is out of range of answerSheet.result.
            val questionEntity = answerSheet.result?.getOrNull(currentQuestionIndex)?.question

            // The shown number is one-based: index 2 of a 5-question sheet reads as question 3
            // from 5.
            txtQuestionNumber.text = getString(R.string.question_D_from_D, currentQuestionIndex + 1, questionsCount)

            // The items container is shown only for the three choice answer types, the same set
            // handleQuestionItemsUI fills. Any other type leaves it gone.
            incLayoutQuizQuestionItemsTest.root.ifTrueThenVisibleElseGone(questionEntity?.answerType in listOf(QuestionType.CHOICE_NORMAL.value, QuestionType.CHOICE_DROPDOWN.value, QuestionType.CHECKBOX.value))

            //question asset
            val questionImageUrl = if (questionEntity?.assets?.imageAsset?.xhdpi.isNullOrEmpty()) {
                null
            } else {
                questionEntity?.assets?.imageAsset?.xhdpi
            }
            // An empty URL counts as no image and hides the container, although loadWithGlide
            // still receives the raw value.
            containerQuestionAsset.ifTrueThenVisibleElseGone(questionImageUrl != null)
            ivQuestionAsset.loadWithGlide(questionEntity?.assets?.imageAsset?.xhdpi)

            //question text
            incLayoutQuizQuestion.txtQuestionTitle.ifTrueThenVisibleElseGone(!questionEntity?.text.isNullOrEmpty())
            // The title text is set even when the view is hidden because the question text is
            // empty.
            incLayoutQuizQuestion.txtQuestionTitle.text = getString(R.string.d_question_title_s, (currentQuestionIndex + 1).toString(), questionEntity?.text)

            // Each question starts scrolled to the top, since the same scroll view is reused.
            nestedScrollView.scrollTo(0, 0)

            //question audio
            incLayoutQuizQuestion.imgPlay.ifTrueThenVisibleElseGone(!questionEntity?.questionAudio.isNullOrEmpty())
            // The listener is replaced on every call and captures this question's entity. Choice
            // audio is paused first. If this question's audio is already playing, it is paused.
            // Otherwise this question's audio starts, either from silence or by replacing some
            // other clip.
            incLayoutQuizQuestion.imgPlay.setOnClickListener {
                questionChoicesAdapter?.pauseAll()

                if (isPlayingAudio()) {
                    if (isThisCurrentAudio(questionEntity?.questionAudio ?: "")) {
                        pauseAudio()
                        incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                    } else {
                        playAudio(questionEntity?.questionAudio ?: "")
                        incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_off)
                    }
                } else {
                    playAudio(questionEntity?.questionAudio ?: "")
                    incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_off)
                }
            }
        }
    }

    private fun handleQuestionItemsUI() {
        val questionEntity = answerSheet.result?.getOrNull(currentQuestionIndex)?.question
        val rootView = binding?.incLayoutQuizQuestionItemsTest?.root
        // Every child is hidden first so a layout from the previous question does not linger.
        // Non-choice types end here with nothing shown.
        if (rootView is ViewGroup) {
            for (i in 0 until rootView.childCount) {
                val childView = rootView.getChildAt(i)
                childView.makeGone()
            }
        }
        when (questionEntity?.answerType) {
            QuestionType.CHOICE_NORMAL.value, QuestionType.CHOICE_DROPDOWN.value, QuestionType.CHECKBOX.value -> {
                handleChoiceItemsUI()
            }
            else -> {
            }
        }
    }

    private fun handleChoiceItemsUI() {
        val questionEntity = answerSheet.result?.getOrNull(currentQuestionIndex)?.question
        // Choices come from the answerStatus of the same entry. A missing list becomes empty, and
        // then no adapter or list is built.
        val choicesList = answerSheet.result?.getOrNull(currentQuestionIndex)?.answerStatus?.choices ?: ArrayList()

        if (questionEntity != null && choicesList.isNotEmpty()) {
            // The adapter runs in QUIZ_RESULT mode with an empty choice-click handler, so answers
            // cannot be changed. Its play handler resets the question icon, then toggles on the
            // clicked choice's isPlaying.
            questionChoicesAdapter = QuestionChoicesAdapter(
                questionEntity,
                playButtonClickListener = {
                    binding?.incLayoutQuizQuestion?.imgPlay?.setImageResource(R.drawable.ic_quiz_speaker_on)
                    if (it.isPlaying) {
                        pauseAudio()
                    } else {
                        playAudio(it.audio ?: "")
                    }
                },
                onChoiceClickListener = {
                },
                QuestionChoicesAdapter.ChoicesAdapterSource.QUIZ_RESULT,
                choicesList
            )
            // The font is applied to both the choices and the question title, and only when the
            // resource resolves to a non-null font.
            if (useEnglishNumbers) {
                ResourcesCompat.getFont(requireContext(), R.font.iran_sans_eng_num)?.let {
                    questionChoicesAdapter?.setFont(it)
                    binding?.incLayoutQuizQuestion?.txtQuestionTitle?.typeface = it
                }
            }

            binding?.incLayoutQuizQuestionItemsTest?.incQuizQuestionItemsChoice?.apply {
                root.makeVisible()
                rvChoice.setNestedScrollingEnabled(false)
                // The layout manager is chosen per question, because the grid shape depends on
                // which images are present.
                rvChoice.layoutManager = getListLayoutManager(questionEntity, choicesList)
                rvChoice.setNestedScrollingEnabled(false)
                rvChoice.adapter = questionChoicesAdapter
                // The adapter is refreshed and the progress view hidden after 1000 ms. A question
                // without choices never reaches this, so it does not hide the progress view.
                rvChoice.postDelayed({
                    questionChoicesAdapter?.notifyDataSetChanged()
                    binding?.prg?.makeGone()
                }, 1000)
            }


        }
    }

    private fun handleButtonsUI(): FragmentAnswerSheetBinding? {
        return binding?.apply {
            // Index 0 is checked first; with at most one question Results shows instead of Next.
            if (currentQuestionIndex == 0) {
                btnPreviousQuestion.makeInvisible()
                if (questionsCount > 1) btnNextQuestion.makeVisible() else btnNextQuestion.makeInvisible()
                btnQuizResults.ifTrueThenVisibleElseGone(questionsCount <= 1)
            } else if (currentQuestionIndex == questionsCount - 1) {
                btnPreviousQuestion.makeVisible()
                btnNextQuestion.makeInvisible()
                btnQuizResults.makeVisible()
            } else {
                btnPreviousQuestion.makeVisible()
                btnNextQuestion.makeVisible()
                btnQuizResults.makeGone()
            }
        }
    }

    /**
     * Only the first choice is checked for images, so the caller must pass a non-empty list. With
     * a question image, choice images give a 2-column grid and no choice images give a
     * single-column list. Without a question image, the grid has 4 columns for image choices or 2
     * for text choices.
     */
    private fun getListLayoutManager(questionEntity: Question, choicesList: List<Choice>) : RecyclerView.LayoutManager {
        val questionImageUrl = if (questionEntity.assets?.imageAsset?.xhdpi.isNullOrEmpty()) {
            null
        } else {
            questionEntity.assets?.imageAsset?.xhdpi
        }
        val imagesInList = !choicesList[0].assets?.imageAsset?.hdpi.isNullOrEmpty()

        return if (!questionImageUrl.isNullOrEmpty()) {
            if (imagesInList) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext())
            }
        } else {
            if (imagesInList) {
                GridLayoutManager(requireContext(), 4)
            } else {
                GridLayoutManager(requireContext(), 2)
            }
        }
    }

    /**
     * Sums totalQuestionsCount over the choice-type stats, adding 0 for nulls and returning 0 when
     * result is null. For example, CHOICE_NORMAL 4, CHECKBOX 2 and another type 3 give 6.
     */
    private fun getChoicesCount() : Int {
        var choicesCount = 0
        result?.answerStats?.forEach {
            if (it.answerType == QuestionType.CHOICE_NORMAL.value || it.answerType == QuestionType.CHECKBOX.value || it.answerType == QuestionType.CHOICE_DROPDOWN.value) {
                choicesCount += it.totalQuestionsCount ?: 0
            }
        }
        return choicesCount
    }

    /**
     * Uses the same type filter but sums correct answers. If the stats above had 3 and 1 correct,
     * this gives 4, so the summary shows 2 wrong.
     */
    private fun getCorrectChoicesCount() : Int {
        var correctChoicesCount = 0
        result?.answerStats?.forEach {
            if (it.answerType == QuestionType.CHOICE_NORMAL.value || it.answerType == QuestionType.CHECKBOX.value || it.answerType == QuestionType.CHOICE_DROPDOWN.value) {
                correctChoicesCount += it.totalQuestionsUserAnsweredCorrectly ?: 0
            }
        }
        return correctChoicesCount
    }
}
