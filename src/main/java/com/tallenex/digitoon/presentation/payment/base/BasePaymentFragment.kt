/*
 * Base fragment for payment screens. startPayment gets an IPayment from PaymentFactory and stores
 * it in the activity-scoped PaymentViewModel. It then starts the purchase and sends the redirect
 * API call, both with one shared payload. Observers registered in onViewCreated finish the
 * activity with RESULT_OK or RESULT_CANCELED from isPaymentSuccessful. They also show a retry
 * dialog when a consume fails. As a BrowserContractor, the fragment lets the browser load URLs and
 * pops itself off the navigator's back stack on close. The host must set navigator before it is
 * needed.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.payment.PaymentNavigator
import com.tallenex.digitoon.presentation.payment.PaymentViewModel
import com.tallenex.digitoon.util.helper.getRandomString
import com.tallenex.digitoon.util.helper.handleBannerOrIntentNavigationBasedOnType

abstract class BasePaymentFragment<B : ViewDataBinding>: BaseFragment<PaymentViewModel, B>(), BrowserContractor {

    companion object {
        private const val TAG = "BasePaymentFragment"
    }

    var navigator: PaymentNavigator? = null

    /**
     * Scoped to the activity, so every fragment of that activity shares one PaymentViewModel;
     * first access while detached throws.
     */
    override val viewModel: PaymentViewModel by lazy {
        val activity = activity ?: throw Exception("Invalid Activity")
        ViewModelProvider(activity).get(PaymentViewModel::class.java)
    }

    /**
     * Subscribe to body of payment data
     * Subscribe to payment result
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they must be registered after the view
        // exists, which is why this runs here.
        paymentResultObserver()
    }

    /**
     * Start process of the purchase And call send payment redirect api
     * @param productPackage =>  Model contains data of product we would Buy or Renew
     */
    fun startPayment(productPackage: ProductPackage,
                     operatorPackage: OperatorPackage,
                     discountCode: String = "") {

        activity?.let {
            val paymentIab = PaymentFactory(it, productPackage, operatorPackage, navigator).getIPayment()
            // A null result means no implementation exists for this operator, so
            // notHandledOperator runs and no API call is made.
            if (paymentIab == null) {
                notHandledOperator(it)
            } else {
                viewModel.iPayment = paymentIab

                // The same guid goes to both calls below, linking the initialization and the
                // redirect request to one purchase attempt.
                val guid = getRandomString(12)
                viewModel.initializePurchase(paymentType = operatorPackage.paymentType?.id,
                        discountCode = discountCode,
                        payload = guid)

                // A missing SKU is sent as an empty string and a missing payment type as -1,
                // rather than stopping the payment.
                viewModel.sendPaymentRedirectApi(sku = productPackage.sku ?: "",
                        paymentType = operatorPackage.paymentType?.id ?: -1,
                        payload = guid)
            }
        }
    }

    /**
     * Subscribe to LiveData isPaymentSuccessful that notify us Payment successful or not
     * LiveData isPaymentSuccessful in PaymentViewModel class
     */
    private fun paymentResultObserver() {
        viewModel.isPaymentSuccessful.observe(viewLifecycleOwner) {
            if (it) {
                onPaymentSuccess()
            } else {
                onPaymentError()
            }
        }
        // The dialog cannot be cancelled and is never dismissed here. Each tap on the button calls
        // consumeBazarPurchase again with the failed body.
        viewModel.failedConsumeBody.observe(viewLifecycleOwner) { body ->
            val dialog = layoutInflater.inflate(R.layout.dialog_consume_failed, null, false)
            AlertDialog.Builder(requireContext())
                .setView(dialog)
                .setCancelable(false)
                .show()
            dialog.findViewById<Button>(R.id.btn_complete_purchase)?.setOnClickListener {
                viewModel.consumeBazarPurchase(body!!)
            }
        }
    }

    /**
     * Success and error both finish the activity; only the result code tells the caller whether
     * the payment succeeded.
     */
    private fun onPaymentSuccess() {
        Log.d(TAG, "onPaymentSuccess: ")
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun onPaymentError() {
        Log.d(TAG, "onPaymentError: ")
        activity?.let {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    /**
     * Open the url based on its type, in browser or as an intent
     */
    fun loadBannerLinkWithBrowser(url: String) {
        handleBannerOrIntentNavigationBasedOnType(requireContext(), url)
    }

    /**
     * Log the url and let the browser load it
     */
    override fun overrideUrl(view: WebView?, url: String?): Boolean {
        Log.d(TAG, "overrideUrl() called with: view = $view, url = $url")
        // Returning false means this fragment does not take over the URL; the browser loads it.
        return false
    }

    /**
     * Navigate to pervious fragment and remove this from backstack
     */
    override fun closeBrowser() {
        Log.d(TAG, "closeBrowser: ")
        activity?.let {
            // Uses the same guard as exitBrowser: no back-stack pop while the activity is
            // finishing.
            if (!it.isFinishing)
                navigator?.fragmentManager?.popBackStackImmediate()
        }
    }

    fun onToolbarBackPress() {
        activity?.onBackPressed()
    }

    fun onSupportButtonClick() {
        goToSupport()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun onFeedbackButtonClick() {
        navigator?.goToFeedbackFragment()
    }

}
