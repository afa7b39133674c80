/*
 * A dialog fragment that asks the user whether to log in and reports the choice to an optional
 * OnLoginClick listener. During onCreate it installs an IntroFactory built from the injected
 * config and user repositories and logs an analytics event, and onViewCreated then wires the close
 * and accept buttons. Each exit path (close button, accept button or cancellation) calls
 * acceptToLogin once, with true only for the accept button, since dismiss() does not trigger
 * onCancel.
 */
package com.tallenex.digitoon.util

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogLoginBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.intro.IntroFactory
import com.tallenex.digitoon.presentation.intro.IntroViewModel
import com.tallenex.digitoon.util.helper.FirebaseEvent

class LoginDialog : BaseDialogFragment<IntroViewModel, DialogLoginBinding>() {

  /**
   * Stays null unless the caller assigns it, and then every callback is skipped.
   */
  var mOnLoginClick: OnLoginClick? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initData()
    FirebaseEvent
      .with(requireContext())
        .ShowSignupDialogEvent()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupLayout()
  }

  fun initData() {
    val configRepository = Injection.provideConfigRepository()
    val userRepository = Injection.provideUserRepository()
    setViewModelFactory(IntroFactory(configRepository, userRepository))
  }

  fun setupLayout() {
    binding?.apply {
      imgClose.setOnClickListener {
        dismiss()
        mOnLoginClick?.acceptToLogin(false)
      }
      acceptLoginBtn.setOnClickListener {
        dismiss()
        mOnLoginClick?.acceptToLogin(true)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The dialog window exists by onResume, so the 350 by 260 size is applied here through
    // DpHandler.dpToPx.
    dialog?.window?.setLayout(
        DpHandler.dpToPx(requireContext(), 350),
        DpHandler.dpToPx(requireContext(), 260)
    )
  }

  override fun onCancel(dialog: DialogInterface) {
    mOnLoginClick?.acceptToLogin(false)
  }

  interface OnLoginClick {
    fun acceptToLogin(accept: Boolean)
  }
}
