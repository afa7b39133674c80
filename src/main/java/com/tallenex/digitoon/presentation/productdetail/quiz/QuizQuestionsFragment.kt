/*
 * Shows a quiz one question at a time and sends the user's answers to QuizViewModel. The view
 * model's LiveData streams drive the flow: each question redraws the timer, the question UI, the
 * answer widgets, the confirm button and any earlier answer. Each answer result opens a result
 * dialog through navigator, and its callbacks load the next question, finish the quiz or replay
 * the video. When the quiz ends, a result dialog opens and then the answer sheet, which reuses the
 * stored quizFinish. Question audio goes through the base class's player, and the choices adapter
 * is paused whenever another sound starts.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.QuestionType
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.data.model.quiz.UserAnswer
import com.tallenex.digitoon.data.model.quiz.UserAnswers
import com.tallenex.digitoon.databinding.FragmentQuizQuestionsBinding
import com.tallenex.digitoon.presentation.base.BaseAudioQuizFragment
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.extensions.TAG
import com.tallenex.digitoon.util.extensions.ifTrueThenVisibleElseGone
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import kotlin.reflect.typeOf

/**
 * Constructor arguments arrive with -1, empty or default values when the caller does not supply
 * them; a quizDuration of -1 turns the countdown bar off, and questionsCount is used both for the
 * "n of m" label and to spot the last question.
 */
