/*
 * Shows a centered dialog built from a `Message` passed in the fragment arguments. Use
 * `newInstance` so the arguments carry the message under the "message" key. The dialog fills in
 * the title, the optional body and the optional image, then lists the message's boxes in a
 * RecyclerView. Picking a box flags the dialog as confirmed, calls `onConfirmClicked` and
 * dismisses. `onDismiss` calls `onDismissedClicked` only for closes without a confirmation, such
 * as the close icon. Both callbacks are plain properties that the caller sets after creating the
 * dialog.
 */
package com.tallenex.digitoon.util.offermanager.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogRescuePopupPortraitBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.home.HomeFactory
import com.tallenex.digitoon.presentation.home.HomeViewModel
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.offermanager.model.BoxType
import com.tallenex.digitoon.util.offermanager.model.Message
import com.tallenex.digitoon.util.offermanager.model.MessageBox

class RescuePopupDialogPortrait :
    BaseDialogFragment<HomeViewModel, DialogRescuePopupPortraitBinding>() {
    /**
     * Tells `onDismiss` whether the dialog closed through a box choice or some other way, so at
     * most one of the two callbacks fires per dismissal.
     */
    private var isConfirmed = false
    var onConfirmClicked: ((MessageBox, logs: String?) -> Unit)? = null
    var onDismissedClicked: (() -> Unit)? = null

    companion object {
        fun newInstance(
            message: Message
        ): RescuePopupDialogPortrait {
            val resultDialog = RescuePopupDialogPortrait()
            val args = Bundle()
            args.putParcelable("message", message)
            resultDialog.arguments = args
            return resultDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelFactory(
            HomeFactory(
                Injection.provideHomeRepository(),
                Injection.provideProductDetailRepository(),
                Injection.provideUserRepository()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the parcelled message are missing, nothing is filled in and the
        // dialog stays empty.
        arguments?.getParcelable<Message>("message")?.also { message ->
            binding?.also { b ->
                with(b) {
                    txtTitle.text = message.title
                    // A null or empty body hides the description view instead of leaving a blank
                    // gap, and a missing image hides the whole card the same way.
                    if (message.body.isNullOrEmpty()) {
                        txtDescription.makeGone()
                    } else {
                        txtDescription.text = message.body
                    }
                    if (message.image.isNullOrEmpty()) {
                        card.makeGone()
                    } else {
                        img.loadWithGlide(message.image!!)
                    }
                    imgClose.setOnClickListener {
                        dismiss()
                    }
                }
            }
            // The box list is built only when both `boxes` and `logs` are non-null; the `logs`
            // value itself is ignored here, because the adapter hands its own logs string to the
            // callback.
            message.boxes?.also { boxes ->
                message.logs?.also { _ ->
                    val adapter = PopupActionAdapter(boxes) { box, logs ->
                        isConfirmed = true
                        // `isConfirmed` is set on the line above, before `dismiss()`, because
                        // dismissal runs `onDismiss`, which reads the flag to suppress
                        // `onDismissedClicked`.
                        onConfirmClicked?.invoke(box, logs)
                        dismiss()
                    }

                    binding?.rv?.also { rv ->
                        rv.layoutManager = when (boxes.firstOrNull()?.boxType) {
                            BoxType.IMAGE -> GridLayoutManager(context, 2)
                            BoxType.BUTTON -> GridLayoutManager(context, 2)
                            BoxType.INPUT -> LinearLayoutManager(
                                context,
                                RecyclerView.VERTICAL,
                                false
                            )
                            else -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        }
                    }
                    binding?.rv?.adapter = adapter
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Center the dialog on screen
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isConfirmed)
            onDismissedClicked?.invoke()
    }
}
