package com.tallenex.digitoon.presentation.productdetail.quiz

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogFragmentExitQuizBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler

/**
 * Asks before leaving the quiz, from the questions (isFromAnswerSheet false) or from the answer
 * sheet (true). Continue only closes the dialog; exit closes the quiz activity.
 */
class ExitQuizDialogFragment(
    private val isFromAnswerSheet: Boolean = false
) : BaseDialogFragment<QuizViewModel, DialogFragmentExitQuizBinding>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            DpHandler.dpToPx(requireContext(), 410),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system re-creates (rotation, process restore) does not know which screen
        // asked, so it closes at once.
        if (savedInstanceState != null) dismissDialog()
        viewModelFactory = QuizViewModelFactory(
            Injection.provideUserRepository(),
            Injection.provideQuizRepository()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.apply {
            if (isFromAnswerSheet) {
                txtTitle.text = getString(R.string.exit_answer_sheet_title)
                txtDescription.text = getString(R.string.exit_answer_sheet_description)
            } else {
                txtTitle.text = getString(R.string.exit_quiz_title)
                txtDescription.text = getString(R.string.exit_quiz_description)
            }

            btnContinue.setOnClickListener {
                dismiss()
            }

            btnExit.setOnClickListener {
                dismiss()
                requireActivity().finish()
            }
        }
    }
}
