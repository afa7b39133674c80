/*
 * Runs one browser-based payment described by a BrowserPaymentModel and handles its outcome.
 * Construction fills in a missing payment URL for the model's type, then builds a BankPayment or
 * DiscountPayment and passes it this handler. Each outcome method logs an analytics event and
 * shows a toast. When an activity is present it also sets the activity result. Success then
 * finishes the activity, while cancel and failure pop the back stack. A null activity, repository
 * or controller makes the steps that need it do nothing.
 */
package com.tallenex.digitoon.presentation.payment.browser

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Toast

import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.BrowserPaymentModel
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType.DISCOUNT_PAYMENT
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType.SADAD_PAYMENT
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType.SHAPARAK_PAYMENT
import com.tallenex.digitoon.presentation.payment.PaymentNavigatorController
import com.tallenex.digitoon.presentation.payment.browser.bank.BankPayment
import com.tallenex.digitoon.presentation.payment.browser.discount.DiscountPayment
import com.tallenex.digitoon.presentation.payment.setDiscountEvent
import com.tallenex.digitoon.presentation.payment.setSadadFailureEvent
import com.tallenex.digitoon.presentation.payment.setSadadSuccessEvent
import com.tallenex.digitoon.presentation.payment.setShaparakFailureEvent
import com.tallenex.digitoon.presentation.payment.setShaparakSuccessEvent
import com.tallenex.digitoon.util.extensions.getAppPref

