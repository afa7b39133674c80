/*
 * Guards a screen behind either a generated multiplication question or an account password, and
 * reports the outcome through AuthenticationListener. On view creation it observes the view model.
 * A logged-in user triggers a password check, while a logged-out user gets a one-time login prompt
 * whose success re-runs that check. The hasPassword result picks the mode: false keeps only the
 * two-digit question entry, and true also wires the four-digit remote entry, whose server verdict
 * arrives on verifyPasswordResponse. A custom keyboard feeds whichever field is active, and its
 * direction toggle animates the question and keyboard panels past each other while flipping a
 * stored preference.
 */
package com.tallenex.digitoon.presentation.parentcontrol.authentication

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.databinding.FragmentAuthenticationBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.kidsmode.KidsModeActivity
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import com.tallenex.digitoon.util.helper.convertToPersianNumbers

import com.example.tallenex.androidcustomkeyboard.KeyboardListener

import java.util.Random

class AuthenticationFragment : BaseFragment<AuthenticationViewModel, FragmentAuthenticationBinding>() {

    /**
     * Product of the current question, set by makeRandomQuestion before the local watcher is
     * attached; verifyLocalPassword compares its decimal text with the entry.
     */
    private var answer: Int? = null
    /**
     * Fixed at true, so each choice in replaceView takes its first branch.
     */
    private val isDefault = true
    /**
     * Guards swapView so further direction changes are ignored until the keyboard panel's
     * animation ends.
     */
    private var isAnimating = false
    internal var isPin = false
    internal var customTitle: String? = null
    internal var listener: AuthenticationListener? = null
    /**
     * Holds the last hasPassword value; it sends keyboard text to the remote field when true and
     * to the local field when false.
     */
    private var isPassword = false
    /**
     * Becomes true only when setupRemotePinEntry runs. Until then each hasPassword emission
     * re-runs initView; afterwards neither initView nor the remote setup runs again.
     */
    private var initViewOnce: Boolean = false
    /**
     * Once the login prompt has been shown, every later login-state emission is ignored, and the
     * login callback drives the flow instead.
     */
    private var loginDialogIsOpenedOnce = false
    internal var fromKidsMode: Boolean = false
    /**
     * Filled from MainActivity in onResume when unset; under other hosts it stays null unless
     * assigned, and connection-error product links then do nothing.
     */
    var navigator: MainNavigatorController? = null

    companion object {
        fun newInstance(): AuthenticationFragment {
            return AuthenticationFragment()
        }
    }

