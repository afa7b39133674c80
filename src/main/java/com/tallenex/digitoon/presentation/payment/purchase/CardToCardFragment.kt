/*
 * Collects a card-to-card transfer receipt from the user (card number parts, tracking code and pay
 * date), sends it through the activity-scoped PaymentViewModel and reports the server's answer to
 * the PaymentCallback stored by startPurchase. setupLayout seeds the selected date before the
 * observers are attached, so the server-time observer can set that calendar. A confirm tap builds
 * a CardToCardBody, which stays in a field for the analytics events fired later. The activity is
 * finished once the ViewModel marks the payment successful.
 */
package com.tallenex.digitoon.presentation.payment.purchase

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.databinding.FragmentCardToCardBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.payment.PaymentNavigator
import com.tallenex.digitoon.presentation.payment.PaymentViewModel
import com.tallenex.digitoon.presentation.payment.base.IPayment
import com.tallenex.digitoon.presentation.payment.base.PaymentCallback
import com.tallenex.digitoon.presentation.payment.base.hideKeyboard
import com.tallenex.digitoon.util.helper.FirebaseEvent
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import java.util.Calendar

class CardToCardFragment : BaseFragment<PaymentViewModel, FragmentCardToCardBinding>(), IPayment {
    var navigator: PaymentNavigator? = null

    /**
     * Scoped to the host activity, so selected SKU, date and responses are shared with the
     * activity. It throws if first read before the fragment is attached.
     */
    override val viewModel: PaymentViewModel by lazy {
        with(activity ?: throw Exception("Invalid Activity")) {
                val factory = ViewModelProvider(this)
                factory.get(PaymentViewModel::class.java)
            }
    }

    /**
     * Built on first show, so the listener's viewModel access happens only after attachment.
     */
    private val datePickerDialog: PersianDatePickerDialog by lazy { setDatePickerDialog() }

    /**
     * Holds the last body sent. The analytics events read it, and they log nothing if the user
     * never confirmed.
     */
    private var cardToCardBody: CardToCardBody? = null

    private var paymentCallback: PaymentCallback<Purchase, PaymentErrorModel>? = null

    /**
     * Copied from the last server response and passed to the analytics event.
     */
    private var isRegistered : Boolean = false

