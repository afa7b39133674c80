/*
 * Second login step, where the user enters the five-digit verification code sent by SMS or phone
 * call. onCreate sets the view-model factory and builds a Google API client. When that client
 * connects, SMS Retriever starts and a receiver is registered that writes the received code into
 * the input field. A text watcher sends the code to the view model once five numeric digits are
 * present, and LiveData observers route to the invite-code step, child selection or login
 * completion. The flags isFive, timerToggle, isCallSelected and isAnimating carry state between
 * the watcher, the resend dialog, the countdown and the panel-swap animation.
 */
package com.tallenex.digitoon.presentation.login

import android.animation.Animator
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.tallenex.androidcustomkeyboard.KeyboardListener
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.LoginPreference
import com.tallenex.digitoon.databinding.FragmentLoginStepTwoBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.util.Logger
import com.tallenex.digitoon.util.SMSBroadcastReceiver
import com.tallenex.digitoon.util.SoftKeyboardHelper
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.AHelpEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.StringHelper
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import com.tallenex.digitoon.util.helper.convertToPersianNumbers
import com.tallenex.digitoon.util.helper.setUserInSentry

class LoginStep2Fragment :
    BaseFragment<LoginViewModel, FragmentLoginStepTwoBinding>(),
    SMSBroadcastReceiver.SmsReceiveListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    private val TAG = "LoginStepTwoFragment"
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Lazy, so the receiver object is created on first access, whether that access registers it or
     * unregisters it.
     */
    private val smsBroadcastReceiver by lazy { SMSBroadcastReceiver(this) }
    lateinit var callback: LoginCallback //reports the login result to the host
    lateinit var navigator: LoginNavigator //this simply change fragments
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * True while the resend countdown runs; setupClickListener ignores taps on the resend label
     * while it is set.
     */
    private var timerToggle = false
    /**
     * Set by the resend dialog and passed as the last argument of stepTwoLogin, so verification
     * knows whether the code was requested by call.
     */
    var isCallSelected = false

    var actions: AlertDialog? = null
    /**
     * Stops the same five-digit entry from being submitted twice; it resets whenever the text
     * length is not five.
     */
    private var isFive = false
    /**
     * Blocks swapView while a swap animation runs; the keyboard container's end listener clears
     * it.
     */
    internal var isAnimating = false

    /**
     * Resend kinds reported to FirebaseEvent.resendVerificationCodeEvent.
     */
    companion object {
        private const val RESEND_TYPE_SMS = 1
        private const val RESEND_TYPE_CALL = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyboardHelper.hideSoftKeyboard(this)
        // The factory is set here, in onCreate, ahead of onViewCreated, where viewModel is first
        // read.
        initData()
        // Connecting the client leads to onConnected, which is where SMS listening begins.
        initGoogleApi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        setupKeyboard()
        setupClickListener()

        // When a user id arrives, it is sent to the analytics and help SDKs, and to Sentry
        // together with the phone number and token.
        viewModel.userId.observe(viewLifecycleOwner, Observer {
            it?.let { userId ->

                FirebaseEvent.with(context).setUserId(userId.toString())
                AHelpEvent.setUserId(userId.toString())
                val userphone = viewModel.getMobileNumber()
                val repository = viewModel.userRepository
                setUserInSentry(userId, userphone, repository?.token)
            }
        })
        viewModel.loginStep2ResponseMsg.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                // "success" and "isParent" both log the login and stop SMS listening;
                // "WRONG_VERIFICATION_CODE" gets its own toast, and any other message gets a
                // generic failure toast.
                when (message) {
                    "success" -> {
                        setLoginEvent()
                        // Resetting STEP means the next visit to this step starts a fresh
                        // countdown, because setupLayout only starts the timer when STEP is not
                        // STEP_2.
                        activity?.getAppPref()?.loginPreference?.putValue("STEP", LoginPreference.DEFAULT_STEP)
                        unRegisterSmsReceiver()
                        // A first login goes to the invite-code step. Otherwise the age limits are
                        // fetched, and the ageLimit observer below finishes the login.
                        if (context?.getAppPref()?.loginPreference?.getValue("IS_FIRST_LOGIN", false) == true) {
                            gotToInviteCodeStep()
                        } else{
                            viewModel.getAgeLimits()
                        }

                    }
                    "isParent" -> {
                        setLoginEvent()
                        unRegisterSmsReceiver()
                        navigator.popLoginFragmentFromBackStack()
                        navigator.goToSelectChild()
                    }
                    "WRONG_VERIFICATION_CODE" -> {
                        showToast(getString(R.string.wrong_code))
                    }
                    else -> {
                        showToast(getString(R.string.verification_failed_fa))
                    }
                }
            }
        })
        // Stores the age limit under KEY_AGE_LIMIT, then closes the login fragments and reports
        // success to the host.
        viewModel.ageLimit.observe(viewLifecycleOwner, Observer { stepSix ->
            stepSix?.let {
                context?.getAppPref()?.parentControlPreference?.putValue("KEY_AGE_LIMIT", it)
                showToast(getString(R.string.wellcome_to_digitoon))
                navigator.popLoginFragmentFromBackStack()
                callback.loginSuccess()
            }
        })
    }

    private fun gotToInviteCodeStep() {
        navigator.popLoginFragmentFromBackStack()
        navigator.goToInvitationCode()
    }

    override fun onPause() {
        super.onPause()
        // The client was built with enableAutoManage on the activity, so it is released from
        // auto-management before it is disconnected.
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            mGoogleApiClient!!.stopAutoManage(requireActivity())
            mGoogleApiClient!!.disconnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from writing to the binding after destroy.
        resendTimer?.cancel()
        unRegisterSmsReceiver()
    }

    override fun onSmsReceived(otp: String) {
        // The receiver can deliver after the fragment is detached, so the binding is not touched
        // then.
        if (!isAdded) return
        Logger.appLog("onSmsReceived: unRegister", 5)
        // setText fires the text watcher, which converts the digits back to English and verifies
        // the code once it is five long.
        binding?.verificationCodeEtLoginStepTwo?.setText(otp.convertToPersianNumbers())
    }

    /**
     * A timeout needs no action; the user can still type the code or request a resend.
     */
    override fun onSmsReceiveTimeOut() {}

    override fun onConnected(bundle: Bundle?) {
        Log.d(TAG, "onConnected() called with: bundle = [$bundle]")
        // Starts the retriever before registering the receiver that catches its SMS_RETRIEVED
        // broadcast.
        startSMSListener()
        registerSmsReceiver()
    }

    private fun registerSmsReceiver() {
        val smsRetrieverFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        context ?: return
        // SEND_PERMISSION limits senders to holders of that permission, and the receiver is
        // exported because Play services sends the broadcast from outside the app.
        ContextCompat.registerReceiver(
            context!!,
            smsBroadcastReceiver,
            smsRetrieverFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Called from the success path, the parent path and onDestroy. Unregistering a receiver that
     * is not registered throws, so the exception is caught and only logged.
     */
    private fun unRegisterSmsReceiver() {
        context?.let {
            try {
                it.unregisterReceiver(smsBroadcastReceiver)
            } catch (e: Exception) {
                Log.d(TAG, "unRegisterSmsReceiver error: ${e.message}")
            }
        }
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    /**
     * Without a connection, onConnected never runs, so there is no auto-fill; manual entry and the
     * custom keyboard still work.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    private fun initData() {
        setViewModelFactory(
                LoginFactory(
                        Injection.provideLoginRepository(),
                        Injection.provideUserRepository()
                )
        )
    }

    private fun initGoogleApi() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this.requireContext())
        // Without Play services no client is built, and the SMS Retriever path never starts.
        if (result != ConnectionResult.SUCCESS) {
            return
        }
        if (mGoogleApiClient == null || mGoogleApiClient == null || mGoogleApiClient!!.isConnected) {
            // enableAutoManage ties the connection to the activity's lifecycle. A build exception
            // is printed and leaves mGoogleApiClient unchanged.
            try {
                mGoogleApiClient = GoogleApiClient.Builder(requireContext())
                    .addConnectionCallbacks(this)
                    .enableAutoManage(requireActivity(), this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupLayout() {
        binding?.viewModel = viewModel
        binding?.let {
            it.toolbarLoginStepTwo.setNavigationIcon(R.drawable.ic_right_arrow)
            it.toolbarLoginStepTwo.setNavigationOnClickListener { callback.cancelLogin() }

            it.feedbackBtn.setOnClickListener {
                navigator.goToFeedback()
            }

            it.supportBtn.setOnClickListener {
                goToSupport()
            }
            // The mobile number is shown in Persian digits inside the prompt.
            it.numberTvLoginStepTwo.text = stringGenerator(
                it.viewModel?.getMobileNumber()?.convertToPersianNumbers().orEmpty()
            )

            it.imgBack.setOnClickListener {
                navigator.popLoginFragmentFromBackStack()
                navigator.goToLoginStep1()
            }

        }
        // The stored STEP tells a first arrival (start the countdown) apart from a return to this
        // step (show the resend label at once, with timerToggle false). STEP_2 is then saved.
        activity?.getAppPref()?.loginPreference?.let { pref ->
            if ((pref.getValue("STEP", LoginPreference.DEFAULT_STEP) as Int) != LoginPreference.STEP_2) {
                startTimer()
            } else {
                binding?.resendTimerLoginStepTwo?.textSize = 12F
                timerToggle = false
                binding?.resendTimerLoginStepTwo?.text = "ارسال مجدد"
            }
            pref.putValue("STEP", LoginPreference.STEP_2)
            // directionChanged swaps the info and keyboard panels and flips KEYBOARD_STATE;
            // textChanged copies the keyboard's string into the code field, which fires the
            // watcher.
            binding?.loginStepTwoKeyboard?.initCustomKeyboard(object : KeyboardListener {
                override fun directionChanged() {
                    swapView()
                    if (pref.getValue("KEYBOARD_STATE", false) as Boolean) {
                        pref.putValue("KEYBOARD_STATE", false)
                    } else {
                        pref.putValue("KEYBOARD_STATE", true)
                    }
                }

                override fun textChanged(string: String) {
                    binding?.verificationCodeEtLoginStepTwo?.setText(string)
                }
            })
        }
    }

    private fun setupKeyboard() {
        binding?.verificationCodeEtLoginStepTwo?.requestFocus()
        // The field keeps focus while the system keypad stays hidden, so input comes only from the
        // custom keyboard or SMS auto-fill.
        binding?.verificationCodeEtLoginStepTwo?.let { hideKeypad(it) }
        var code: String? = null
        binding?.verificationCodeEtLoginStepTwo?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Example: "۱۲۳۴۵" becomes "12345". It is numeric and has length 5, so with isFive
                // false the flag is set and verifySmsCode("12345") runs. Another change at length
                // 5 returns early; deleting one digit (length 4) clears isFive.
                code = s.toString().convertToEnglishNumbers()
                val input = code ?: return
                // Non-numeric text returns before isFive is touched.
                if (!StringHelper.isNumeric(input)) return
                // The length is taken from the raw text, not from the converted string.
                if (s.length == 5) {
                    if (isFive) return
                    isFive = true
                    verifySmsCode(input)
                } else {
                    isFive = false
                }
            }
        })
    }

    private fun setupClickListener() {
        // Taps are ignored while the countdown runs; after onFinish they open the resend dialog.
        binding?.resendTimerLoginStepTwo?.setOnClickListener {
            if (!timerToggle) {
                showResendDialog()
            }
        }
        binding?.changeNumberLoginStepTwo?.setOnClickListener {
            navigator.popLoginFragmentFromBackStack()
            navigator.goToLoginStep1()
        }
    }

    private fun showResendDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val items = arrayOf<CharSequence>(
            getString(R.string.send_sms_again),
            getString(R.string.send_code_by_call)
        )
        // Item 0 resends the code by SMS, and item 1 requests a phone call; both restart the
        // countdown.
        builder.setItems(items) { _, which ->
            when (which) {

                0 -> {
                    FirebaseEvent.with(requireContext())
                        .resendVerificationCodeEvent(RESEND_TYPE_SMS)
                    // resend is true and callUser is false for SMS.
                    viewModel.stepOneLogin(
                        viewModel.getMobileNumber(),
                        viewModel.getDeviceId(),
                        resend = true,
                        callUser = false
                    )
                    showToast(getString(R.string.activation_code_resent))
                    startTimer()
                    isCallSelected = false
                }

                1 -> {
                    FirebaseEvent.with(requireContext())
                        .resendVerificationCodeEvent(RESEND_TYPE_CALL)
                    // The flags are reversed for a call, and isCallSelected becomes true, so the
                    // next verification is marked as a call code.
                    viewModel.stepOneLogin(
                        viewModel.getMobileNumber(),
                        viewModel.getDeviceId(),
                        resend = false,
                        callUser = true
                    )
                    showToast(getString(R.string.we_will_call_you_in_minutes))
                    startTimer()
                    isCallSelected = true
                }
            }
        }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Starts the one-minute countdown after which the code can be resent.
     */
    private fun startTimer() {
        binding?.let {
            timerToggle = true
            // This label shows until the timer's ticks replace it.
            it.resendTimerLoginStepTwo.text = currentTime(90000)
            it.resendTimerLoginStepTwo.textSize = 20F

            // Runs for 60 s with a tick every second. onFinish shrinks the label back to 12 sp,
            // clears timerToggle and shows the resend text.
            resendTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    it.resendTimerLoginStepTwo.text = currentTime(millisUntilFinished)
                }

                override fun onFinish() {
                    it.resendTimerLoginStepTwo.textSize = 12F
                    timerToggle = false
                    it.resendTimerLoginStepTwo.text = "ارسال مجدد"
                }
            }.start()
        }
    }

    private fun currentTime(timeInMilliSec: Long): String {
        return StringHelper.convertToTime(timeInMilliSec)
    }

    private fun stringGenerator(mobileNumber: String): String {
        // The prompt asks for the 5-digit code sent to the given number.
        return "کد 5 رقمی ارسال شده برای $mobileNumber رو وارد کن."
    }

    private fun startSMSListener() {
        context ?: return
        // Success and failure are only logged; on failure no SMS is auto-filled.
        val task: Task<Void> = SmsRetriever.getClient(context!!).startSmsRetriever()
        task.addOnSuccessListener {
            Logger.appLog("SMS Retriever starts ")
        }
        task.addOnFailureListener { e ->
            Logger.appLog("onFailure: on start sms receiver [$e]", 5)
        }
    }

    private fun verifySmsCode(smsCode: String) {
        // The watcher only calls this for five numeric digits, so toInt stays within 0..99999.
        viewModel.stepTwoLogin(
            viewModel.getMobileNumber(),
            viewModel.getDeviceId(),
            smsCode.toInt(),
            "",
            isCallSelected
        )
    }

    /**
     * Records a mobile-method login in Firebase, and the phone number plus a login event in the
     * help SDK.
     */
    private fun setLoginEvent() {
        FirebaseEvent.with(context)
            .login("MOBILE")
        AHelpEvent.setUserPhone(viewModel.getMobileNumber())
        AHelpEvent.sendAHelpEvent(
            this.javaClass.name,
            "login",
            "MOBILE LOGIN",
            "MOBILE LOGIN",
            0
        )
    }

    private fun swapView() {
        // Re-entry during an animation is ignored until onAnimationEnd clears the flag.
        if (isAnimating) return
        isAnimating = true
        if (view != null) {
            val infoContainer = requireView().findViewById<View>(R.id.info_container_login_step_two)
            val keyboardContainer = requireView().findViewById<View>(R.id.keyboard_container_login_step_two)
            val midLine = requireView().findViewById<View>(R.id.guide_vertical_65)
            val vertLine = requireView().findViewById<View>(R.id.guide_vertical_35)
            val infoX = getRelativeX(infoContainer)
            val keyboardX: Float = getRelativeX(keyboardContainer)
            val midLineX = getRelativeX(midLine)
            val vertLineX = getRelativeX(vertLine)
            // Example: infoX 0, keyboardX 400, midLineX 650. Info moves by +650 and the keyboard
            // by -400, onto info's old x. In the other branch, info moves onto the keyboard's x
            // and the keyboard moves to vertLineX.
            if (infoX < keyboardX) {
                infoContainer.animate().xBy(midLineX - infoX).yBy(0f).duration = 300
                keyboardContainer.animate().xBy(infoX - keyboardX).yBy(0f).duration = 300
            } else {
                infoContainer.animate().xBy(keyboardX - infoX).yBy(0f).duration = 300
                keyboardContainer.animate().xBy(vertLineX - keyboardX).yBy(0f).duration = 300
            }
            // Only the keyboard container's animation clears isAnimating; both animations use the
            // same 300 ms duration.
            keyboardContainer.animate().setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun getRelativeX(myView: View): Float {
        // Adds x up the parent chain until the parent is the root view. Example: a view at x 10 in
        // a parent at x 100 whose parent is the root gives 110.
        return if (myView.parent === myView.rootView) myView.x else myView.x + getRelativeX(myView.parent as View)
    }

    private fun getRelativeY(myView: View): Float {
        // Same as getRelativeX, for y.
        return if (myView.parent === myView.rootView) myView.y else myView.y + getRelativeY(myView.parent as View)
    }

    override fun onStart() {
        // Hidden again at start and resume, since the field keeps focus and the custom keyboard
        // replaces the system one.
        SoftKeyboardHelper.hideSoftKeyboard(this)
        super.onStart()
    }

    override fun onResume() {
        SoftKeyboardHelper.hideSoftKeyboard(this)
        super.onResume()
    }
}
