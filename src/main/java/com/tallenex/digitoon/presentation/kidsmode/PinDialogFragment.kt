/*
 * Shows a kids-mode confirmation dialog and reports the user's answer through the conFirmLock
 * callback given to the constructor. The pin button sends true, while the close button, the cancel
 * button and a cancel of the dialog send false. The view model factory is installed in onCreate,
 * and the click handlers are wired in onViewCreated once the binding exists. On every resume,
 * onResume sets the dialog's cancel rules and window size.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogPinKidsmodeBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeFactory
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel

class PinDialogFragment(
    private val conFirmLock: (setPin: Boolean) -> Unit = {},
) : BaseDialogFragment<KidsModeViewModel, DialogPinKidsmodeBinding>() {

    /**
     * The factory is set in onCreate so it exists before the view model is first requested. A copy
     * the system re-creates (rotation, process restore) has no conFirmLock, so it closes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissDialog()
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }


    // Builds KidsModeFactory from the three repositories Injection provides, passed in the order
    // that the factory's constructor takes them.
    fun initData() {
        setViewModelFactory(
            KidsModeFactory(
                Injection.provideKidsModeRepository(),
                Injection.provideUserRepository(),
                Injection.provideProductDetailRepository()
            )
        )
    }


    fun setupLayout() {
        // binding?.apply skips all wiring when the binding is null. Every button reports its
        // answer to conFirmLock first and then dismisses the dialog.
        binding?.apply {

            // close
            imgClose.setOnClickListener {
                conFirmLock.invoke(false)
                dismiss()
            }

            // cancel button
            btnCancel.setOnClickListener {
                conFirmLock.invoke(false)
                dismiss()
            }

            btnCancel.setOnClickListener {
                conFirmLock.invoke(false)
                dismiss()
            }

            pinBtn.setOnClickListener {
                conFirmLock.invoke(true)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment has no dialog, so none of the settings below are
        // applied.
        val dialog = dialog ?: return
        dialog.apply {
            // The back key cancels the dialog and so reaches onCancel, which reports false, while
            // a touch outside the dialog does nothing.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        // Fixes the window at 460 by 320 dp, converted to pixels by DpHandler.dpToPx for the
        // current context.
        dialog.window?.setLayout(
            DpHandler.dpToPx(requireContext(), 460),
            DpHandler.dpToPx(requireContext(), 320)
        )
    }

    // dismiss() from the buttons does not come through here; only a real cancel does, so every
    // closing path except the pin button reports false.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        conFirmLock.invoke(false)
    }
}
