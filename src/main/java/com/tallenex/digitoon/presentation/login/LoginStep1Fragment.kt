/*
 * Runs the first login screen, where the user enters a mobile number on a custom on-screen
 * keyboard or signs in with Google. onCreate sets up the view model factory. onViewCreated wires
 * the layout, the click handlers and the privacy link, then observes view model LiveData to move
 * on to step two, child selection or login success. The Google path builds a GoogleApiClient and,
 * once it connects, starts the sign-in intent. onActivityResult hands the result to handleResult,
 * which observes the backend's reply and stores results in app preferences.
 */
package com.tallenex.digitoon.presentation.login

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.example.tallenex.androidcustomkeyboard.KeyboardListener
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.LoginPreference
import com.tallenex.digitoon.databinding.FragmentLoginStepOneBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.util.Logger
import com.tallenex.digitoon.util.SnackbarUtils
import com.tallenex.digitoon.util.SoftKeyboardHelper
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.AHelpEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import com.tallenex.digitoon.util.helper.setUserInSentry

/**
 * Hosts login step one and reports its outcome through navigator and callback, which the host
 * sets; both are null-checked at each use, so an unset one silently skips that step.
 */
class LoginStep1Fragment : BaseFragment<LoginViewModel, FragmentLoginStepOneBinding>(),
    GoogleApiClient.OnConnectionFailedListener {

    private val TAG = "LoginStep1Fragment"
    var navigator: LoginNavigator? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Holds the latest Google result so the googleLoginResponseMsg observer can read its email
     * after the backend replies.
     */
    private var googleSignInResult: GoogleSignInResult? = null
    /**
     * Records which view lifecycle already has the handleResult observers, so they are not added
     * twice for the same view.
     */
    private var googleResultOwner: LifecycleOwner? = null
    private val GOOGLE_LOGIN_REQUEST_CODE = 9001
    var callback : LoginCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onActivityResult(): LoginStep1Fragment onCreate")
        SoftKeyboardHelper.hideSoftKeyboard(this)
        // Registers the factory in onCreate, before onViewCreated first reads viewModel in this
        // class, and resets the stored STEP to its default on each creation.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onActivityResult(): LoginStep1Fragment onViewCreated")
        setupLayout()
        setupClickListeners()
        handlePrivacyPolicy()

        // Maps the step-one HTTP status to an action: 200 leaves this screen for step two, 406 and
        // 429 show their own messages, and any other code, including null, asks the user to retry.
        viewModel.loginStep1StatusCode.observe(viewLifecycleOwner, Observer {
            when {
                it == 200 -> {
                    navigator?.popLoginFragmentFromBackStack()
                    navigator?.goToLoginStep2()
                }
                it == 406 -> SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.mobile_is_not_valid)
                )
                it == 429 -> SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.throttled_error)
                )
                else ->
                    SnackbarUtils.showSnackbar(
                        view,
                            getString(R.string.please_retry)
                    )
            }
        })
        // Persists the first-login flag only when a non-null value arrives.
        viewModel.isFirstLogin.observe(viewLifecycleOwner, Observer {
            Log.d("firstttt", "observe: $it")
            it?.let {
                context?.getAppPref()?.loginPreference?.putValue(
                    "IS_FIRST_LOGIN",
                    it
                )
            }
        })

        // A non-null age limit is the last stage of a successful Google login: it is stored for
        // parental control, a welcome toast is shown, this fragment is popped and loginSuccess is
        // reported.
        viewModel.ageLimit.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "onActivityResult() age limit Observer: age is $it")
            it?.let {
                activity?.getAppPref()?.parentControlPreference?.putValue("KEY_AGE_LIMIT", it)
                showToast(getString(R.string.wellcome_to_digitoon))
                navigator?.popLoginFragmentFromBackStack()
                callback?.loginSuccess()
            }
        })
    }

    /**
     * Makes the annotated span of the terms text clickable, and only when both the privacy title
     * and link are stored; if either is empty the view keeps its layout text.
     */
    private fun handlePrivacyPolicy() {
        val privacyTitle =
            context?.getAppPref()?.loginPreference?.getValue("PRIVACY_TITLE", "") as String
        val privacyLink =
            context?.getAppPref()?.loginPreference?.getValue("PRIVACY_LINK", "") as String
        if (privacyTitle.isEmpty() || privacyLink.isEmpty())
            return
        else {
            val text = getText(R.string.term_of_service_text) as SpannedString
            val ss = SpannableString(text)
            // Reads Annotation spans from the string resource; only the first annotation whose
            // value is "terms_link" is styled, and if none matches the text is set without a
            // clickable part.
            val annotations: Array<out Annotation>? = text.getSpans(
                0, text.length,
                Annotation::class.java
            )
            // Iterate over below annotations and find and attach the ClickableSpan
            // with the corresponding id
            var foundAnno: Annotation? = null
            if (annotations != null) {
                for (annotation in annotations) {
                    if (annotation.value == "terms_link") {
                        foundAnno = annotation
                        break
                    }
                }
            }
            // Turns off the default underline; the underline comes from the separate UnderlineSpan
            // added below.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    if (privacyLink.isEmpty())
                        return
                    navigator?.goToPrivacyPolicy(privacyLink)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            // Applies four spans over the same range taken from the original text's annotation:
            // the click handler, an accent colour, an underline and a fixed blue colour.
            fun addClickAndColorAction(annotation: Annotation?) {
                ss.setSpan(clickSpan, text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    ),
                    text.getSpanStart(annotation), text.getSpanEnd(annotation), 0
                )
                ss.setSpan(UnderlineSpan(), text.getSpanStart(annotation), text.getSpanEnd(annotation), 0)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#339DFF")),
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation),
                    0
                )
            }

            foundAnno?.let { addClickAndColorAction(it) }
            binding?.let { binding ->
                binding.txtTermOfService?.let { txtTermOfService ->
                    txtTermOfService.text = ss
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    txtTermOfService.movementMethod = LinkMovementMethod.getInstance()
                    txtTermOfService.setLinkTextColor(Color.parseColor("#339DFF"))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]"
        )
        // Hides the progress bar for every result, so a cancelled or unrelated request still
        // clears it.
        viewModel.hideProgressBar()

        // A cancelled sign-in only hides the progress bar.
        if (requestCode == GOOGLE_LOGIN_REQUEST_CODE && resultCode != Activity.RESULT_CANCELED) {
            // Returns early when the intent or the parsed result is null, leaving no observers and
            // no login call.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data ?: return)
            handleResult(result ?: return)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onActivityResult(): LoginStep1Fragment onDestroy")
        // Releases the auto-managed client only while an activity is still attached; if it is
        // already gone, the client is left as it is.
        googleApiClient?.apply {
            activity?.let {
                stopAutoManage(it)
                disconnect()
            }

        }
    }

    private fun setupLayout() {
        binding?.viewModel = viewModel
        // Shows the Google button only when the settings flag is true; a missing flag defaults to
        // false and hides it.
        val isGoogleLoginActive = requireContext().getAppPref().settingsPreference.getValue("KEY_IS_GOOGLE_LOGIN_ACTIVE", false) as Boolean
        binding?.googleLoginButton?.visibility = if(!isGoogleLoginActive) View.GONE else View.VISIBLE
        binding?.apply {
            toolbarLoginStepOne.setNavigationIcon(R.drawable.ic_right_arrow)
            toolbarLoginStepOne.setNavigationOnClickListener {
                callback?.cancelLogin()
            }
            feedbackBtn.setOnClickListener {
                navigator?.goToFeedback()
            }
            supportBtn.setOnClickListener {
                goToSupport()
            }
            txtSupport.setOnClickListener {
                goToSupport()
            }
            txtSupport.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
           imgBack.setOnClickListener {
               callback?.cancelLogin()
           }
            // Keeps the system keypad off the number field, since input comes from the custom
            // keyboard.
            hideKeypad(numberEtLoginStepOne)
            disableSendPhoneNumberButton()
        }
        binding?.numberEtLoginStepOne?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changeToPhoneNumberFormat(s, this)
            }
        })

        // The custom keyboard owns the typed text and copies each change into the number field,
        // which fires the TextWatcher above.
        binding?.loginStepOneKeyboard?.initCustomKeyboard(object : KeyboardListener {
            override fun textChanged(string: String) {
                binding?.numberEtLoginStepOne?.setText(string)
            }
            // Each direction change slides the two containers and flips the stored KEYBOARD_STATE
            // boolean, so repeated changes alternate true and false.
            override fun directionChanged() {
                swapView()
                val value = activity?.getAppPref()?.loginPreference?.getValue("KEYBOARD_STATE", false) as Boolean
                if(value) {
                    activity?.getAppPref()?.loginPreference?.putValue("KEYBOARD_STATE", false)
                } else {
                    activity?.getAppPref()?.loginPreference?.putValue("KEYBOARD_STATE", true)
                }
            }
        })

        // Pre-fills the keyboard with the mobile number the view model already holds.
        binding?.loginStepOneKeyboard?.writeText(viewModel.getMobileNumber())
    }

    private fun setupClickListeners() {
        binding?.sendNumberLoginStepOne?.setOnClickListener {
            // Strips spaces and plus signs before converting the digits; for example "0912 345
            // 678" becomes "0912345678", 10 characters, which passes the check below.
            val number =
                binding?.numberEtLoginStepOne?.text.toString().replace(" ", "").replace("+", "")
                    .convertToEnglishNumbers()
            when {
                number.length < 10 -> SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.phone_length_is_not_valid)
                )
                else -> {
                    // Saves the number, then requests step one with the device id; the reply
                    // arrives through loginStep1StatusCode.
                    viewModel.addMobileToDatabase(number)
                    viewModel.stepOneLogin(number, viewModel.getDeviceId(), false, false)
                }
            }
        }
        binding?.googleLoginButton?.setOnClickListener {
            onGoogleLoginClick()
        }
    }

    override fun onConnectionFailed(p0: ConnectionResult) = TODO("not implemented")

    private fun initData() {
        val factory = LoginFactory(
            Injection.provideLoginRepository(),
            Injection.provideUserRepository()
        )
        setViewModelFactory(factory)
        activity?.getAppPref()?.loginPreference?.putValue("STEP", LoginPreference.DEFAULT_STEP)
    }

    //google login
    private fun onGoogleLoginClick() {
        if (!isPlayServicesAvailable()) {
            viewModel.hideProgressBar()
            showToast(getString(R.string.update_play_service))
            return
        }

        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build()

        // Builds a new client only when none exists or the current one is connected, releasing the
        // old one first; if a client exists but is not yet connected, the click changes nothing.
        if (googleApiClient == null || googleApiClient!!.isConnected) {
            try {
                googleApiClient?.apply {
                    stopAutoManage(requireActivity())
                    disconnect()
                }
                googleApiClient =
                    GoogleApiClient.Builder(requireActivity()).enableAutoManage(requireActivity(), this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
                googleApiClient?.registerConnectionCallbacks(object :
                    GoogleApiClient.ConnectionCallbacks {
                    // Sign-in starts only from here, after the auto-managed client connects.
                    override fun onConnected(bundle: Bundle?) {
                        Log.d(
                            TAG,
                            "onConnected() called with: bundle = [$bundle]"
                        )
                        showToast(getString(R.string.please_wait))
                        googleSignIn()
                    }

                    override fun onConnectionSuspended(i: Int) {
                        viewModel.hideProgressBar()
                        Log.d(
                            TAG,
                            "onConnectionSuspended() called with: i = [$i]"
                        )
                    }
                })
            } catch (e: Exception) {
                // Any failure while building the client is only logged and clears the progress
                // bar.
                e.printStackTrace()
                viewModel.hideProgressBar()
            }
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        return googleAPI.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
    }

    private fun googleSignIn() {
        // Returns without starting sign-in when no client is set; the result comes back to
        // onActivityResult with GOOGLE_LOGIN_REQUEST_CODE.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient ?: return)
        startActivityForResult(signInIntent, GOOGLE_LOGIN_REQUEST_CODE)
    }

    /**
     * Observers are registered once per viewLifecycleOwner and read the latest sign-in result.
     * "success" fetches age limits, and the ageLimit observer then finishes
     * the login. "isParent" goes to child selection. Any other message asks the user to retry.
     */
    private fun handleResult(result: GoogleSignInResult) {

        Log.d(TAG, "onActivityResult() >>>>>> handleResult")
        googleSignInResult = result
        // Adds the userId and response observers once per view lifecycle; a second sign-in on the
        // same view reuses them and only replaces googleSignInResult.
        if (googleResultOwner != viewLifecycleOwner) {
        googleResultOwner = viewLifecycleOwner
        viewModel.userId.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "onActivityResult() >>>>>> handleResult >>>> userId: $it")
            it?.let {
                // Passes each non-null user id to Firebase, AHelp and Sentry, together with the
                // stored mobile number and token.
                FirebaseEvent.with(context).setUserId(it.toString())
                AHelpEvent.setUserId(it.toString())
                setUserInSentry(it, viewModel.getMobileNumber(), viewModel.userRepository?.token)
            }
        })
        viewModel.googleLoginResponseMsg.observe(viewLifecycleOwner, Observer { response ->
            Log.d(TAG, "onActivityResult() >>>>>> handleResult >>>> isGoogleLoginSucceed: $response")
            when {
                response == "success" -> {
                    viewModel.getAgeLimits()
                    setLoginEvent(googleSignInResult?.signInAccount?.email ?: "")
                }
                response == "isParent" -> {
                    setLoginEvent(googleSignInResult?.signInAccount?.email ?: "")
                    navigator?.popLoginFragmentFromBackStack()
                    navigator?.goToSelectChild()
                }
                else -> showToast(getString(R.string.please_retry))
            }
        })
        }

        Log.d(TAG, "onActivityResult() >>>>>> handleResult >>>> result is success?: ${result.isSuccess}")
        // On success the id token and email are sent to the backend with the device id, and the
        // reply reaches the observers above; a failed result only shows a retry toast.
        if (result.isSuccess) {
            val account = result.signInAccount!!
            val name = account.displayName
            val email = account.email
            val photo = account.photoUrl.toString()
            val idToken = account.idToken
            Logger.appLog("profile info, handleResult: $name $email $photo")


            val deviceId = viewModel.getDeviceId()
            viewModel.googleLogin(idToken!!, deviceId, email!!)
        } else {
            showToast(getString(R.string.please_retry))
        }
    }

    /**
     * Logs a Gmail login to Firebase and AHelp and gives AHelp the account email, which is empty
     * when the result had none.
     */
    private fun setLoginEvent(email: String) {
        FirebaseEvent.with(context).login("GMAIL")
        AHelpEvent.setUserEmail(email)
        AHelpEvent.sendAHelpEvent(this.javaClass.name, "login", "gmail login", "gmail login", 0)
    }

    override fun onStart() {
        SoftKeyboardHelper.hideSoftKeyboard(this)
        super.onStart()
    }

    override fun onResume() {
        SoftKeyboardHelper.hideSoftKeyboard(this)
        super.onResume()
    }

    private fun changeToPhoneNumberFormat(s: CharSequence, textWatcher: TextWatcher) {}

    private fun disableSendPhoneNumberButton() {}

    private fun enableSendPhoneNumberButton() {}

    /**
     * Guards swapView against overlapping runs; it is cleared only when the keyboard container's
     * animation ends.
     */
    internal var isAnimating = false
    /**
     * Swaps the info and keyboard containers horizontally over 300 ms using guideline positions as
     * targets. For example, with info at x=0, keyboard at 400 and the 65% guide at 650, info moves
     * by 650 and the keyboard by -400 to 0. In the other order, info moves to the keyboard's start
     * and the keyboard moves to the 35% guide.
     */
    private fun swapView() {
        if (isAnimating) {
            return
        }

        isAnimating = true

        // Returns when the view is gone; isAnimating then stays true, so later calls also return
        // at once.
        view?: return

        val infoContainer =
            requireView().findViewById<View>(R.id.info_container_login_step_one)
        val keyboardContainer =
            requireView().findViewById<View>(R.id.keyboard_container_login_step_one)

        val endRightGuideLine = requireView().findViewById<View>(R.id.guide_vertical_65)
        val endLeftGuideLine = requireView().findViewById<View>(R.id.guide_vertical_35)

        // Positions are measured relative to the root view, so containers nested in different
        // parents are compared in one coordinate space.
        val infoContainerStartX = infoContainer.getRelativeX()
        val keyboardContainerStartX = keyboardContainer.getRelativeX()
        val endRightGuideLineStartX = endRightGuideLine.getRelativeX()
        val endLeftGuideLineStartX = endLeftGuideLine.getRelativeX()


        infoContainer.animate()
            .xBy(
                if (infoContainerStartX < keyboardContainerStartX)
                    endRightGuideLineStartX - infoContainerStartX
                else
                    keyboardContainerStartX - infoContainerStartX
            )
            .yBy(0f)
            .setDuration(300L)




        keyboardContainer.animate()
            .xBy(
                if (infoContainerStartX < keyboardContainerStartX)
                    infoContainerStartX - keyboardContainerStartX
                else
                    endLeftGuideLineStartX - keyboardContainerStartX
            )
            .yBy(0f)
            .setDuration(300L)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Reaching the end of the keyboard animation is what allows the next swap.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })


    }

    /**
     * Sums x across ancestors until the parent is the root view. For example, a view at x=10
     * inside a parent at x=20 whose parent is the root gives 30.
     */
    private fun View.getRelativeX(): Float {
        return when (this.parent) {
            this.rootView -> x
            else -> x + (this.parent as View).getRelativeX()
        }
    }

    /**
     * Same walk as getRelativeX, adding y offsets instead.
     */
    private fun View.getRelativeY(): Float {
        return when (this.parent) {
            this.rootView -> y
            else -> y + (this.parent as View).getRelativeY()
        }
    }

}
