/*
 * Shows a centred dialog for a Message passed as a Parcelable argument, with a title, optional
 * body and image, a close icon and a list of action boxes rendered by PopupActionAdapter. Create
 * it through newInstance so the message is in its arguments; otherwise onViewCreated fills
 * nothing. Choosing an action sets isConfirmed, calls onConfirmClicked and dismisses. Any other
 * dismissal leads onDismiss to call onDismissedClicked instead. Both callbacks are public fields
 * that the host assigns, and they are read only when an action or a dismissal happens.
 */
package com.tallenex.digitoon.util.offermanager.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogRescuePopupLandscapeBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.home.HomeFactory
import com.tallenex.digitoon.presentation.home.HomeViewModel
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.offermanager.model.BoxType
import com.tallenex.digitoon.util.offermanager.model.Message
import com.tallenex.digitoon.util.offermanager.model.MessageBox

class RescuePopupDialogLandscape : BaseDialogFragment<HomeViewModel, DialogRescuePopupLandscapeBinding>(
    ) {
    companion object {
        fun newInstance(message: Message): RescuePopupDialogLandscape {
            val fragment = RescuePopupDialogLandscape()
            val bundle = Bundle()
            // The key "message" is the one onViewCreated reads back.
            bundle.putParcelable("message", message)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An action sets this before calling dismiss, so onDismiss can tell a confirmed close from a
     * plain one.
     */
    private var isConfirmed = false
    var onConfirmClicked: ((MessageBox, String) -> Unit)? = null
    var onDismissedClicked: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Supplies the factory for the HomeViewModel type parameter, built from repositories
        // obtained through Injection.
        setViewModelFactory(
            HomeFactory(
                Injection.provideHomeRepository(),
                Injection.provideProductDetailRepository(), Injection.provideUserRepository(),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<Message>("message")?.let { message ->
            binding?.apply {
                txtTitle.text = message.title
                // A null or empty body hides the description. Otherwise ScrollingMovementMethod
                // lets long text scroll inside the view.
                if (message.body.isNullOrEmpty()) {
                    txtDescription.makeGone()
                } else {
                    txtDescription.text = message.body
                    txtDescription.movementMethod = ScrollingMovementMethod()
                }
                if (message.image.isNullOrEmpty()) {
                    // Without an image, the image view's width is set to zero so it takes no
                    // horizontal space.
                    img.layoutParams.width = 0
                } else {
                    img.loadWithGlide(message.image!!)
                }
                imgClose.setOnClickListener {
                    // Closing here reaches onDismiss with isConfirmed still false, so
                    // onDismissedClicked runs.
                    this@RescuePopupDialogLandscape.dismiss()
                }
            }
            // The action list gets an adapter only when both boxes and logs are non-null.
            if (message.boxes != null && message.logs != null) {
                val actionAdapter =
                    PopupActionAdapter(message.boxes!!) { messageBox: MessageBox, value: String ->
                        isConfirmed = true
                        onConfirmClicked?.invoke(messageBox, value)
                        dismiss()
                    }

                binding?.rv?.layoutManager =
                    when(message.boxes!!.firstOrNull()?.boxType) {
                        BoxType.BUTTON -> GridLayoutManager(context, 2)
                        BoxType.INPUT -> LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        BoxType.IMAGE -> LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        else -> LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    }
                binding?.rv?.adapter = actionAdapter
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Gravity is set on resume, when the dialog window exists, to keep the dialog centred.
        dialog?.window?.setGravity(Gravity.CENTER)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only dismissals without a chosen action report through onDismissedClicked.
        if (!isConfirmed) {
            onDismissedClicked?.invoke()
        }
    }
}
