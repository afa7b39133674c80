/*
 * Shows one quiz question's choices in a RecyclerView in one of three modes. In the answering mode
 * the user can select choices; the two result modes only display them. The mode decides where the
 * list comes from, how each card is sized and styled, and whether clicks do anything. Each row
 * uses a layout chosen by whether the choice has text, an hdpi image, both or neither. Selection
 * and playback state live in each Choice's isSubmitted and isPlaying flags. Click handlers change
 * these flags and redraw the whole list, and getSelectedItemIds reads the flags back.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.quiz.Choice
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionType
import com.tallenex.digitoon.data.model.quiz.UserAnswer
import com.tallenex.digitoon.databinding.ItemChoiceImageBinding
import com.tallenex.digitoon.databinding.ItemChoiceTextBinding
import com.tallenex.digitoon.databinding.ItemChoiceTextImageBinding
import com.tallenex.digitoon.databinding.ItemEmptyBinding
import com.tallenex.digitoon.util.extensions.convertDpToPx
import com.tallenex.digitoon.util.extensions.ifTrueThenVisibleElseGone
import com.tallenex.digitoon.util.extensions.loadWithGlideOriginalSize

/**
 * resultChoices is read only in the two result modes; in QUESTION mode the rows come from
 * question.choices.
 */
