/*
 * Collects an SMS verification code for an operator payment, sends it to PaymentViewModel, and
 * closes the activity once the purchase is confirmed. onCreate reads the payment body from the
 * arguments and sets the view model factory, and onViewCreated binds the views and observers. A
 * verify click stores the entered code in the body, copies the body into a step-two request and
 * calls mixVerifyPhone. A successful login then triggers a subscription check, whose result
 * reaches userActiveSubObserverLogic. The toggle flag ties the resend button to the countdown
 * timer.
 */
package com.tallenex.digitoon.presentation.payment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomBodyMix
import com.tallenex.digitoon.data.model.MixLoginStepOneBody
import com.tallenex.digitoon.data.model.MixLoginStepTwoBody
import com.tallenex.digitoon.databinding.FragmentMciOtpCodeBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.util.helper.StringHelper
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import com.tallenex.digitoon.util.helper.convertToPersianNumbers

class MciOtpCodeFragment : BaseFragment<PaymentViewModel, FragmentMciOtpCodeBinding>() {

    private val TAG = "MciOtpCodeFragment"

    /**
     * True while a countdown runs. Resend clicks and setViewBinding start a timer only when it is
     * false, and the timer's onFinish clears it.
     */
    private var toggle: Boolean = false

    private var resendTimer: CountDownTimer? = null

    /**
     * Read from the arguments in initData. It is also changed here: setVerificationCode writes
     * pinCode into it before setApiBody copies it.
     */
    private var body: CustomBodyMix? = null

    override fun getLayoutId(): Int = R.layout.fragment_mci_otp_code

    private var title: String = TAG

    override fun getTitle(): String = title

    override fun setTitle(title: String) {
        this.title = title
    }

    private var menuId: Int = 0

    override fun getMenuId(): Int = menuId

    override fun setMenuId(menuId: Int) {
        this.menuId = menuId
    }

    private var toolbar: Toolbar? = null

    override fun getToolbar(): Toolbar? = toolbar

    private var progressBar: ProgressBar? = null

    override fun getProgressBar(): ProgressBar? = progressBar

    var navigator: PaymentNavigatorController? = null

    /**
     * When true, paymentSucceed starts the main activity before finishing this one.
     */
    private var comesFormUserRescue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewBinding()

        // Null values are ignored, and false does nothing. Only true leads to the
        // active-subscription request.
        viewModel.loginSuccessful.observe(viewLifecycleOwner, Observer { loginSuccess ->
            loginSuccess ?: return@Observer
            if (loginSuccess) {
                viewModel.getUserActiveSub()
            }
        })

