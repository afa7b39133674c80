/*
 * Shows a login prompt dialog and reports the user's choice to the supplied OnLoginClick: true for
 * the accept button, and false for the close button or a cancel. onCreate installs the
 * IntroFactory view-model factory and logs a display event. onViewCreated wires the buttons once
 * the binding exists.
 */
package com.tallenex.digitoon.util

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogLoginAttentionBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.intro.IntroFactory
import com.tallenex.digitoon.presentation.intro.IntroViewModel
import com.tallenex.digitoon.util.helper.FirebaseEvent

class LoginAttentionDialogFragment(private val onLoginClick: OnLoginClick) : BaseDialogFragment<IntroViewModel, DialogLoginAttentionBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_login_attention
    override val toolbar: Toolbar?
        get() = null
    override val progressBar: ProgressBar?
        get() = null

    interface OnLoginClick{
        fun acceptToLogin(accept: Boolean)
    }

    /**
     * The no-argument constructor lets the platform recreate the fragment. In that case the
     * callback is a no-op, so choices made after recreation are dropped.
     */
    constructor() : this(object : OnLoginClick {
        override fun acceptToLogin(accept: Boolean) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        FirebaseEvent.with(requireContext()).ShowSignupDialogEvent()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }
    
    fun initData() {
        setViewModelFactory(IntroFactory(
            Injection.provideConfigRepository(),
            Injection.provideUserRepository()
        ))
    }

    fun setupLayout(){
        binding.closeBtn.setOnClickListener {
            dismiss()
            onLoginClick.acceptToLogin(false)
        }

        binding.acceptLoginBtn.setOnClickListener {
            dismiss()
            onLoginClick.acceptToLogin(true)
        }
    }

    /**
     * dismiss() does not trigger onCancel, so each exit path reports exactly once.
     */
    override fun onCancel(dialog: DialogInterface) {
        onLoginClick.acceptToLogin(false)
    }
}
