/*
 * Shows the banks loaded by the shared PaymentViewModel and starts a purchase through the Vandar
 * instance when the user taps one. The view model is scoped to the host activity, so the bank
 * list, selected SKU and success flag are shared with it. onCreate asks for the banks, and
 * onViewCreated then attaches observers that render them. Most IPayment methods here only log:
 * initialization succeeds at once and startPurchase just stores its callback for a toolbar cancel.
 * A successful payment finishes the activity with RESULT_OK.
 */
package com.tallenex.digitoon.presentation.payment.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.presentation.payment.PaymentViewModel
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment
import com.tallenex.digitoon.presentation.payment.base.IPayment
import com.tallenex.digitoon.presentation.payment.base.PaymentCallback
import com.tallenex.digitoon.presentation.payment.base.notHandledOperator
import com.tallenex.digitoon.presentation.payment.sku.VandarBankAdapter
import com.tallenex.digitoon.util.helper.getRandomString
import com.tallenex.digitoon.databinding.FragmentVandarBanksBinding

class VandarBanksFragment : BasePaymentFragment<FragmentVandarBanksBinding>(), IPayment {
    /**
     * Must be set by the caller before a bank is tapped; while it is null, a tap calls
     * notHandledOperator on the activity and no purchase starts.
     */
    var vandarPayment: Vandar? = null
    /**
     * Set only by startPurchase and used only to report a cancel from the toolbar back button; it
     * stays null if startPurchase never ran.
     */
    private var paymentCallback: PaymentCallback<Purchase, PaymentErrorModel>? = null

    /**
     * Resolved lazily against the activity, so fragment and activity share one PaymentViewModel;
     * reading it before the fragment is attached throws.
     */
    override val viewModel: PaymentViewModel by lazy {
        activity?.let {
            ViewModelProvider(it)[PaymentViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before any view exists; the result reaches vandarBanks and is shown once
        // setupObservers subscribes in onViewCreated.
        viewModel.getVandarAvailableBanks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupLayout()
        observePaymentResponse()
    }

    override fun initialization(
        token: String,
        mobileNum: String,
        discountCode: String,
        callback: PaymentCallback<String, PaymentErrorModel>,
        payload: String
    ) {
        Log.d(
            TAG,
            "initialization() called with: mobileNum = $mobileNum, callback = $callback"
        )
        // Completes at once with an empty string, so the caller's flow moves on with no setup step
        // here.
        callback.onSuccess("")
    }

    override fun startPurchase(callback: PaymentCallback<Purchase, PaymentErrorModel>) {
        Log.d(TAG, "startPurchase() called with: callback = $callback")
        paymentCallback = callback
    }

    override fun setSuccessEvent(token: String) {
        Log.d(TAG, "setSuccessEvent() called")
    }

    override fun setCancelEvent(errorCode: Int) {
        Log.d(TAG, "setCancelEvent() called with: errorCode = $errorCode")
    }

    override fun setFailureEvent(errorCode: Int) {
        Log.d(TAG, "setFailureEvent() called with: errorCode = $errorCode")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(
            TAG,
            "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data"
        )
    }

    override fun release() {
        Log.d(TAG, "release() called")
    }

    private fun observePaymentResponse() {
        // Only a true value acts; false is ignored.
        viewModel.isPaymentSuccessful.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                onPaymentSuccess()
            }
        }
    }

    private fun setupObservers() {
        // Each emission rebuilds the layout manager and the adapter and refreshes the SKU labels.
        viewModel.vandarBanks.observe(viewLifecycleOwner) {
            binding?.recyclerViewBanks?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = VandarBankAdapter { bank ->
                    activity?.let { reference ->
                        vandarPayment?.let { vandar ->
                            vandar.setVandarBankCode(bank.code ?: return@VandarBankAdapter)
                            // The bank code is set before vandar becomes iPayment and the purchase
                            // is initialized, so vandar already carries the code when the view
                            // model drives it.
                            viewModel.iPayment = vandar
                            viewModel.initializePurchase(24, "", getRandomString(12))
                        } ?: reference.notHandledOperator()
                    }
                }
            }

            // With no selected SKU, the name and price labels keep their layout values.
            viewModel.selectedSku?.let {
                binding?.txtSkuName?.text = it.name
                binding?.txtSkuPrice?.text =  getString(
                    R.string.purchase_price_,
                    it.priceString
                )
            }
        }
    }

    private fun setupLayout() {
        binding?.let {
            it.viewModel = viewModel
            it.toolbarInclude.imgBack.setOnClickListener { view ->
                paymentCallback?.onCancel(PaymentErrorModel(712, R.string.payment_is_canceled))
                activity?.onBackPressed()
            }
        }
    }

    private fun onPaymentSuccess() {
        Log.d(TAG, "onPaymentSuccess() called")
        activity?.apply {
            // RESULT_OK tells the calling screen the purchase succeeded, and finish closes this
            // activity.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val TAG = "VandarBanksFragment"
    }

}
