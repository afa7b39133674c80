package com.tallenex.digitoon.presentation.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tallenex.digitoon.databinding.UpdateDialogBinding
import com.tallenex.digitoon.util.extensions.makeGone

/**
 * The update_dialog shown by IntroNavigatorController.showUpdateDialog. Back never closes it. A
 * forced update hides "not now" and close, and update leaves it open; an optional one closes
 * before calling the listener.
 */
class UpdateDialogFragment : DialogFragment() {

    /**
     * Not kept across recreation: a recreated dialog without a listener closes at once, and the
     * splash asks for it again.
     */
    var updateListener: UpdateListener? = null
    private var binding: UpdateDialogBinding? = null
    /**
     * Missing arguments or a missing key count as forced, the stricter case.
     */
    private val isForce: Boolean
        get() = arguments?.getBoolean(KEY_IS_FORCE, true) ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and touches outside the dialog do not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return UpdateDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a recreated dialog lacks a listener. Its buttons would do nothing, so it closes.
        if (updateListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding?.apply {
            // Without a message the layout's own text stays.
            arguments?.getString(KEY_MESSAGE)?.let { txtMessage.text = it }
            if (isForce) {
                btnNotNow.makeGone()
                imgClose.makeGone()
            }
            btnUpdate.setOnClickListener {
                // An optional update closes before the listener runs. A forced one stays open, so
                // returning to the app shows it again.
                if (!isForce) dismissAllowingStateLoss()
                updateListener?.update()
            }
            btnNotNow.setOnClickListener { notNow() }
            imgClose.setOnClickListener { notNow() }
        }
    }

    /**
     * Never goes on past a forced update, even if a hidden button gets clicked.
     */
    private fun notNow() {
        if (isForce) return
        dismissAllowingStateLoss()
        updateListener?.notNow()
    }

    override fun onDestroyView() {
        // The binding is dropped with the view, since the fragment can outlive it.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "UPDATE_DIALOG"
        private const val KEY_IS_FORCE = "is_force"
        private const val KEY_MESSAGE = "message"

        fun newInstance(isForce: Boolean, message: String?): UpdateDialogFragment =
            UpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_FORCE, isForce)
                    putString(KEY_MESSAGE, message)
                }
            }
    }
}