    private fun observeServerTime() {
        viewModel.serverTimeLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { time ->
                Log.d(TAG, "setupObservers: server time: $time")
                // Sets the millis on the calendar already held rather than assigning a new value,
                // so observers of cardToCardSelectedDate are not re-notified.
                viewModel.cardToCardSelectedDate.value?.apply {
                    timeInMillis = time
                }
            }
        })
    }

    private fun observeCardToCardResponse() {
        viewModel.cardToCardResponse.observe(viewLifecycleOwner, {
            it?.let { cardToCardResponse ->
                isRegistered = it.isRegistered ?: false
                showToast("${cardToCardResponse.detail}")
                // Only an explicit true reports success. False or null gives error code -1 with a
                // retry message.
                if (cardToCardResponse.isRegistered == true) {
                    paymentCallback?.onSuccess(null)
                } else {
                    paymentCallback?.onError(PaymentErrorModel(-1, R.string.please_retry))
                }
            } ?: run {
                // Reached when there is no response or no callback to notify
                showToast(getString(R.string.please_retry))
            }
        })
    }

    private fun observePaymentResponse() {
        viewModel.isPaymentSuccessful.observe(viewLifecycleOwner, {
            if (it) {
                onPaymentSuccess()
            }
        })
    }

    private fun setupLayout() {
        binding ?: return
        // A fresh calendar is stored before the observers run, so the server time has an object to
        // write into.
        viewModel.cardToCardSelectedDate.value = PersianCalendar()
        binding?.let { layout ->
            layout.viewModel = viewModel
            layout.toolbarInclude.imgBack.setOnClickListener {
                // The cancel callback fires after back navigation, with code 701.
                activity?.onBackPressed()
                paymentCallback?.onCancel(PaymentErrorModel(701, R.string.payment_is_canceled))
            }
            layout.cardToCardPaymentInclude.enterPaymentDateBtn.setOnClickListener { datePickerDialog.show() }
            layout.confirmPaymentBtn.setOnClickListener {
                context?.let { hideKeyboard(it, layout.root) }
                sendPaymentInfoToServer()
            }
        }
    }

    private fun setDatePickerDialog(): PersianDatePickerDialog {
        val picker = PersianDatePickerDialog(context)
            .setPositiveButtonString("ذخیره")
            .setNegativeButton("انصراف")
            .setTodayButton("امروز")
            .setTodayButtonVisible(true)
            .setMinYear(-1)
            .setMaxYear(-1)
            .setActionTextColor(Color.GRAY)
            .setListener(object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar?) {
                    persianCalendar?.let {
                        // Both the calendar and its short Persian string are updated, so the bound
                        // views and convertPaymentDate see the same choice.
                        viewModel.cardToCardSelectedDate.value = it
                        viewModel.cardToCardSelectedDateStringFormat.value = it.persianShortDate
                    }
                }

                override fun onDismissed() {}
            })
        return picker
    }

    private fun sendPaymentInfoToServer() {
        cardToCardBody = makeCardToCardRequestBody()
        cardToCardBody?.let {
            viewModel.sendCardToCard(it)
        }
    }

    /**
     * Checks run in order: SKU, then card number, then tracking code. The first failure posts its
     * snackbar message and returns null, so no request is sent.
     */
    private fun makeCardToCardRequestBody(): CardToCardBody? {
        val body = CardToCardBody()
        if (viewModel.selectedSku == null) {
            viewModel.snackbarMessageResource.value = R.string.card_to_card_empty_sku_error
            return null
        }
        body.productId = viewModel.selectedSku?.id

        val cardNumber = getUserCardNumber() ?: return null
        body.cardNumber = cardNumber

        // Input that is empty, not a number, or too large for a Long is rejected and stops the
        // request.
        body.trackingCode = getPaymentTrackingCode() ?: return null

        body.payDate = convertPaymentDate()
        return body
    }

    /**
     * Joins the two fields with a hyphen, e.g. "1234" and "5678" give "1234-5678". If the binding
     * is gone it returns null without a message.
     */
    private fun getUserCardNumber(): String? {
        binding?.cardToCardPaymentInclude?.run {
            if (cardFirstFourNumberEt.text.toString().isEmpty() || cardLastFourNumberEt.text.toString().isEmpty()) {
                viewModel.snackbarMessageResource.value = R.string.card_to_card_empty_mobile_error
                return null
            } else {
                return "${cardFirstFourNumberEt.text}-${cardLastFourNumberEt.text}"
            }
        }
        return null
    }

    private fun getPaymentTrackingCode(): Long? {
        binding?.cardToCardPaymentInclude?.run {
            // Leading zeros are dropped by the parse, so "00123" is sent as 123.
            if (paymentTrackingCodeEt.text.toString().toLongOrNull() == null) {
                viewModel.snackbarMessageResource.value = R.string.card_to_card_empty_code_error
                return null
            } else {
                return paymentTrackingCodeEt.text.toString().toLong()
            }
        }
        return null
    }

    /**
     * Converts the selected instant to a year-month-day string through java.util.Calendar with the
     * default locale and zone, not through the Persian calendar. For example, year Y, MONTH index
     * 2 and day 7 give "Y-03-07", because MONTH is zero-based and single digits are zero-padded.
     */
    private fun convertPaymentDate(): String {
        val cal = Calendar.getInstance()
        // Falls back to the current time when no date has been stored.
        cal.timeInMillis = viewModel.cardToCardSelectedDate.value?.timeInMillis ?: PersianCalendar().timeInMillis
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val time = StringBuilder()
        time.append("$year-")
        time.append(if (month < 10) "0$month-" else "$month-")
        if (day < 10) {
            time.append("0$day")
        } else {
            time.append(day)
        }
        Log.d(TAG, "convertPaymentDate() $time")
        return "$time"
    }

    private fun setCardToCardPaymentEvent() {
        // The user id defaults to 0 when the repository is null.
        cardToCardBody?.let { body ->
            FirebaseEvent.with(context).cardToCardPaymentEvent(viewModel.userRepository?.userId ?: 0, body, isRegistered)
        }
    }

    private fun onPaymentSuccess() {
        Log.d(TAG, "onPaymentSuccess() called")
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onViewCreated, so it is issued once per fragment instance,
        // not once per view.
        viewModel.getServerTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        observeServerTime()
        observeCardToCardResponse()
        observePaymentResponse()
    }

    override fun initialization(
        token: String,
        mobileNum: String,
        discountCode: String,
        callback: PaymentCallback<String, PaymentErrorModel>,
        payload: String
    ) {
        Log.d(TAG, "initialization() called with: token = $token, mobileNum = $mobileNum, callback = $callback")
        // Card-to-card needs no setup, so it reports success at once with an empty string and
        // ignores the other arguments.
        callback.onSuccess("")
    }

    override fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "startPurchase() called with: callback = $callback")
        // Only stores the callback. The purchase proceeds when the user confirms, and the result
        // arrives through observeCardToCardResponse.
        paymentCallback = callback
    }

    override fun setSuccessEvent(token: String) {
        Log.d(TAG, "setSuccessEvent() called with: token = $token")
        // The success, cancel and failure hooks all log the same event, and the outcome is told
        // apart only by the isRegistered flag.
        setCardToCardPaymentEvent()
    }

    override fun setCancelEvent(errorCode: Int) {
        Log.d(TAG, "setCancelEvent() called with: errorCode = $errorCode")
        setCardToCardPaymentEvent()
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d(TAG, "setFailureEvent() called with: errorCode = $errorCode")
        setCardToCardPaymentEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data")
    }

    override fun release() {
        Log.d(TAG, "release() called")
    }

    companion object {
        private const val TAG = "CardToCardFragment"
    }
}