        // Every error value shows the same generic failure toast, whatever its content.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "onFail: observe$it")
            showToast(getString(R.string.verification_failed_fa))
        })
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        hideKeypad(binding.verifyCodeEt)
        activity?.let {
            it.hideSoftKeyboard()
        }
        super.onDestroy()
    }

    /**
     * An active subscription reports the event and completes the payment. Otherwise the user is
     * asked to log in with the operator's number and is sent back.
     */
    override fun userActiveSubObserverLogic(hasActiveSub: Boolean) {
        super.userActiveSubObserverLogic(hasActiveSub)
        when {
            hasActiveSub -> {
                mciEvent()
                paymentSucceed()
            }
            else -> {
                showToast("لطفا با شماره موبایل همراه اول لاگین کنید")
                activity?.onBackPressed()
            }
        }
    }

    private fun paymentSucceed() {
        // The result is set before finish() so the calling activity receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        showToast(getString(R.string.buy_purchase_successfully_done))
        if (comesFormUserRescue) {
            navigator?.startMainActivity(activity!!)
        }
        activity?.finish()
    }

    private fun mciEvent() {
        Log.d(TAG, "mciEvent: $body")
        // The event is sent only when both body and availableSub are non-null and the fragment
        // still has a context.
        body?.availableSub?.let { sub ->
            context?.let { con -> setMciEvent(con, sub, viewModel.token) }
        }
    }

    private fun initData() {
        body = arguments?.getParcelable(BODY)
        Log.d(TAG, "initData body: $body")
        setViewModelFactory(
            PaymentFactory(
                Injection.providePaymentRepository(),
                Injection.provideStoreOperatorRepository(),
                Injection.provideUserRepository()
            )
        )
        toggle = false
        // Opened through a digitoon.tv deep link
        comesFormUserRescue =
            activity?.intent?.data != null && activity?.intent?.data?.host == "digitoon.tv"
    }


    private fun setViewBinding() {
        binding.viewModel = viewModel
        binding.operatorVerifyTxt.text = makeText()
        // Falls back to the default agreement string when the body has no extra data.
        binding.mciAgreement.text = body?.mciExtraData?.agreementText ?: getString(R.string.agree)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_right_arrow)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        binding.feedbackBtn.setOnClickListener {
            navigator?.goToFeedbackFragment()
        }

        binding.supportBtn.setOnClickListener {
            goToSupport()
        }

        binding.mciAgreement.setOnClickListener {
            navigator?.goToAgreementFragment(
                body?.mciExtraData?.agreementLink ?: getString(R.string.arguments_url)
            )
        }

        binding.resendSmsButton.setOnClickListener { resendButtonOnClick() }
        binding.verificationCodeButton.setOnClickListener { startVerifyCode() }
        if (!toggle) {
            startTimer()
        }
    }

    /**
     * Replaces every '#' in the description with the phone number in Persian digits. For example,
     * "sent to #" becomes "sent to " followed by the number. If the phone is null, '#' is simply
     * removed. If there is no description, the hard-coded sentence is used instead.
     */
    private fun makeText(): String = body?.mciExtraData?.paymentTypeDescription?.replace(
        "#",
        body?.phone?.convertToPersianNumbers() ?: ""
    ) ?: "کد فعالسازی ارسال شده به شماره ${body?.phone?.convertToPersianNumbers()} را وارد نمایید. هزینه روزانه پانصد تومان"

    /**
     * Sets toggle first so repeated clicks cannot start a second timer. The button shows a larger
     * time label until onTick replaces it with the remaining time every second.
     */
    private fun startTimer() {
        toggle = true
        binding.resendSmsButton.text = currentTime(time = 90000)
        binding.resendSmsButton.textSize = 20F
        resendTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendSmsButton.text = currentTime(millisUntilFinished)
            }

            // Restores the smaller text and re-enables resending by clearing toggle.
            override fun onFinish() {
                binding.resendSmsButton.textSize = 12F
                toggle = false
                binding.resendSmsButton.text = "ارسال مجدد"
            }
        }
        resendTimer?.start()
    }

    /**
     * Recomputed on each access: two minutes, 120000 ms.
     */
    private val time: Long
        get() = DateUtils.MINUTE_IN_MILLIS * 2

    private fun currentTime(time: Long): String {
        return StringHelper.convertToTime(time)
    }

    /**
     * Works only when no countdown is running. The cast requires body to be a MixLoginStepOneBody,
     * otherwise it throws.
     */
    private fun resendButtonOnClick() {
        if (!toggle) {
            viewModel.mixSendPhone(body as MixLoginStepOneBody, true)
            startTimer()
        }
    }

    /**
     * Nothing happens when body is null or the code field is empty.
     */
    private fun startVerifyCode() {
        if (body != null) {
            if (setVerificationCode()) {
                Log.d(
                    TAG,
                    "onClick: body.getPaymentType(): ${body?.paymentType}"
                )
                setApiBody()?.let { mixStep2 -> viewModel.mixVerifyPhone(mixStep2) }
            }
        }
    }

    /**
     * Copies the body's fields positionally into the step-two request. pinCode holds the value
     * stored by setVerificationCode, so that call must come first.
     */
    private fun setApiBody(): MixLoginStepTwoBody? {
        return body?.run {
            MixLoginStepTwoBody(
                sku,
                paymentType,
                phone,
                deviceId,
                pinCode,
                chPackageName,
                chProductId,
                chPurchaseToken,
                chItemType,
                versionName,
                versionCode
            )
        }
    }

    /**
     * An empty field shows a toast and returns false. Otherwise the text is passed through
     * convertToEnglishNumbers, stored as pinCode, and true is returned. The length and format of
     * the code are not checked.
     */
    private fun setVerificationCode(): Boolean {
        val verificationCodeStr = false
        when {
            binding.verifyCodeEt.text.isNullOrEmpty() -> {
                showToast(getString(R.string.enter_code))
            }
            else -> {
                val codeActivitySrc = binding.verifyCodeEt.text.toString()
                val pinCode = codeActivitySrc.convertToEnglishNumbers()
                Log.d(TAG, "setVerificationCode")
                body?.let { it.pinCode = pinCode }
                return true
            }
        }
        return verificationCodeStr
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            it.hideSoftKeyboard()
        }
    }

    /**
     * Hides the keyboard only when the input method is active and some view has focus, since the
     * window token comes from that view.
     */
    private fun Activity.hideSoftKeyboard() {
        val inputMethodManager =
            this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && this.currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }

    /**
     * Builds a new fragment with the body under the BODY key. The receiver instance is not used,
     * and the result is never null.
     */
    fun newInstance(body: CustomBodyMix?): MciOtpCodeFragment? {
        val bundle = Bundle()
        bundle.putParcelable(BODY, body)
        val fragment = MciOtpCodeFragment()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        /**
         * Argument key shared by newInstance and initData.
         */
        const val BODY = "body"

    }
}