    /**
     * Under ProductDetailActivity or KidsModeActivity the listener is left as given through
     * setListener; any other host must implement AuthenticationListener, or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Returns early when the fragment under this one is tagged "edit profile", keeping the
        // listener edit profile set; it must then come from setListener, or successes go nowhere.
        if (requireActivity().supportFragmentManager.fragments.let { it.getOrNull(it.size - 2) }?.tag == "edit profile")
            return

        if (context !is ProductDetailActivity && context !is KidsModeActivity)
            listener = context as AuthenticationListener
    }

    override fun onResume() {
        super.onResume()
        checkIfNavigatorIsNull()
    }

    private fun checkIfNavigatorIsNull() {
        if (navigator == null && activity != null && activity is MainActivity)
            navigator = (activity as MainActivity).navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts each new instance with the login prompt still allowed; the factory is built on
        // the user repository from Injection.
        loginDialogIsOpenedOnce = false
        viewModelFactory = AuthenticationFactory(Injection.provideUserRepository())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setViewModel(viewModel)
        // Kids-mode elements are hidden here, so setFromKidsMode has to be called before the view
        // is created.
        if (fromKidsMode)
            customLayoutForKidsMode()
        initViewOnce = false
        setupConnectionError()
        setupPinEntry()


        // Logged in leads to the password check; logged out shows the login prompt at most once
        // per instance.
        viewModel.isLoginObservable().observe(viewLifecycleOwner, {
            if (loginDialogIsOpenedOnce)
                return@observe
            if (it) {
                viewModel.checkIfUserHasPassword()
            } else {
                loginDialogIsOpenedOnce = true
                openLoginAttentionDialog()
            }
        })

        // The remote watcher is attached only when a password exists and has not been wired yet;
        // after that, initView returns immediately.
        viewModel.hasPassword.observe(viewLifecycleOwner, {
            isPassword = it
            initView()
            if (isPassword && !initViewOnce)
                setupRemotePinEntry()
        })

        // A success is reported only while the remote field still holds text, which is cleared
        // first along with the keyboard buffer; any other response clears both and shows the
        // wrong-answer toast.
        viewModel.verifyPasswordResponse.observe(viewLifecycleOwner, {
            if (it == "success") {
                if (binding?.remotePasswordEt?.text.toString() != "") {
                    binding?.remotePasswordEt?.setText("")
                    binding?.customKeyboardView?.deleteAllText()
                    listener?.authenticationSucceed(true)
                }

            } else {
                binding?.remotePasswordEt?.setText("")
                binding?.customKeyboardView?.deleteAllText()
                showToast(getString(R.string.wrong_answer))
            }
        })
        // Only a non-empty custom title replaces the layout's lock title.
        customTitle?.let {
            if (it.isNotEmpty()) {
                binding?.lockTitle?.text = customTitle
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The title is dropped here, so setCustomTitle must be called again before the next view
        // is created to show a custom title.
        customTitle = null
    }

    /**
     * The prompt is shown on the parent fragment manager, and the user's choice flows to
     * startLogin.
     */
    private fun openLoginAttentionDialog() {
        val dialog = LoginDialog()
        dialog.mOnLoginClick = object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
                startLogin(accept)
            }
        }
        dialog.show(parentFragmentManager, "loginDialog")
    }

    /**
     * Declining backs out of this screen. Accepting hands off to the host's login flow, where
     * success re-runs the password check and cancelling also backs out.
     */
    private fun startLogin(accept: Boolean) {
        if (!accept)
            cancelLoginProcess()
        else {
            if (activity == null) {
                // Without an activity the login cannot be hosted, so only a toast is shown.
                showToast("لطفا برای لاگین دوباره تلاش کنید")
                return
            }
            // Each host opens login in its own whole-screen container.
            (activity as BaseActivity<*, *>).startLogin(
                activity = requireActivity(),
                rootViewId = when (activity) {
                    is ProductDetailActivity -> R.id.detail_fragment_container
                    is KidsModeActivity -> R.id.fragment_kidmode_container
                    else -> R.id.main_container
                },
                object : LoginCallback {
                    override fun loginSuccess() {
                        viewModel.checkIfUserHasPassword()
                    }

                    override fun cancelLogin() {
                        cancelLoginProcess()
                    }
                })
        }
    }

    private fun cancelLoginProcess() {
        activity?.onBackPressed()
    }

    private fun setupConnectionError() {
        // Retry re-runs the password check, the same step that follows a successful login, and the
        // back button is always offered.
        ConnectionErrorHandler(activity, binding?.connectionError, object : ConnectionErrorListener {

            override fun onShowAllVideosClicked(data: List<CustomLink>) {
                navigator?.goToConnectionErrorProducts(data)
            }

            override fun onSupportBtnClick() {
                goToSupport()
            }

            override fun onRetryBtnClick() {
                viewModel.checkIfUserHasPassword()
            }

            override fun showBackButton(): Boolean {
                return true
            }
        })
    }

    /**
     * Registers the keyboard callbacks and the close button; skipped once the remote entry has
     * been wired.
     */
    private fun initView() {
        if (initViewOnce) return
        binding?.customKeyboardView?.initCustomKeyboard(
            object : KeyboardListener {
                // Swaps the panels on screen and flips the stored KEYBOARD_STATE flag: it is read
                // with a false default, then its negation is written.
                override fun directionChanged() {
                    swapView()
                    val currentState = context?.let {
                        getAppPref(it)
                    }?.loginPreference?.getValue("KEYBOARD_STATE", false)

                    if (currentState as Boolean)
                        context?.let {
                            getAppPref(it)
                        }?.loginPreference?.putValue("KEYBOARD_STATE", false)
                    else
                        context?.let {
                            getAppPref(it)
                        }?.loginPreference?.putValue("KEYBOARD_STATE", true)

                }

                // Setting a field's text fires that field's TextWatcher, which is where the length
                // checks and verification happen.
                override fun textChanged(string: String) {
                    if (isPassword) {
                        binding?.remotePasswordEt?.setText(string)
                    } else {
                        binding?.localPasswordEt?.setText(string)
                    }
                }
            }
        )

        // Pops this screen first, then reports failure to the listener with false.
        binding?.close?.setOnClickListener {
            parentFragmentManager.popBackStackImmediate()
            listener?.authenticationSucceed(false)
        }
    }

    private fun setupPinEntry() {
        setupLocalPinEntry()
    }

    /**
     * Runs on every view creation, before any password result is known, so the question entry is
     * always ready first.
     */
    private fun setupLocalPinEntry() {
        binding?.localPasswordEt?.requestFocus()
        hideKeypad(binding!!.localPasswordEt)
        // The question text passes through convertToPersianNumbers, and typed entries pass through
        // convertToEnglishNumbers before they are compared with answer.
        binding?.question?.text = makeRandomQuestion().convertToPersianNumbers()
        binding?.localPasswordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verifies as soon as two characters are present, which fits every product: 4×4=16
                // up to 9×9=81 are all two digits, so for 7×8 the check runs at "56".
                if (s != null && s.length == 2) {
                    verifyLocalPassword(s.toString().convertToEnglishNumbers())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Opens the dialog offering the parent-control app download.
        binding?.setPasswordBtn?.setOnClickListener {
            showDownloadDigitoonParentDialog()
        }
    }

    private fun setupRemotePinEntry() {
        binding?.remotePasswordEt?.requestFocus()
        binding?.remotePasswordEt?.let { hideKeypad(it) }
        binding?.remotePasswordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verification starts when four characters are present; the result comes back
                // through verifyPasswordResponse.
                if (s != null && s.length == 4) {
                    verifyRemotePassword(s.toString().convertToEnglishNumbers())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding?.forgetPasswordBtn?.setOnClickListener {
            showForgetPasswordDialog()
        }
        // Marks setup as done, so later hasPassword emissions skip both initView and this method.
        initViewOnce = true
    }

    private fun verifyLocalPassword(password: String) {
        // A right answer clears only the field before reporting success. A wrong one also clears
        // the keyboard buffer, and the same question stays because it is not regenerated.
        if (password == answer.toString()) {
            binding?.localPasswordEt?.setText("")
            listener?.authenticationSucceed(true)
        } else {
            binding?.localPasswordEt?.setText("")
            binding?.customKeyboardView?.deleteAllText()
            showToast(getString(R.string.wrong_answer))
        }
    }

    private fun verifyRemotePassword(password: String) {
        // No local check is made here; the view model sends the password, and its reply lands in
        // the verifyPasswordResponse observer.
        viewModel.verifyPassword(password)
    }

    // Builds a multiplication question with factors in 4..9 and stores its product as the answer
    private fun makeRandomQuestion(): String {
        // nextInt(6) gives 0..5, so each factor falls in 4..9; for example, draws 3 and 5 give 7 ×
        // 9 with answer 63.
        val num1 = (Random().nextInt(6) + 4)
        val num2 = (Random().nextInt(6) + 4)
        answer = num1 * num2
        return "? = $num1 × $num2"
    }

    private fun showForgetPasswordDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_forget_password, null, false)
        // The single positive button only dismisses the dialog.
        AlertDialog.Builder(context).setView(view).setPositiveButton("باشه") { dialog, which ->
            dialog.dismiss()
        }.show()
    }

    private fun showDownloadDigitoonParentDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_download_digitoon_parent_app, null, false)
        view.findViewById<View>(R.id.parent_app_download_btn)!!
            .setOnClickListener { downloadDigitoonParentControlApp() }
        val dialog =
            AlertDialog.Builder(context).setView(view)
                .show()
        // The transparent window background leaves only the inflated layout's own background
        // visible; the download button opens the link without closing the dialog.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<View>(R.id.img_close)!!.setOnClickListener { dialog.dismiss() }
    }

    private fun downloadDigitoonParentControlApp() {
        // The URL is read from the parent-control preference with an empty default. An empty value
        // stops with a toast; otherwise ACTION_VIEW hands the URL to whatever app handles it.
        val url =
            context?.let {
                getAppPref(it)
            }?.parentControlPreference?.getValue("PARENT_APP_DOWNLOAD_URL", "") as String
        if (url.isEmpty()) {
            showToast("لینک دانلود اپلیکیشن موجود نیست")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Trades the places of the question and keyboard panels by moving each by the offset to the
     * other.
     */
    private fun swapView() {
        if (isAnimating) return

        isAnimating = true

        if (view != null) {
            val questionView = requireView().findViewById<View>(R.id.question_container)!!
            val keyboardView = requireView().findViewById<View>(R.id.container_custom_keyboard_view)!!
            // Positions are measured up to the root, so panels in different parents get comparable
            // coordinates. A question at x=0 and a keyboard at x=400 give dx=400, moving the
            // question right by 400 and the keyboard left by 400.
            val x1 = getRelativeX(questionView)
            val y1 = getRelativeY(questionView)
            val x2 = getRelativeX(keyboardView)
            val y2 = getRelativeY(keyboardView)
            val dx = x2 - x1
            val dy = y2 - y1
            questionView.animate().run {
                xBy(dx)
                yBy(dy)
                duration = 300
            }

            keyboardView.animate().run {
                xBy(-dx)
                yBy(-dy)
                duration = 300
                // Only the keyboard animation clears the guard, at its end; both animations run
                // for 300 ms.
                setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        }
    }

    private fun replaceView() {
        // Rebuilds the constraints inside lock_view_parent. With isDefault true, the question
        // spans from the parent's start to the keyboard's start, and the keyboard from the
        // question's end to the parent's end.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.lockViewParent)
        constraintSet.connect(
            R.id.question_container,
            ConstraintSet.END,
            if (isDefault) R.id.container_custom_keyboard_view else R.id.lock_view_parent,
            if (isDefault) ConstraintSet.START else ConstraintSet.END,
            0
        )
        constraintSet.connect(
            R.id.question_container,
            ConstraintSet.START,
            if (isDefault) R.id.lock_view_parent else R.id.container_custom_keyboard_view,
            if (isDefault) ConstraintSet.START else ConstraintSet.END,
            0
        )

        constraintSet.connect(
            R.id.container_custom_keyboard_view,
            ConstraintSet.END,
            if (isDefault) R.id.lock_view_parent else R.id.question_container,
            if (isDefault) ConstraintSet.END else ConstraintSet.START,
            0
        )
        constraintSet.connect(
            R.id.container_custom_keyboard_view,
            ConstraintSet.START,
            if (isDefault) R.id.question_container else R.id.lock_view_parent,
            if (isDefault) ConstraintSet.END else ConstraintSet.START,
            0
        )
        constraintSet.applyTo(binding?.lockViewParent)
    }

    private fun getRelativeX(myView: View): Float {
        // Adds the view's x to each ancestor's x, stopping at the child of the root view; x=10
        // inside a parent at x=50 that sits directly under the root gives 60.
        return if (myView.parent == myView.rootView)
            myView.x
        else
            myView.x + getRelativeX(myView.parent as View)
    }

    private fun getRelativeY(myView: View): Float {
        return if (myView.parent == myView.rootView)
            myView.y
        else
            myView.y + getRelativeY(myView.parent as View)
    }

    private fun customLayoutForKidsMode() {
        // Hides the lock images and the forget-password and set-password buttons together with
        // their containers.
        binding?.lockIv?.let { makeGone(it) }
        binding?.lockIvTitle?.let { makeGone(it) }
        binding?.forgetPasswordBtn?.let { makeGone(it) }
        binding?.forgetPasswordContainer?.let { makeGone(it) }
        binding?.setPasswordBtn?.let { makeGone(it) }
        binding?.setPasswordContainer?.let { makeGone(it) }
    }

    fun setCustomTitle(customTitle: String) {
        // Read in onViewCreated, so it must be set before the view is created.
        this.customTitle = customTitle
    }

    fun setFromKidsMode(fromKidsMode: Boolean) {
        this.fromKidsMode = fromKidsMode
    }

    fun setListener(listener: AuthenticationListener) {
        // Needed by the hosts that onAttach leaves alone; it must be set before an answer is
        // checked, or the result reaches no one.
        this.listener = listener
    }

    fun setPin(isPin: Boolean) {
        this.isPin = isPin
    }

}
