/*
 * Shows a centered popup built from an offer Message: a title, an optional body and image, and one
 * button whose label comes from the message. Pressing that button passes the message's link, or an
 * empty string, to confirmClicked and then dismisses the popup. The close icon dismisses it
 * without calling confirmClicked. The layout, view model factory and binding are handed to
 * BaseDialogFragment through the overridden members and setViewModelFactory.
 */
package com.tallenex.digitoon.util.offermanager.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogRescuePopupBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.home.HomeFactory
import com.tallenex.digitoon.presentation.home.HomeViewModel
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeInvisible
import com.tallenex.digitoon.util.offermanager.model.Message

/**
 * Both parameters have defaults, so an instance built with no arguments shows an empty Message and
 * its button callback does nothing.
 */
class RescuePopupDialog(
    private val message: Message = Message(),
    private val confirmClicked: (link: String) -> Unit = {}
) : BaseDialogFragment<HomeViewModel, DialogRescuePopupBinding>() {

    override val layoutId: Int = R.layout.dialog_rescue_popup
    // The dialog gives the base class no toolbar and no progress bar.
    override val toolbar: Toolbar? = null
    override val progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system re-creates (rotation, process restore) has no message or callback,
        // so it closes at once.
        if (savedInstanceState != null) dismissDialog()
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

        binding.txtTitle.text = message.title

        if (message.body.isNullOrEmpty())
            // Gone takes the empty description out of the layout, while a missing image below is
            // only made invisible and keeps its space.
            binding.txtDescription.makeGone()
        else
            binding.txtDescription.text = message.body

        if (message.image != null)
            binding.img.loadWithGlide(message.image!!)
        else
            binding.img.makeInvisible()

        binding.btnOk.text = message.buttonText
        binding.btnOk.setOnClickListener {
            // The link is passed on before dismissing, so the callback runs while the dialog is
            // still attached.
            confirmClicked(message.link ?: "")
            dismiss()
        }
        binding.imgClose.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Gravity is set again on every resume, when the dialog's window exists.
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
