/*
 * Shows the card-to-card payment screen, where the user picks a package from a list, enters the
 * first and last four card digits, a tracking code and a payment date, and sends them to the
 * server through PaymentViewModel. onCreate sets the view-model factory, then asks for the
 * CARD2CARD package list and the server time. onViewCreated builds the layout and observes the
 * server time, which becomes the default date, and the submit response. A submit builds a
 * CardToCardBody from the inputs and keeps it, so the analytics event logged on the response can
 * use the same body.
 */
package com.tallenex.digitoon.presentation.payment.cardtocard

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.databinding.FragmentCardToCardBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.payment.PaymentFactory
import com.tallenex.digitoon.presentation.payment.PaymentNavigatorController
import com.tallenex.digitoon.presentation.payment.PaymentViewModel
import com.tallenex.digitoon.util.helper.FirebaseEvent
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import java.util.Calendar

class CardToCardFragment : BaseFragment<PaymentViewModel, FragmentCardToCardBinding>() {

    companion object {
        private const val TAG = "CardToCardFragment"
        /**
         * Operator key passed to getStoreOperatorFromServer to load the package list for this
         * payment method.
         */
        const val CARD_STORE_OPERATOR = "CARD2CARD"
    }

    override var title: String = CardToCardFragment::class.java.simpleName
    override val toolbar: Toolbar? = null
    override var menuId: Int = 0
    override val progressBar: ProgressBar? = null
    override val layoutId: Int = R.layout.fragment_card_to_card
    lateinit var navigator: PaymentNavigatorController
    /**
     * Set only by the adapter's click callback; it stays null until the user taps a package, and
     * the first check in makeCardToCardRequestBody rejects a null value.
     */
    private var selectedSku: AvailableSub? = null
    /**
     * Holds the body from the latest submit, or null if that submit failed validation;
     * setCardToCardPaymentEvent reads it when the response arrives.
     */
    private var cardToCardBody: CardToCardBody? = null


    private val adapter : CardToCardAdapter by lazy {
        CardToCardAdapter(object : CardItemListener {
            override fun onCardItemClick(sku: AvailableSub) {
                Log.d(TAG , "onCardItemClick: selected sku: $sku")
                selectedSku = sku
            }
        }).apply {
            // RecyclerView rejects setHasStableIds once observers are registered. The adapter is
            // built lazily and fresh here, so the guard only lets the call run before the adapter
            // is attached.
            if (!hasObservers()) {
                setHasStableIds(true)
            }
        }
    }

    private val datePickerDialog : PersianDatePickerDialog by lazy { setDatePickerDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is set before the first getViewModel call on the next lines.
        initData()
        getCardToCardSkuItems()
        getViewModel().getServerTime_2()
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()

       getViewModel().apply {
           // observe server time
           serverTime.observe(viewLifecycleOwner , object : Observer<Long?>{
               override fun onChanged(serverTime: Long?) {
                   // set server time as the default selected date
                   serverTime?.let {
                       Log.d(TAG , "onViewCreated: server time: $serverTime")
                       // Changes the time of the calendar object already held by
                       // cardToCardSelectedDate instead of storing a new value. setupLayout has
                       // already put a calendar there, so value is non-null by the time this
                       // observer runs.
                       cardToCardSelectedDate.value?.timeInMillis = it
                   }
               }

           })

           // observe cardToCard response from server
           cardToCardResponse.observe(viewLifecycleOwner , object : Observer<CardToCardResponse?>{
               override fun onChanged(cardToCardResponse: CardToCardResponse?) {
                   // A null response shows a generic error toast and logs no event.
                   if (cardToCardResponse == null){
                       showToast("خطا! لطفا دوباره تلاش کنید")
                   } else {
                       // log firebase event
                       setCardToCardPaymentEvent(cardToCardResponse.isRegistered ?: false)
                       showToast(cardToCardResponse.detail.toString())
                       // if the product is registered : close cardToCard fragment
                       if (cardToCardResponse.isRegistered == true){
                           activity?.finish()
                       }
                   }
               }
           })
       }
    }


    private fun initData() {
        setViewModelFactory( PaymentFactory(
            Injection.providePaymentRepository() ,
            Injection.provideStoreOperatorRepository(),
            Injection.provideUserRepository()
        ))
    }

    private fun getCardToCardSkuItems() {
        getViewModel().getStoreOperatorFromServer(CARD_STORE_OPERATOR)
    }

