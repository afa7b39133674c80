package com.tallenex.digitoon.presentation.base.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tallenex.digitoon.databinding.DialogNotificationAlertBinding

/**
 * Shows a trial notification text; closing it (button or back) reports to the callback once.
 */
class NotificationArertDialog : DialogFragment() {

    interface DialogCallback {
        fun onClose()
    }

    private var callback: DialogCallback? = null
    private var binding: DialogNotificationAlertBinding? = null

    /**
     * Not kept across recreation: a recreated dialog closes without reporting.
     */
    fun setCallback(callback: DialogCallback) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogNotificationAlertBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.dialogText?.text = arguments?.getString(KEY_CONTENT).orEmpty()
        binding?.closeBtn?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations != true) callback?.onClose()
        callback = null
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONTENT = "content"

        fun newInstance(content: String): NotificationArertDialog =
            NotificationArertDialog().apply {
                arguments = Bundle().apply { putString(KEY_CONTENT, content) }
            }
    }
}