class BrowserPaymentHandler(
    val model: BrowserPaymentModel,
    private val activity: Activity?,
    private val userRepository: UserRepositoryImpl?,
    private val navigatorController: PaymentNavigatorController?
) : BrowserPaymentCallback {
    private val TAG = "BrowserPaymentHandler"

    /**
     * The URL is filled before the payment object is built, so that object receives the completed
     * model.
     */
    init {
        // A non-empty URL already in the model is kept; only a null or empty one is generated.
        if (model.url.isNullOrEmpty()){
            model.url = makePaymentUrl()
        }

        // Both bank types share BankPayment; only the discount type gets its own class.
        when(model.type) {
            SADAD_PAYMENT -> BankPayment(model, this)
            SHAPARAK_PAYMENT -> BankPayment(model, this)
            DISCOUNT_PAYMENT -> DiscountPayment(model, this)
        }
    }

    override fun startBrowser(browserFragment: BrowserFragment) {
        navigatorController?.goToBrowserFragment(browserFragment)
    }

    /**
     * Only the cancel button in the inflated layout is wired. It reports a cancel for model.type
     * and then dismisses. Closing the dialog any other way triggers no callback.
     */
    override fun showExitConfirm() {
        activity?.let {
            val view = activity.layoutInflater.inflate(R.layout.bank_exit_dialog, null, false)
            val dialog = AlertDialog.Builder(activity)
                .setView(view).show()

            val cancelButton: View = view.findViewById(R.id.cancel_bank_btn)
            cancelButton.setOnClickListener {
                onPaymentCanceled(model.type)
                dialog.dismiss()
            }
        }
    }

    /**
     * Returns an empty string when there is no repository or its token is null.
     */
    override fun getToken(): String {
        return userRepository?.token ?: ""
    }

    /**
     * The success event and trial update run even without an activity. After them come the toast,
     * RESULT_OK, a start of the main activity only when model.isUserRescue is set, and finish. The
     * message is chosen by model.type, not the type argument.
     */
    override fun onPaymentSucceeded(type: BrowserPaymentType) {
        Log.d(TAG, "paymentSucceeded")
        setSuccessEvent()
        updateTrialInfoAfterPayment()
        activity?.let {
            if (model.type == DISCOUNT_PAYMENT){
                showToast(activity.getString(R.string.discount_payment_succeeded))
            }else{
                showToast(activity.getString(R.string.buy_purchase_successfully_done))
            }
            activity.setResult(Activity.RESULT_OK)
            if (model.isUserRescue)
                navigatorController?.startMainActivity(activity)

            activity.finish()
        }
    }

    /**
     * Records the same analytics as onPaymentFailed; only the toast differs. The result is set
     * before exitPayment pops the back stack.
     */
    override fun onPaymentCanceled(type: BrowserPaymentType) {
        Log.d(TAG, "paymentCanceled")
        setCancelEvent()
        activity?.let {
            showToast(activity.getString(R.string.payment_is_canceled))
            activity.setResult(Activity.RESULT_CANCELED)
        }
        exitPayment()
    }

    /**
     * A failure goes through setCancelEvent. That records failure events for the bank types and a
     * false discount event.
     */
    override fun onPaymentFailed(type: BrowserPaymentType) {
        Log.d(TAG, "paymentFailed")
        setCancelEvent()
        activity?.let {
            showToast(activity.getString(R.string.payment_failed_try_again))
            activity.setResult(Activity.RESULT_CANCELED)
        }
        exitPayment()
    }

    /**
     * The when is an exhaustive expression over the enum, so a new type will not compile until it
     * gets a URL builder.
     */
    private fun makePaymentUrl(): String {
        return when (model.type) {
            SADAD_PAYMENT -> {makeSadadkUrl()}
            SHAPARAK_PAYMENT -> {makeShaparakUrl()}
            DISCOUNT_PAYMENT -> {makeDiscountUrl()}
        }
    }
    /**
     * Appends the SKU code, a fixed numeric segment and fixed version query values. A null sku is
     * appended as the text null.
     */
    private fun makeShaparakUrl(): String {
        val shaparakAddress = StringBuilder()
        shaparakAddress.apply {
            append("https://api.payments.example/bank_payment/")
            append(model.sku?.sku)
            append("/")
            append(2)
            append("?version_name=")
            append("5.90.26-k")
            append("&version_code=")
            append(59026)
        }

        return shaparakAddress.toString()
    }

    /**
     * Same shape as makeShaparakUrl, but with the sadad path and a different fixed segment.
     */
    private fun makeSadadkUrl(): String {
        val sadadAddress = StringBuilder()
        sadadAddress.apply {
            append("https://api.payments.example/sadad-payment/")
            append(model.sku?.sku)
            append("/")
            append(16)
            append("?version_name=")
            append("5.90.26-k")
            append("&version_code=")
            append(59026)
        }

        return sadadAddress.toString()
    }

    /**
     * Takes DISCOUNT_LINK from the payment preferences and appends the mobile, e.g. "L?a=1"
     * becomes "L?a=1&mobile=M". Returns "" without an activity or preference object. With no
     * repository the template writes mobile=null.
     */
    private fun makeDiscountUrl(): String {
        val paymentPreference = activity?.getAppPref()?.paymentPreference ?: return ""
        var discountLink = paymentPreference.getValue("DISCOUNT_LINK", "") as String
        discountLink += "&mobile=${userRepository?.mobile}"
        return discountLink
    }

    /**
     * Shows a long toast, and nothing when the activity is null.
     */
    private fun showToast(msg: String) {
        activity?.run {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Passes the user's mobile, email or id with the fixed arguments 0 and 1. Does nothing without
     * a repository.
     */
    private fun updateTrialInfoAfterPayment() {
        userRepository?.run {
            updateTrialInfo(getUserMobileOrEmailOrId(), 0, 1)
        }
    }

    /**
     * Pops the top back-stack entry synchronously. It is skipped when the activity is null or
     * finishing, or when the controller or its fragmentManager is null.
     */
    private fun exitPayment() {
        Log.d(TAG, "exitBankPayment")
        activity?.let {
            if (!it.isFinishing) {
                navigatorController?.fragmentManager?.popBackStackImmediate()
            }
        }
    }

    /**
     * Bank failure events fire only for a non-null sku and pass 0. The discount event passes the
     * user id, or 0 without a repository, with false.
     */
    private fun setCancelEvent() {
        Log.d(TAG, "setCancelEvent() type = ${model.type}")
        activity?.let {
            when (model.type) {
                SADAD_PAYMENT -> {
                    model.sku?.let { skuInfo ->
                        activity.setSadadFailureEvent(skuInfo, 0)
                    }
                }
                SHAPARAK_PAYMENT -> {
                    model.sku?.let { skuInfo ->
                        activity.setShaparakFailureEvent(skuInfo, 0)
                    }
                }
                DISCOUNT_PAYMENT -> {
                    activity.setDiscountEvent(userRepository?.userId ?: 0, false)
                }
            }
        }
    }

    /**
     * Mirrors setCancelEvent. Bank events carry the sku and the token, or "" when none, and the
     * discount event passes true.
     */
    private fun setSuccessEvent() {
        Log.d(TAG, "setSuccessEvent() type = ${model.type}")
        activity?.let {
            when (model.type) {
                SADAD_PAYMENT -> {
                    model.sku?.let { skuInfo ->
                        activity.setSadadSuccessEvent(skuInfo, userRepository?.token ?: "")
                    }
                }
                SHAPARAK_PAYMENT -> {
                    model.sku?.let { skuInfo ->
                        activity.setShaparakSuccessEvent(skuInfo, userRepository?.token ?: "")
                    }
                }
                DISCOUNT_PAYMENT -> {
                    activity.setDiscountEvent(userRepository?.userId ?: 0, true)
                }
            }
        }
    }
}