class QuizQuestionsFragment(
    private val quizId: Int = -1,
    private val firstQuestionUrl: String = "",
    private val isQuizProduct: Boolean = false,
    private val questionsCount: Int = -1,
    private val quizDuration: Int = -1,
    private val quizType: Int = -1,
    private var videoSource: VideoSource = VideoSource(),
    private val productPaymentProduct: PaymentProduct = PaymentProduct(),
    private val useEnglishNumbers: Boolean = false,
) : BaseAudioQuizFragment<QuizViewModel, FragmentQuizQuestionsBinding>() {

    /**
     * Rebuilt for every non-dropdown choice question; confirm, audio and player callbacks read
     * selections from it and pause its audio through it.
     */
    var questionChoicesAdapter: QuestionChoicesAdapter? = null
    /**
     * Assigned from outside; while it is null every navigation call below is skipped by the safe
     * call, so no dialog or screen opens.
     */
    var navigator: QuizNavigatorController? = null

    /**
     * Only one countdown is kept, and it is cancelled before a new one is created for the next
     * question.
     */
    private var quizRemainingTimer: CountDownTimer? = null

    /**
     * Kept from the quiz result so the answer sheet, which arrives later through its own observer,
     * can be opened with it.
     */
    private var quizFinish: QuizFinish? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before onActivityCreated, which is where this class first reads
        // viewModel.
        viewModelFactory = QuizViewModelFactory(
            Injection.provideUserRepository(),
            Injection.provideQuizRepository()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.nestedScrollView?.let {
            // The background depends only on the numeric quiz type; any value that is not QUIZ,
            // POLL or MATCH, including the default -1, gets the default drawable.
            when (quizType) {
                QuizType.QUIZ.value -> {
                    it.setBackgroundResource(R.drawable.bg_quiz_quiz)
                }
                QuizType.POLL.value -> {
                    it.setBackgroundResource(R.drawable.bg_quiz_poll)
                }
                QuizType.MATCH.value -> {
                    it.setBackgroundResource(R.drawable.bg_quiz_match)
                }
                else -> {
                    it.setBackgroundResource(R.drawable.bg_quiz_default)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.quizViewModel = viewModel
        binding?.imgBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Starts the chain: the first question is fetched from the URL supplied by the caller, and
        // each later question comes from the previous one's nextQuestionLink.
        viewModel.getQuestion(firstQuestionUrl)

        // The handlers run in this order for every question. The timer is reset first, the answer
        // widgets are rebuilt before the click listener captures this question, and saved text
        // answers are written last so the fields already exist.
        viewModel.question.observe(viewLifecycleOwner, {
            handleQuizTimer(it)
            handleQuestionUI(it)
            handleQuestionItemsUI(it)
            handleQuestionControllerClickListeners(it)
            setUserPreviousAnswers(it)
        })

        // The result is shown only if the view model still holds a current question, but the
        // progress indicator is hidden either way.
        viewModel.questionResult.observe(viewLifecycleOwner, { questionResult ->
            viewModel.currentQuestion?.let {
                showQuestionResult(it, questionResult)
            }
            binding?.prg?.makeGone()
        })

        viewModel.quizResult.observe(viewLifecycleOwner, {
            // The lambda runs when the result dialog asks for the answer sheet. quizFinish is
            // stored just after, so it is already set when the answerSheet observer later uses it.
            navigator?.goToQuizResultDialogFragment(it, quizType) {
                viewModel.getAnswerSheet(quizId)
            }
            binding?.prg?.makeGone()
            quizFinish = it
        })

        viewModel.answerSheet.observe(viewLifecycleOwner, {
            navigator?.replaceQuizAnswerSheetFragment(it, quizType, quizFinish, useEnglishNumbers)
            binding?.prg?.makeGone()
        })
        viewModel.error.observe(viewLifecycleOwner, this::showToast)
    }

    /**
     * The three trailing lambdas are passed by position, in this order: load the next question,
     * finish the quiz, and replay the product video.
     */
    private fun showQuestionResult(currentQuestion: Question, questionResult: QuestionResult) {
        navigator?.goToQuestionResultDialogFragment(
            question = currentQuestion,
            isQuizProduct = isQuizProduct,
            result = questionResult,
            quizType = quizType,
            isLastQuestion = currentQuestion.questionNumber == questionsCount,
            useEnglishNumbers = useEnglishNumbers,
            {
                // An empty link is sent when there is no next link; what the view model does with
                // it is left to getQuestion.
                val nextQuestionLink = viewModel.currentQuestion?.nextQuestionLink ?: ""
                viewModel.getQuestion(nextQuestionLink)
            },
            {
                viewModel.finishQuiz(quizId)
            },
            {
                // Replay resets the selected video's watched length to 0 so playback starts from
                // the beginning. If that video is a preview, the list is cut down to the entries
                // with the same id before the player opens.
                val updatedVideoSource = videoSource.copy()
                updatedVideoSource.video?.get(
                    updatedVideoSource.selectedSourceIndex
                )?.watchedLength = 0L
                updatedVideoSource.video?.get(
                    updatedVideoSource.selectedSourceIndex
                )?.let {
                    if (it.isPreview) {
                        updatedVideoSource.video =
                            updatedVideoSource.video!!.filter { playerVideoForCheck -> playerVideoForCheck.id == it.id }
                    }
                }
                // Uses videoSource as it is at click time; onActivityResult may have replaced it
                // after an earlier playback.
                navigator?.goToPlayerActivity(
                    requireActivity(), updatedVideoSource, productPaymentProduct
                )

            })
    }

    private fun handleQuizTimer(question: Question) {
        // The countdown runs only when the quiz has a duration and the server still reports time
        // left. Otherwise the whole progress container is hidden for this question.
        if (
            quizDuration != -1
            && question.quizRemainDuration != null
            && question.quizRemainDuration != 0
        ) {
            quizRemainingTimer?.cancel()
            // Total length is the remaining seconds times 1000, ticking once per second. Android's
            // CountDownTimer also calls onTick right after start, so the first second is taken off
            // immediately.
            quizRemainingTimer = object : CountDownTimer(
                question.quizRemainDuration?.toLong()?.times(1000L) ?: 0L,
                1000
            ) {
                override fun onTick(remainingTime: Long) {
                    binding?.let {
                        // Decrements the field on the Question object itself, so if the same
                        // object is observed again the countdown resumes from the reduced value.
                        question.quizRemainDuration = (question.quizRemainDuration ?: 0) - 1
                        if (question.quizRemainDuration != null && question.quizRemainDuration!! >= 0) {
                            // Both branches give the elapsed share of the bar width. With
                            // quizDuration 60 and width 300, max is 60, and 45 s left gives
                            // 300/60*(60-45) = 75 px. With duration 600, max is 300 and progress
                            // is 450/600*300 = 225, so the width is 300-225 = 75 px.
                            val max =
                                if (quizDuration > it.viewProgressFull.width) it.viewProgressFull.width.toFloat() else quizDuration.toFloat()
                            val progress =
                                if (quizDuration > it.viewProgressFull.width) ((question.quizRemainDuration?.toFloat()
                                    ?: 0f) / quizDuration.toFloat()) * it.viewProgressFull.width.toFloat()
                                else question.quizRemainDuration?.toFloat() ?: 1f
                            val newProgress = (it.viewProgressFull.width.toFloat() / max) * (max - progress)
                            Log.d(TAG, "onTick: $newProgress")
                            val progressLayoutParams = it.viewProgress.layoutParams
                            progressLayoutParams.width = newProgress.toInt()
                            it.viewProgress.layoutParams = progressLayoutParams
                            // Turns the bar and the clock icon orange once less than 20% of the
                            // time is left, for example under 12 s of a 60 s quiz; nothing turns
                            // them back within the same timer.
                            if ((question.quizRemainDuration?.toDouble() ?: 0.0) < (quizDuration.toDouble() * 0.2)) {
                                context?.let { _ ->
                                    it.viewProgress.background = context?.let { context ->
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.shape_quiz_progress_orange
                                        )
                                    }
                                    it.imgQuizDuration.setImageResource(R.drawable.ic_quiz_time_orange)
                                }
                            }
                        }
                    }
                }

                override fun onFinish() {

                }
            }
            quizRemainingTimer?.start()

        } else {
            binding?.containerProgress?.makeGone()
        }
    }

    /**
     * Sets the question header: the "n of m" counter, the question image, the numbered title and
     * the audio button. The scroll position is reset to the top for each question.
     */
    private fun handleQuestionUI(question: Question) = binding?.apply {

        txtQuestionNumber.text =
            getString(R.string.D_from_D, question.questionNumber, questionsCount)

        // The test-items container is shown only for the three choice types; text-answer types
        // leave it hidden.
        incLayoutQuizQuestionItemsTest.root.ifTrueThenVisibleElseGone(
            arrayListOf(
                QuestionType.CHOICE_NORMAL.value,
                QuestionType.CHOICE_DROPDOWN.value,
                QuestionType.CHECKBOX.value
            ).contains(question.answerType)
        )

        containerQuestionAsset.ifTrueThenVisibleElseGone(!question.assets?.imageAsset?.xhdpi.isNullOrEmpty())
        ivQuestionAsset.loadWithGlide(question.assets?.imageAsset?.xhdpi)

        incLayoutQuizQuestion.txtQuestionTitle.ifTrueThenVisibleElseGone(!question.text.isNullOrEmpty())
        incLayoutQuizQuestion.txtQuestionTitle.text =
            getString(R.string.d_question_title_s, question.questionNumber.toString(), question.text)
        nestedScrollView.scrollTo(0, 0)


        // The speaker toggles three ways. If this question's audio is playing, it pauses and shows
        // the "on" icon. If other audio is playing, or nothing is, it plays this question's audio
        // and shows the "off" icon. Choice audio is paused first in every case.
        incLayoutQuizQuestion.imgPlay.ifTrueThenVisibleElseGone(!question.questionAudio.isNullOrEmpty())
        incLayoutQuizQuestion.imgPlay.setOnClickListener {
            questionChoicesAdapter?.pauseAll()
            if (isPlayingAudio()) {
                if (isThisCurrentAudio(question.questionAudio ?: "")) {
                    pauseAudio()
                    incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                } else {
                    playAudio(question.questionAudio ?: "")
                    incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_off)
                }
            } else {
                playAudio(question.questionAudio ?: "")
                incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_off)
            }
        }
    }

    /**
     * Every child of both answer containers is hidden first, so widgets from the previous question
     * never stay visible. Then only the group that matches answerType is shown; an unknown type
     * shows nothing.
     */
    private fun handleQuestionItemsUI(question: Question) = binding?.apply {

        // Hide all question items UI
        (incLayoutQuizQuestionItemsTest.root as? ViewGroup)?.children?.forEach {
            it.makeGone()
        }
        (incLayoutQuizQuestionItemsDescriptive.root as? ViewGroup)?.children?.forEach {
            it.makeGone()
        }

        when (question.answerType) {
            QuestionType.CHOICE_NORMAL.value, QuestionType.CHOICE_DROPDOWN.value, QuestionType.CHECKBOX.value -> {
                handleChoiceItemsUI(question)
            }
            QuestionType.SHORT_ANSWER.value, QuestionType.LONG_ANSWER.value, QuestionType.DATE.value, QuestionType.PHONE_NUMBER.value -> {
                handleTextAnswersUI(question.answerType)
            }
        }
    }

    /**
     * Nothing is built when choices is null or empty. Dropdown questions use a spinner, and every
     * other choice type uses a RecyclerView backed by a new QuestionChoicesAdapter.
     */
    private fun handleChoiceItemsUI(question: Question) = binding?.apply {
        if (!question.choices.isNullOrEmpty()) {
            if (question.answerType != QuestionType.CHOICE_DROPDOWN.value) {

                // The first callback plays or pauses a choice's own audio and resets the question
                // speaker icon. The second scrolls to the bottom when a choice is tapped that was
                // not already submitted, so the confirm button comes into view.
                questionChoicesAdapter =
                    QuestionChoicesAdapter(question, { choice ->
                        incLayoutQuizQuestion.imgPlay.setImageResource(R.drawable.ic_quiz_speaker_on)
                        if (choice.isPlaying) pauseAudio() else playAudio(choice.audio ?: "")
                    }, {
                        if (it.isSubmitted == null || it.isSubmitted == false) {
                            nestedScrollView.fullScroll(View.FOCUS_DOWN)
                        }
                    }, QuestionChoicesAdapter.ChoicesAdapterSource.QUESTION)

                if (useEnglishNumbers) {
                    val typeFace = ResourcesCompat.getFont(requireContext(), R.font.iran_sans_eng_num)
                    typeFace?.let {
                        questionChoicesAdapter?.setFont(it)
                        incLayoutQuizQuestion.txtQuestionTitle.typeface = it
                    }
                }

                incLayoutQuizQuestionItemsTest.incQuizQuestionItemsChoice.also { choiceBinding ->
                    choiceBinding.root.makeVisible()
                    choiceBinding.rvChoice.isNestedScrollingEnabled = true
                    // When a layout manager exists, it is set and the run block attaches the
                    // adapter. A refresh is then posted one second later, and that delayed refresh
                    // is also what hides the progress indicator.
                    getListLayoutManager(question)?.let {
                        choiceBinding.rvChoice.layoutManager = it
                    }?.run {
                        choiceBinding.rvChoice.isNestedScrollingEnabled = false
                        choiceBinding.rvChoice.adapter = questionChoicesAdapter

                        choiceBinding.rvChoice.postDelayed({
                            questionChoicesAdapter?.notifyDataSetChanged()
                            prg.makeGone()
                        }, 1000)
                    }
                }

            } else {
                incLayoutQuizQuestionItemsTest.incQuizQuestionItemsChoiceDropdown.also { choiceDropdownBinding ->

                    choiceDropdownBinding.root.makeVisible()
                    // The spinner list is the choice texts shifted down by one. Index 0 holds the
                    // "select" prompt, so spinner position p maps to choices[p-1].
                    val options = question.choices!!.map { choice ->
                        choice.text
                    }.toMutableList()
                    options.add(0, getString(R.string.select))

                    val dropdownAdapter =
                        ArrayAdapter(requireContext(), R.layout.spinner_item_quiz, options).also {
                            it.setDropDownViewResource(R.layout.spinner_dropdown_item_quiz)
                        }
                    choiceDropdownBinding.spinner.adapter = dropdownAdapter
                    choiceDropdownBinding.spinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Every selection first clears all isSubmitted flags, so at most
                                // one choice is marked. For example, position 2 marks choices[1],
                                // and position 0 leaves none marked.
                                if (!question.choices.isNullOrEmpty()) {
                                    question.choices?.forEach {
                                        it.isSubmitted = false
                                    }
                                    // Position 0 is the "select" placeholder
                                    if (position != 0) {
                                        question.choices?.get(position - 1)?.isSubmitted = true
                                    }
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    prg.makeGone()
                }
            }
        }
    }

    /**
     * Precondition: choices must be non-empty, because get(0) on an empty list throws; the caller
     * checks this first. The returned value is null only when choices is null or its first item is
     * null.
     */
    private fun getListLayoutManager(question: Question): RecyclerView.LayoutManager? {
        return question.choices?.get(0)?.let {
            val hasQuestionImageAsset = !question.assets?.imageAsset?.xhdpi.isNullOrEmpty()
            val hasChoiceImageAsset = !it.assets?.imageAsset?.hdpi.isNullOrEmpty()

            // Only the question's xhdpi image and the first choice's hdpi image are checked.
            // Question and choice images give 2 columns; a question image alone gives a single
            // list; a choice image alone gives 4 columns; no images give 2 columns.
            if (hasQuestionImageAsset) {
                if (hasChoiceImageAsset) {
                    GridLayoutManager(
                        requireContext(), 2
                    )
                } else {
                    LinearLayoutManager(requireContext())
                }
            } else {
                if (hasChoiceImageAsset) {
                    GridLayoutManager(
                        requireContext(), 4
                    )
                } else {
                    GridLayoutManager(
                        requireContext(), 2
                    )
                }
            }
        }
    }

    /**
     * Long answers have their own field. Short answer, date and phone number share one field and
     * differ only in keyboard input type. The progress indicator is hidden even when the type
     * matches none of the branches.
     */
    private fun handleTextAnswersUI(answerType: Int?) = binding?.apply {
        if (answerType != null) {
            incLayoutQuizQuestionItemsDescriptive.let { descriptiveBinding ->
                when (answerType) {
                    QuestionType.LONG_ANSWER.value -> {
                        descriptiveBinding.incQuizQuestionItemsLongAnswer.root.makeVisible()
                    }
                    QuestionType.SHORT_ANSWER.value -> {
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.root.makeVisible()
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.edtText.inputType =
                            InputType.TYPE_CLASS_TEXT
                    }
                    QuestionType.DATE.value -> {
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.root.makeVisible()
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.edtText.inputType =
                            InputType.TYPE_CLASS_DATETIME
                    }
                    QuestionType.PHONE_NUMBER.value -> {
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.root.makeVisible()
                        descriptiveBinding.incQuizQuestionItemsShortAnswer.edtText.inputType =
                            InputType.TYPE_CLASS_PHONE
                    }
                }
                prg.makeGone()
            }
        }
    }

    private fun handleQuestionControllerClickListeners(question: Question) {
        // The listener is set again for each question, so the click always answers the question
        // shown now. All audio is stopped and the speaker icon is reset before the answer is sent.
        binding?.btnConfirm?.setOnClickListener {
            binding?.incLayoutQuizQuestion?.imgPlay?.setImageResource(R.drawable.ic_quiz_speaker_on)
            questionChoicesAdapter?.pauseAll()
            pauseAudio()
            answerQuestion(question)
        }
    }

    /**
     * A question with no answerType is ignored silently. A required question is sent only when
     * isQuestionAnswered approves it; otherwise a toast is shown and nothing is sent.
     */
    private fun answerQuestion(question: Question) {
        if (question.answerType == null) return
        val answers = getUserAnswer(question)
        if (question.isRequired == true) {
            if (isQuestionAnswered(question.answerType!!)) {
                viewModel.answerQuestion(answers)
            } else {
                showToast(getString(R.string.answer_to_this_question_is_required))
            }
        } else {
            viewModel.answerQuestion(answers)
        }
    }

    /**
     * Choice answers are read from the adapter's selected ids, dropdown answers from the
     * isSubmitted flags set by the spinner, and text answers from the matching field. Every branch
     * falls back to an empty answer list when its source is missing.
     */
    private fun getUserAnswer(question: Question): UserAnswers {
        return when (question.answerType) {
            QuestionType.CHECKBOX.value, QuestionType.CHOICE_NORMAL.value -> {
                UserAnswers(
                    questionChoicesAdapter?.getSelectedItemIds()?.toUserAnswers(question.answerType!!) ?: listOf()
                )
            }
            QuestionType.CHOICE_DROPDOWN.value -> {
                UserAnswers(
                    question.choices?.filter { choice ->
                        choice.isSubmitted == true
                    }?.map { choice ->
                        choice.id
                    }?.toUserAnswers(question.answerType!!) ?: listOf()
                )
            }
            QuestionType.PHONE_NUMBER.value, QuestionType.DATE.value, QuestionType.SHORT_ANSWER.value -> {
                UserAnswers(
                    binding?.incLayoutQuizQuestionItemsDescriptive?.incQuizQuestionItemsShortAnswer?.edtText?.text?.toUserAnswers(
                        question.answerType!!
                    ) ?: listOf()
                )
            }
            QuestionType.LONG_ANSWER.value -> {
                UserAnswers(
                    binding?.incLayoutQuizQuestionItemsDescriptive?.incQuizQuestionItemsLongAnswer?.edtText?.text?.toUserAnswers(
                        question.answerType!!
                    ) ?: listOf()
                )
            }
            else -> UserAnswers(listOf())
        }
    }

    /**
     * T is fixed at the call site: a List of ids for choice types, and Editable for text fields.
     * Choice types turn each id into a UserAnswer with empty text, such as [7, 9] becoming two
     * answers. Text types give one answer with no id and the field text. A mismatched type gives
     * an empty list.
     */
    private inline fun <reified T> T.toUserAnswers(answerType: Int): List<UserAnswer> {
        val userAnswers = arrayListOf<UserAnswer>()
        val dataType = typeOf<T>().classifier

        if (answerType == QuestionType.CHOICE_NORMAL.value || answerType == QuestionType.CHOICE_DROPDOWN.value || answerType == QuestionType.CHECKBOX.value) {
            if (dataType == List::class) {
                (this as List<*>).forEach {
                    userAnswers.add(UserAnswer(answer = it as Int, text = ""))
                }
            }
        } else {
            if (dataType == Editable::class) {
                userAnswers.add(UserAnswer(answer = null, text = (this as Editable).toString()))
            }
        }
        return userAnswers
    }

    /**
     * Checks the same sources that getUserAnswer reads, so a required question can pass only if
     * something will be sent. For dropdowns, a missing spinner counts as answered, while position
     * 0, the prompt, does not.
     */
    private fun isQuestionAnswered(answerType: Int): Boolean {
        return when (answerType) {
            QuestionType.CHECKBOX.value, QuestionType.CHOICE_NORMAL.value -> {
                questionChoicesAdapter?.getSelectedItemIds()?.isNotEmpty() ?: false
            }
            QuestionType.CHOICE_DROPDOWN.value -> {
                binding?.incLayoutQuizQuestionItemsTest?.incQuizQuestionItemsChoiceDropdown?.spinner?.let {
                    // Position 0 is the "select" placeholder, not a real choice.
                    it.selectedItemPosition != 0
                } ?: true
            }
            QuestionType.SHORT_ANSWER.value, QuestionType.PHONE_NUMBER.value, QuestionType.DATE.value -> {
                (binding?.incLayoutQuizQuestionItemsDescriptive?.incQuizQuestionItemsShortAnswer?.edtText?.text?.isNotEmpty() == true)
            }
            QuestionType.LONG_ANSWER.value -> {
                (binding?.incLayoutQuizQuestionItemsDescriptive?.incQuizQuestionItemsLongAnswer?.edtText?.text?.isNotEmpty() == true)
            }
            else -> {
                true
            }
        }
    }

    /**
     * Only the text fields are restored. An empty userAnswers list clears both fields. A null list
     * falls through and writes an empty string into the field for the question's type. Otherwise
     * the first answer's text goes into the long field for long answers and into the short field
     * for every other type.
     */
    private fun setUserPreviousAnswers(question: Question) {
        binding?.incLayoutQuizQuestionItemsDescriptive?.let {

            if (question.userAnswers?.isEmpty() == true) {
                it.incQuizQuestionItemsShortAnswer.edtText.text.clear()
                it.incQuizQuestionItemsLongAnswer.edtText.text.clear()
                return
            }

            val answer = question.userAnswers?.get(0)?.text ?: ""

            when (question.answerType) {
                QuestionType.LONG_ANSWER.value -> {
                    it.incQuizQuestionItemsLongAnswer.edtText.setText(answer)
                }
                else -> {
                    it.incQuizQuestionItemsShortAnswer.edtText.setText(answer)
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // When playback ends, the question speaker icon is reset and choice audio is marked
        // paused, so the icons match the player again.
        if (playbackState == Player.STATE_ENDED) {
            binding?.incLayoutQuizQuestion?.imgPlay?.setImageResource(R.drawable.ic_quiz_speaker_on)
            questionChoicesAdapter?.pauseAll()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored, so videoSource keeps its previous value.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Video player request
            AppConstant.VIDEO_SOURCE_UPDATED_REQUEST_CODE -> {
                // The returned source replaces videoSource, so the next replay from a result
                // dialog starts from the player's updated state.
                data?.getParcelableExtra<VideoSource?>("VIDEO_SOURCE")
                    ?.let {
                        videoSource = it
                    }
            }
        }
    }

}