    private fun setupLayout() {
        with(getBinding()) {
            // Gives the date a current-time default, which the server-time observer later
            // overwrites in place.
            getViewModel().cardToCardSelectedDate.value = PersianCalendar()
            viewModel = getViewModel()

            // Inside with(getBinding()), this resolves to the layout's toolbar, not the fragment's
            // null toolbar property.
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_right_arrow)
                setNavigationOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        activity?.onBackPressed()
                    }
                })
            }

            // support btn
            supportBtn.setOnClickListener {
                goToSupport()
            }

            // setup adapter to recycler view
            cardToCardPackageInclude.skuRv.apply {
                // The left side is the RecyclerView's own adapter property; the qualified this
                // points it at the fragment's lazy adapter.
                this.adapter = this@CardToCardFragment.adapter
            }

            // setup dialog to "enterPaymentDateBtn"
            cardToCardPaymentInclude.enterPaymentDateBtn.setOnClickListener {
                datePickerDialog.show()
            }

            // setup "confirmBtn" listener
            cardToCardPaymentInclude.confirmPaymentBtn.setOnClickListener {
                sendPaymentInfoToServer()
            }
        }
    }

    /**
     * Built lazily on the first date-button click, so context is read then. The listener ignores a
     * null selection, leaving the previous date in place.
     */
    private fun setDatePickerDialog(): PersianDatePickerDialog {
        return PersianDatePickerDialog(context)
            .setPositiveButtonString("ذخیره")
            .setNegativeButton("انصراف")
            .setTodayButton("امروز")
            .setTodayButtonVisible(true)
            .setMinYear(-1)
            .setMaxYear(-1)
            .setActionTextColor(Color.GRAY)
            .setListener(object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar?) {
                    // set date to view model
                    persianCalendar?.let {
                        getViewModel().cardToCardSelectedDate.value = it
                    }
                }

                override fun onDismissed() {}
            })
    }


    // input info
    private fun sendPaymentInfoToServer() {
        val body = makeCardToCardRequestBody()
        body?.let {
            getViewModel().sendCardToCard(it)
        }
        // Stored even when null, so a failed validation clears the body from an earlier submit,
        // and a later response then logs no event.
        cardToCardBody = body
    }

    /**
     * Checks the package, then the card digits, then the tracking code. The first failure shows
     * its own toast and returns null, so at most one toast appears and later fields go unchecked.
     * The date is never rejected.
     */
    private fun makeCardToCardRequestBody() : CardToCardBody? {
        val body = CardToCardBody()

        if (selectedSku == null){
            showToast("لطفا بسته خود را انتخاب کنید")
            return null
        } else {
            body.productId = selectedSku?.id
        }

        val cardNumber = getUserCardNumber()
        if (cardNumber == null){
            return null
        } else {
            body.cardNumber = cardNumber
        }

        val paymentTrackingCode = getPaymentTrackingCode()
        if (paymentTrackingCode == null){
            return null
        } else {
            body.trackingCode = paymentTrackingCode
        }

        body.payDate = convertPaymentDate()

        return body
    }

    private fun getUserCardNumber() : String? {
        var cardNumber = ""

        var isEmpty = false
        with(getBinding().cardToCardPaymentInclude) {
            // Only emptiness is checked; the length and the characters of each part are not. If
            // the first field is empty, the second is not checked.
            if (cardFirstFourNumberEt.text.toString().isEmpty()) {
                isEmpty = true
            } else if (cardLastFourNumberEt.text.toString().isEmpty()) {
                isEmpty = true
            }

            if (!isEmpty) {
                // Joins the two parts with a dash, for example "6037" and "1234" give "6037-1234".
                cardNumber += "${cardFirstFourNumberEt.text.toString()}-${cardLastFourNumberEt.text.toString()}"
            }
        }

        return  if (isEmpty) {
            showToast("لطفا شماره کارت خود را وارد کنید")
            null
        } else {
            cardNumber
        }
    }

    private fun getPaymentTrackingCode() : Long? {
        var isEmpty = false
        var trackingCode : Long? = null
        with(getBinding().cardToCardPaymentInclude) {
            // toLongOrNull returns null for empty text, non-digits or a value outside the Long
            // range, and all of these count as missing. For example, "00123" is accepted as 123.
            if (paymentTrackingCodeEt.text.toString().toLongOrNull() == null) {
                isEmpty = true
            } else {
                trackingCode = paymentTrackingCodeEt.text.toString().toLong()
            }
        }

        return if (isEmpty){
            showToast("لطفا شماره پیگیر پرداخت خود را وارد کنید")
            null
        } else {
            trackingCode
        }
    }

    private fun convertPaymentDate() : String {
        // Reads the selected date's instant into a Gregorian calendar in the default time zone, so
        // the day sent follows the device's zone. If no date is stored, the current time is used.
        val calendarGregorian = Calendar.getInstance()
        getViewModel().apply {
            calendarGregorian.timeInMillis = this.cardToCardSelectedDate.value?.timeInMillis ?: PersianCalendar().timeInMillis
        }
        val year = calendarGregorian[Calendar.YEAR]
        // Calendar.MONTH is zero-based
        val month: Int = calendarGregorian[Calendar.MONTH] + 1
        val day: Int = calendarGregorian[Calendar.DAY_OF_MONTH]
        val finalDate = StringBuilder()
        // Builds yyyy-MM-dd with zero padding. For example, a MONTH index of 2 becomes 3 and is
        // written "03", and day 7 becomes "07", giving "2024-03-07".
        finalDate.append("$year-")
        finalDate.append("${if (month < 10) {
            "0$month"
        } else {
            month
        }
        }-")
        finalDate.append(if (day < 10) {
            "0$day"
        } else {
            day
        })
        Log.d(TAG , "convertPaymentDate() $finalDate")
        return finalDate.toString()
    }


    private fun setCardToCardPaymentEvent(isRegistered: Boolean) {
        cardToCardBody?.let {
            // If the repository or its user id is missing, 0 is used as the user id.
            FirebaseEvent.with(context).cardToCardPaymentEvent(getViewModel().userRepository?.getUserId() ?: 0 , it , isRegistered)
        }
    }


}