class QuestionChoicesAdapter(
    private val question: Question,
    private val playButtonClickListener: (choices: Choice) -> Unit,
    private val onChoiceClickListener: (choice: Choice) -> Unit,
    private val source: ChoicesAdapterSource,
    private val resultChoices: List<Choice>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setFont is called; while it is null, the text views keep the font from
     * their layout.
     */
    private var typeface: Typeface? = null
    /**
     * Built on first access, normally the first getItemCount call, so the mode and lists must be
     * set before the adapter is attached. Example: a QUESTION_RESULT adapter given four result
     * choices, one of them correct, shows one row.
     */
    private val data: List<Choice> by lazy {
        when (this@QuestionChoicesAdapter.source) {
            ChoicesAdapterSource.QUIZ_RESULT -> {
                // A null result list gives an empty list and zero rows rather than an exception.
                resultChoices ?: arrayListOf()
            }
            ChoicesAdapterSource.QUESTION_RESULT -> {
                // A choice whose isCorrect is null or false is dropped, so only correct answers
                // are listed.
                resultChoices?.filter { it.isCorrect == true } ?: arrayListOf()
            }
            else -> {
                question.choices ?: arrayListOf()
            }
        }.also { list ->
            if (source == ChoicesAdapterSource.QUESTION_RESULT) {
                // In QUESTION_RESULT mode a submitted choice matches neither styled branch in
                // onBind. Clearing the flag sends every row down the unselected branch, which sets
                // its colors and style explicitly.
                for (choice in list) {
                    // This changes the Choice objects held in the caller's resultChoices, not
                    // copies of them.
                    choice.isSubmitted = false
                }
            }
        }
    }

    /**
     * A separate list seeded from the question's stored answers. The click handlers remove ids
     * from it without changing question.userAnswers.
     */
    private val userPreviousAnswers: ArrayList<UserAnswer> by lazy {
        ArrayList<UserAnswer>().apply { question.userAnswers?.let { addAll(it) } }
    }
    /**
     * Position of the selected choice for single-select questions, or -1 when none is selected.
     */
    private var latestCheckedPosition = -1

    /**
     * Compared with QuestionType values in handleChoiceClick to choose single or multiple
     * selection.
     */
    private val questionType = question.answerType

    /**
     * Returned by getItemViewType for a choice with neither text nor an hdpi image; it leads to
     * the empty row layout.
     */
    private val TYPE_NOT_DEFINED = -1
    private val TYPE_TEXT = 1
    private val TYPE_IMAGE = 2
    private val TYPE_TEXT_IMAGE = 3

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each case must match a value returned by getItemViewType, because onBindViewHolder casts
        // the holder according to the same view type.
        return when (viewType) {
            TYPE_TEXT -> {
                val binding = ItemChoiceTextBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ChoiceTextOnlyViewHolder(binding)
            }
            TYPE_IMAGE -> {
                val binding = ItemChoiceImageBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ChoiceImageOnlyViewHolder(binding)
            }
            TYPE_TEXT_IMAGE -> {
                val binding = ItemChoiceTextImageBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ChoiceTextImageViewHolder(binding)
            }
            else -> {
                val binding = ItemEmptyBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                EmptyLayoutViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder classes read the item's flags, so those flags must be correct before the
        // onBind call below.
        val item = data[position]
        // Display user fillings
        if (source == ChoicesAdapterSource.QUESTION) {
            // A stored answer re-marks its choice as submitted on every bind, as long as its id
            // stays in userPreviousAnswers. The click handlers therefore remove an id once the
            // user changes that choice. With several stored answers, the last one bound sets
            // latestCheckedPosition.
            if (userPreviousAnswers.map { it.answer }.contains(item.id)) {
                item.isSubmitted = true
                latestCheckedPosition = position
            }
        }
        // A TYPE_NOT_DEFINED holder matches no case and is left unbound.
        when (viewHolder.itemViewType) {
            TYPE_TEXT -> {
                (viewHolder as ChoiceTextOnlyViewHolder).onBind(item)
            }
            TYPE_IMAGE -> {
                (viewHolder as ChoiceImageOnlyViewHolder).onBind(item)
            }
            TYPE_TEXT_IMAGE -> {
                (viewHolder as ChoiceTextImageViewHolder).onBind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the hdpi image variant is checked. Example: text "A" with an empty hdpi path gives
     * TYPE_TEXT, and null text with a null asset gives TYPE_NOT_DEFINED.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (!item.text.isNullOrEmpty() && !item.assets?.imageAsset?.hdpi.isNullOrEmpty()) {
            TYPE_TEXT_IMAGE
        } else if (!item.text.isNullOrEmpty()) {
            TYPE_TEXT
        } else if (!item.assets?.imageAsset?.hdpi.isNullOrEmpty()) {
            TYPE_IMAGE
        } else {
            TYPE_NOT_DEFINED
        }
    }

    /**
     * The listener runs before the selection flags change, so it sees the previous isSubmitted
     * value. For answer types other than the two handled here the listener still fires, but no
     * state changes.
     */
    private fun handleChoiceClick(position: Int) {
        // Only choices of an open question can be selected
        if (source != ChoicesAdapterSource.QUESTION) return
        // NO_POSITION is reported when the clicked holder is no longer bound to a position;
        // indexing data with it would throw.
        if (position == RecyclerView.NO_POSITION) return
        onChoiceClickListener(data[position])
        when {
            questionType == QuestionType.CHOICE_NORMAL.value -> {
                handleSingleSelectClick(position)
            }
            questionType == QuestionType.CHECKBOX.value -> {
                handleMultipleSelectClick(position)
            }
        }
    }

    /**
     * Trace: with nothing selected, tapping row 2 selects it. Tapping row 2 again is ignored for a
     * required question; otherwise it toggles row 2 off and keeps latestCheckedPosition at 2, so a
     * third tap toggles it back on. Tapping row 0 while row 2 is selected clears row 2 and makes
     * row 0 the latest.
     */
    private fun handleSingleSelectClick(position: Int) {
        if (latestCheckedPosition == -1) {
            latestCheckedPosition = position
            data[position].isSubmitted = true
            notifyDataSetChanged()
        } else {
            if (latestCheckedPosition == position) {
                if (question.isRequired == true) return
                latestCheckedPosition = position
                // Toggles rather than sets, because the same tap both unselects and reselects.
                data[position].isSubmitted = !(data[position].isSubmitted ?: false)
                notifyDataSetChanged()
                removeItemFromUserPreviousAnswers(data[position].id)
            } else {
                data[latestCheckedPosition].isSubmitted = false
                // Row 0 is normally unselected here, so the toggle selects it.
                data[position].isSubmitted = !(data[position].isSubmitted ?: false)
                notifyDataSetChanged()
                // This must run before latestCheckedPosition is reassigned, so that the stored
                // answer of the previously selected choice is removed. Otherwise the next bind
                // would mark that choice again.
                removeItemFromUserPreviousAnswers(data[latestCheckedPosition].id)
                latestCheckedPosition = position
            }
        }
    }

    /**
     * Toggles only the tapped choice. Removing its stored answer keeps the next bind from forcing
     * it back to submitted after the user unchecks it. After a check, the flag alone keeps the
     * choice selected.
     */
    private fun handleMultipleSelectClick(position: Int) {
        data[position].isSubmitted = !(data[position].isSubmitted ?: false)
        userPreviousAnswers.removeAll { it.answer == data[position].id }
        notifyDataSetChanged()
    }

    /**
     * Ids come back in list order and may include null for a choice without an id; an empty list
     * means nothing is selected.
     */
    fun getSelectedItemIds(): List<Int?> {
        return data.filter { it.isSubmitted == true }.map { it.id }
    }

    /**
     * A null id removes nothing.
     */
    private fun removeItemFromUserPreviousAnswers(checkedItemId: Int?) {
        checkedItemId ?: return
        userPreviousAnswers.removeAll { it.answer == checkedItemId }
    }

    /**
     * Clears only the flags and redraws every row with the play icon; playButtonClickListener is
     * not called.
     */
    fun pauseAll() {
        data.forEach { it.isPlaying = false }
        this.notifyDataSetChanged()
    }

    /**
     * Image-only cards have no text and no audio button, so only the size, the border and the
     * click handler are set here.
     */
    inner class ChoiceImageOnlyViewHolder(
        private val binding: ItemChoiceImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Choice) {
            // Image
            binding.imgAsset.loadWithGlideOriginalSize(item.assets?.imageAsset?.hdpi)
            // Card sizing
            when (this@QuestionChoicesAdapter.source) {
                // Card sizes are given in dp per mode and converted to pixels; any other source
                // keeps the layout's size.
                ChoicesAdapterSource.QUESTION_RESULT -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 204.convertDpToPx()
                        height = 153.convertDpToPx()
                    }
                }
                ChoicesAdapterSource.QUESTION -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 150.convertDpToPx()
                        height = 112.convertDpToPx()
                    }
                }
                ChoicesAdapterSource.QUIZ_RESULT -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 108.convertDpToPx()
                        height = 81.convertDpToPx()
                    }
                }
                else -> {
                }
            }
            // A submitted choice is highlighted in QUESTION mode and shown as the user's pick in
            // QUIZ_RESULT mode. Unselected cards get the neutral border.
            if (item.isSubmitted == true) {
                if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUESTION) {
                    binding.cardContainer.strokeColor = Color.parseColor("#2CADF8")
                } else if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                    binding.cardContainer.strokeColor = Color.parseColor("#EB5757")
                }
            } else {
                binding.cardContainer.strokeColor = Color.parseColor("#79777A")
            }
            // This runs after the submitted check, so a choice that is both picked and correct
            // shows the correct-answer border in quiz results.
            if (item.isCorrect == true && this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                binding.cardContainer.strokeColor = Color.parseColor("#6FCF97")
            }
            // adapterPosition is read when the click happens, not at bind time, so the handler
            // uses the row's current position.
            binding.root.setOnClickListener {
                handleChoiceClick(adapterPosition)
            }
        }
    }

    /**
     * Combines the text styling, the image sizing and the audio button of the other two holders.
     */
    inner class ChoiceTextImageViewHolder(
        private val binding: ItemChoiceTextImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Choice) {
            // Text
            binding.txtChoice.text = item.text
            // Applied before the style changes below, which then keep this family and set only
            // bold or normal.
            typeface?.let { binding.txtChoice.typeface = it }
            // Image
            binding.imgAsset.loadWithGlideOriginalSize(item.assets?.imageAsset?.hdpi)
            // Card sizing
            when (this@QuestionChoicesAdapter.source) {
                ChoicesAdapterSource.QUESTION_RESULT -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 165.convertDpToPx()
                        height = 124.convertDpToPx()
                    }
                }
                ChoicesAdapterSource.QUESTION -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 150.convertDpToPx()
                        height = 112.convertDpToPx()
                    }
                }
                ChoicesAdapterSource.QUIZ_RESULT -> {
                    binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                        width = 108.convertDpToPx()
                        height = 81.convertDpToPx()
                    }
                }
                else -> {
                }
            }
            if (item.isSubmitted == true) {
                if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUESTION) {
                    binding.cardContainer.strokeColor = Color.parseColor("#2CADF8")
                    binding.cardContainer.setCardBackgroundColor(Color.parseColor("#DDF2FF"))
                    binding.txtChoice.setTextColor(Color.parseColor("#2CADF8"))
                    // Every styled branch sets color, background and weight explicitly, so a
                    // recycled view does not keep the previous row's look.
                    binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
                } else if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                    binding.cardContainer.strokeColor = Color.parseColor("#EB5757")
                    binding.cardContainer.setCardBackgroundColor(Color.parseColor("#FFD3D3"))
                    binding.txtChoice.setTextColor(Color.parseColor("#EB5757"))
                    binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
                }
            } else {
                binding.cardContainer.strokeColor = Color.parseColor("#79777A")
                binding.cardContainer.setCardBackgroundColor(Color.parseColor("#ffffff"))
                binding.txtChoice.setTextColor(Color.parseColor("#79777A"))
                binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.NORMAL)
            }
            // As with image cards, the correct-answer styling overrides the picked styling when
            // both apply.
            if (item.isCorrect == true && this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                binding.cardContainer.strokeColor = Color.parseColor("#6FCF97")
                binding.cardContainer.setCardBackgroundColor(Color.parseColor("#DAFFE9"))
                binding.txtChoice.setTextColor(Color.parseColor("#6FCF97"))
                binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
            }
            // Audio
            binding.imgPlay.ifTrueThenVisibleElseGone(item.audio.isNullOrEmpty().not())
            // The play button is shown only when the choice has audio, and its icon follows
            // isPlaying.
            binding.imgPlay.setImageResource(if (item.isPlaying == true) R.drawable.ic_quiz_pause else R.drawable.ic_quiz_play)
            binding.imgPlay.setOnClickListener {
                // Other choices are marked as stopped, then the caller is told which choice was
                // tapped, then this choice's flag is flipped. The caller therefore sees the
                // playing state from before the tap.
                data.filter { it.id != item.id }.forEach { it.isPlaying = false }
                playButtonClickListener(item)
                item.isPlaying = !item.isPlaying
                // The whole list is redrawn so that every row's play or pause icon matches the
                // updated flags.
                this@QuestionChoicesAdapter.notifyDataSetChanged()
            }
            binding.root.setOnClickListener { handleChoiceClick(adapterPosition) }
        }
    }

    /**
     * Same colors, audio button and click handling as the text-and-image card, but with no image
     * and no card resizing.
     */
    inner class ChoiceTextOnlyViewHolder(
        private val binding: ItemChoiceTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: Choice) {
            // Text
            binding.txtChoice.text = item.text
            typeface?.let { binding.txtChoice.typeface = it }
            // Colors
            if (item.isSubmitted == true) {
                if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUESTION) {
                    binding.cardContainer.strokeColor = Color.parseColor("#2CADF8")
                    binding.cardContainer.setCardBackgroundColor(Color.parseColor("#DDF2FF"))
                    binding.txtChoice.setTextColor(Color.parseColor("#2CADF8"))
                    binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
                } else if (this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                    binding.cardContainer.strokeColor = Color.parseColor("#EB5757")
                    binding.cardContainer.setCardBackgroundColor(Color.parseColor("#FFD3D3"))
                    binding.txtChoice.setTextColor(Color.parseColor("#EB5757"))
                    binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
                }
            } else {
                binding.cardContainer.strokeColor = Color.parseColor("#79777A")
                binding.cardContainer.setCardBackgroundColor(Color.parseColor("#ffffff"))
                binding.txtChoice.setTextColor(Color.parseColor("#79777A"))
                binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.NORMAL)
            }
            if (item.isCorrect == true && this@QuestionChoicesAdapter.source == ChoicesAdapterSource.QUIZ_RESULT) {
                binding.cardContainer.strokeColor = Color.parseColor("#6FCF97")
                binding.cardContainer.setCardBackgroundColor(Color.parseColor("#DAFFE9"))
                binding.txtChoice.setTextColor(Color.parseColor("#6FCF97"))
                binding.txtChoice.setTypeface(binding.txtChoice.typeface, Typeface.BOLD)
            }
            // Audio
            binding.imgPlay.ifTrueThenVisibleElseGone(item.audio.isNullOrEmpty().not())
            binding.imgPlay.setImageResource(if (item.isPlaying == true) R.drawable.ic_quiz_pause else R.drawable.ic_quiz_play)
            binding.imgPlay.setOnClickListener {
                data.filter { it.id != item.id }.forEach { it.isPlaying = false }
                playButtonClickListener(item)
                item.isPlaying = !item.isPlaying
                this@QuestionChoicesAdapter.notifyDataSetChanged()
            }
            binding.root.setOnClickListener { handleChoiceClick(adapterPosition) }
        }
    }

    /**
     * Used for choices with neither text nor an hdpi image; onBindViewHolder binds nothing to it.
     */
    inner class EmptyLayoutViewHolder(binding: ItemEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only QUESTION accepts selection clicks; QUESTION_RESULT and QUIZ_RESULT display choices
     * without changing them.
     */
    enum class ChoicesAdapterSource {
        QUESTION,
        QUESTION_RESULT,
        QUIZ_RESULT
    }

    /**
     * The font is used at bind time only and no redraw is triggered, so rows already on screen
     * keep their old font until they are bound again.
     */
    fun setFont(typeface: Typeface?) {
        this.typeface = typeface
    }
}
