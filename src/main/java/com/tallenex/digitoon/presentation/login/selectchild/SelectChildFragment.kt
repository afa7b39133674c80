/*
 * Runs the login step where the user picks a child profile. onCreate installs the view-model
 * factory, records STEP_3 and requests the children list. onViewCreated wires the layout and
 * observes three results in sequence. A successful child-token message triggers the age-limit
 * request, and a non-null age limit finishes login. The selectedChild field links the adapter's
 * callback to the confirm button.
 */
package com.tallenex.digitoon.presentation.login.selectchild

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.LoginPreference
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.databinding.FragmentSelectChildBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.login.LoginFactory
import com.tallenex.digitoon.presentation.login.LoginNavigator
import com.tallenex.digitoon.presentation.login.LoginViewModel
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.AHelpEvent
import com.tallenex.digitoon.util.helper.AdTraceEventHelper
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.setUserInSentry

class SelectChildFragment() : BaseFragment<LoginViewModel, FragmentSelectChildBinding>() {

    /**
     * Both are lateinit, so the host must assign them before any click or age-limit result reaches
     * them; otherwise access throws.
     */
    lateinit var navigator: LoginNavigator
    lateinit var callback: LoginCallback

    /**
     * Stays null until the adapter callback fires, and is only held in memory by this fragment
     * instance.
     */
    private var selectedChild: Child? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets viewModelFactory before the next line first touches viewModel.
        initData()
        viewModel.getUserChildrenList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()

        // For each non-null user id, tags Firebase, AHelp and Sentry, passing Sentry the mobile
        // number and token, and logs the AdTrace login event.
        viewModel.userId.observe(viewLifecycleOwner) {
            it?.let {
                FirebaseEvent.with(context).setUserId(it.toString())
                AHelpEvent.setUserId(it.toString())
                setUserInSentry(it, viewModel.getMobileNumber(), viewModel.userRepository?.token)
                AdTraceEventHelper.adTraceLoginEvent()
            }
        }

        viewModel.getChildTokenResponseMsg.observe(viewLifecycleOwner) { msg ->
            if (msg != null)
                // Only the exact string "success" counts as success. Any other non-null message is
                // shown as a toast, and null is ignored. On success, STEP is set to 1 and the
                // age-limit fetch starts, which feeds the observer below.
                if (msg == "success") {
                    viewModel.getAgeLimits()
                    activity?.getAppPref()?.loginPreference?.putValue("STEP", 1)
                } else
                    showToast(msg)
        }

        // The age limit is stored under KEY_AGE_LIMIT before the login screens are popped and
        // loginSuccess is reported.
        viewModel.ageLimit.observe(viewLifecycleOwner) {
            if (it != null) {
                context?.getAppPref()?.parentControlPreference?.putValue("KEY_AGE_LIMIT", it)
                showToast(getString(R.string.wellcome_to_digitoon))
                navigator.popLoginFragmentFromBackStack()
                callback.loginSuccess()
            }
        }
    }

    private fun setupLayout() {
        binding?.apply {
            viewModel = this@SelectChildFragment.viewModel

            toolbar.setNavigationIcon(R.drawable.ic_right_arrow)
            toolbar.setNavigationOnClickListener {
                navigator.popLoginFragmentFromBackStack()
                navigator.goToLoginStep1()
            }

            feedbackBtn.setOnClickListener {
                navigator.goToFeedback()
            }
            supportBtn.setOnClickListener {
                goToSupport()
            }

            childrenListRv.isNestedScrollingEnabled = true
            childrenListRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (childrenListRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The list starts empty, so swapData is still able to fill it.
            childrenListRv.adapter = SelectChildAdapter(
                arrayListOf(),
                object : SelectChildCallback {
                    override fun childSelected(child: Child) {
                        selectedChild = child
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                },
            )

            selectChildBtn.setOnClickListener {
                // With no child chosen, this shows a toast. Otherwise it requests a token for the
                // child's id, and the answer arrives through getChildTokenResponseMsg.
                if (selectedChild == null)
                    showToast(getString(R.string.choose_child_to_start_digitoon))
                else if (selectedChild != null) {
                    this@SelectChildFragment.viewModel.getChildToken(selectedChild!!.id)
                    FirebaseEvent.with(requireContext()).showSelectChildFragmentEvent()
                }
            }

            imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun initData() {
        viewModelFactory = LoginFactory(Injection.provideLoginRepository(), Injection.provideUserRepository())
        // Runs on every onCreate, including recreation, so STEP is reset to STEP_3 each time.
        activity?.getAppPref()?.loginPreference?.putValue("STEP", LoginPreference.STEP_3)
    }
}
