/*
 * Drives the invitation-code login step: the user types a code and the view model verifies it, and
 * a successful verification, a skip or the back button each lead to fetching the age limit. The
 * fragment marks the login preference as STEP_4 when it is created and resets it to DEFAULT_STEP
 * once an age limit arrives. It then stores that limit, pops the login fragment and reports
 * success through callback. The two LiveData observers chain these steps, so a responseMessage
 * success triggers the age-limit request whose result ends the flow.
 */
package com.tallenex.digitoon.presentation.login.invitationCode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.LoginPreference
import com.tallenex.digitoon.databinding.FragmentInvitationCodeBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.login.LoginNavigator
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers

class InvitationCodeFragment : BaseFragment<InvitationCodeViewModel, FragmentInvitationCodeBinding>() {

    /**
     * Both must be assigned by the host before either observer fires, since the ageLimit observer
     * uses them without a check and reading a lateinit before assignment throws.
     */
    lateinit var callback: LoginCallback
    lateinit var navigator: LoginNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // Registered in onCreate so it is in place before onViewCreated reads viewModel.
        setViewModelFactory(
            InvitationCodeFactory(
                Injection.provideInviteRepository(),
                Injection.provideUserRepository()
            )
        )
        activity?.getAppPref()?.loginPreference?.putValue("STEP", LoginPreference.STEP_4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        viewModel.responseMessage.observe(viewLifecycleOwner, {
            it?.let {
                // Success is signalled by the sentinel string rather than a server message; any
                // other non-null value is error text and is shown as is, while a null message is
                // ignored.
                if (it == InvitationCodeViewModel.LOGIN_STEP_INVITE_SUCCESS) {
                    showToast(getString(R.string.invitation_code_succeeded))
                    viewModel.getAgeLimits()
                } else showToast(it)
            }
        })
        viewModel.ageLimit.observe(viewLifecycleOwner, {
            it?.let {
                // A value of 0 comes from an empty list, a failed request or a retry while logged
                // out, and it still completes the login here.
                context?.getAppPref()?.parentControlPreference?.putValue("KEY_AGE_LIMIT", it)
                activity?.getAppPref()?.loginPreference?.putValue("STEP", LoginPreference.DEFAULT_STEP)
                showToast(getString(R.string.wellcome_to_digitoon))
                navigator.popLoginFragmentFromBackStack()
                callback.loginSuccess()
            }
        })
    }

    private fun setupLayout() {
        binding?.let { binding ->
            binding.setInvitationViewModel(viewModel)
            binding.btnBack.setOnClickListener {
                viewModel.getAgeLimits()
            }
            binding.llSupport.setOnClickListener {
                goToSupport()
            }
            binding.btnSubmit.setOnClickListener {
                // Digits are converted before toInt, so the parse sees the converted string; an
                // empty code shows a toast instead of calling the server.
                val code = binding.etInvitationCode.text.toString().convertToEnglishNumbers()
                if (!code.isNullOrEmpty()) {
                    viewModel.verifyInvitationCode(code.toInt())
                } else {
                    showToast(getString(R.string.invitation_code_is_empty))
                }
            }
            binding.etInvitationCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(charSequence: Editable?) {}
                override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
                    // Enabled only when the text is exactly five characters long: typing the fifth
                    // enables submit, and a sixth disables it again.
                    manageBtn(charSequence.length == 5)
                }
            })
            binding.tvSkip.setOnClickListener {
                viewModel.getAgeLimits()
            }
        }
    }

    private fun manageBtn(isEnable: Boolean) {
        binding?.let {
            val btnSubmit = it.btnSubmit ?: return
            btnSubmit.isEnabled = isEnable
            btnSubmit.isClickable = isEnable
            if (isEnable) {
                btnSubmit.setBackgroundColor(
                    ResourcesCompat.getColor(
                        btnSubmit.resources,
                        R.color.colorPrimary,
                        null
                    )
                )
                btnSubmit.setTextColor(
                    ResourcesCompat.getColor(
                        btnSubmit.resources,
                        R.color.white,
                        null
                    )
                )
            } else {
                btnSubmit.setBackgroundColor(
                    ResourcesCompat.getColor(
                        btnSubmit.resources,
                        R.color.deactive_button,
                        null
                    )
                )
                btnSubmit.setTextColor(
                    ResourcesCompat.getColor(
                        btnSubmit.resources,
                        R.color.deactive_text_color,
                        null
                    )
                )
            }
        }
    }
}
