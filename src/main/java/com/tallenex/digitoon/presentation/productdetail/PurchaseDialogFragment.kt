/*
 * Shows a purchase confirmation dialog with up to four optional buttons (preview, free
 * subscription, paid subscription, close) plus cancel, and reports each choice to the host through
 * PurchaseConfirmCallback. newInstance stores the button flags and an optional message in the
 * fragment arguments. onViewCreated reads those values back, hides each button whose flag is false
 * and attaches the click listeners. The free-subscription button sends the stored SKU through the
 * shared ProductDetailViewModel, then watches freeConsumeResponse to choose a toast and close the
 * dialog. onCreate installs the view model factory before any view code uses viewModel.
 */
package com.tallenex.digitoon.presentation.productdetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.PreferenceManager
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.databinding.DialogPurchaseConfirmBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.util.extensions.convertDpToPx
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.helper.FirebaseEvent

class PurchaseDialogFragment : BaseDialogFragment<ProductDetailViewModel, DialogPurchaseConfirmBinding>() {

    companion object {

        /**
         * With no arguments, only the paid-subscription button is shown, and an empty
         * customMessage keeps the text defined in the layout.
         */
        fun newInstance(
            showTrailer: Boolean = false, showFreeSub: Boolean = false,
            showSubscription: Boolean = true, showClose: Boolean = false, customMessage: String = ""
        ) =
            PurchaseDialogFragment().apply {
                // The values go into arguments rather than fields so they survive when the system
                // recreates the fragment.
                arguments = bundleOf(
                    KEY_SHOW_TRAILER to showTrailer,
                    KEY_SHOW_FREE_SUB to showFreeSub,
                    KEY_SUBSCRIPTION to showSubscription,
                    KEY_CLOSE to showClose,
                    KEY_CUSTOM_MESSAGE to customMessage

                )
            }

        private const val KEY_SHOW_TRAILER = "KEY_SHOW_TRAILER"
        private const val KEY_SHOW_FREE_SUB = "KEY_SHOW_FREE_SUB"
        private const val KEY_SUBSCRIPTION = "KEY_SUBSCRIPTION"
        private const val KEY_CLOSE = "KEY_CLOSE"
        private const val KEY_CUSTOM_MESSAGE = "KEY_CUSTOM_MESSAGE"
        /**
         * These codes are passed to the analytics event so that free and buy clicks can be told
         * apart.
         */
        private const val SUBSCRIPTION_DIALOG_BUTTON_FREE = 1
        private const val SUBSCRIPTION_DIALOG_BUTTON_BUY = 2
    }

    /**
     * The host implements this interface; callback is not stored in arguments, so after recreation
     * it stays null until the host sets it again, and until then every call is skipped.
     */
    interface PurchaseConfirmCallback {
        fun onGetSubscription()
        fun onPreview()
        fun onDismissed()
        fun onFreeSubscriptionConsumed()
    }

    var callback: PurchaseConfirmCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Each fallback matches the default in newInstance, so a missing bundle gives the same
        // layout as calling newInstance with no arguments.
        val isShowPreview = arguments?.getBoolean(KEY_SHOW_TRAILER, false) ?: false
        val isShowFree = arguments?.getBoolean(KEY_SHOW_FREE_SUB, false) ?: false
        val isShowSubscription = arguments?.getBoolean(KEY_SUBSCRIPTION, true) ?: true
        val isShowClose = arguments?.getBoolean(KEY_CLOSE, false) ?: false
        var customMessage = arguments?.getString(KEY_CUSTOM_MESSAGE, "") ?: ""


        if (!isShowPreview) binding?.btnPreview?.makeGone()
        if (!isShowFree) binding?.btnFreeSubscription?.makeGone()
        if (!isShowSubscription) binding?.btnGetSubscription?.makeGone()
        if (!isShowClose) binding?.btnClose?.makeGone()
        if (customMessage.isNotEmpty()) {
            binding?.purchaseConfirmText?.text = customMessage
        }

        binding?.cancelBtn?.setOnClickListener {
            callback?.onDismissed()
            dialog?.dismiss()
        }
        binding?.btnClose?.setOnClickListener {
            callback?.onDismissed()
            dialog?.dismiss()
        }


        binding?.btnGetSubscription?.setOnClickListener {
            FirebaseEvent.with(requireContext()).clickOnSubscriptionDialogButtons(SUBSCRIPTION_DIALOG_BUTTON_BUY)
            callback?.onGetSubscription()
            dialog?.dismiss()
        }

        binding?.btnFreeSubscription?.setOnClickListener {
            FirebaseEvent.with(requireContext()).clickOnSubscriptionDialogButtons(SUBSCRIPTION_DIALOG_BUTTON_FREE)
            // If no SKU is stored, no request is sent.
            consumeFreeSubscription()
            // The server answers with an error marker, an "already consumed" message or a success payload
            viewModel.freeConsumeResponse.observe(viewLifecycleOwner) {
                // Any answer other than the two fixed strings counts as success; for example, any
                // other reply text triggers the success toast and onFreeSubscriptionConsumed.
                when (it) {
                    "serverError" -> {
                        showToast(getString(R.string.free_package_consume_error))
                    }
                    "free subscription already consumed." -> {
                        showToast(getString(R.string.free_package_already_used))
                    }
                    else -> {
                        showToast(getString(R.string.free_package_consume_success))
                        callback?.onFreeSubscriptionConsumed()
                    }
                }
                // The dialog closes after every answer, whether it succeeded or not.
                dialog?.dismiss()
            }

        }

        binding?.btnPreview?.setOnClickListener {
            callback?.onPreview()
            dialog?.dismiss()
        }
        dialog?.setOnDismissListener {
            callback?.onDismissed()
        }
    }

    private fun consumeFreeSubscription() {
        // The SKU is read from the payment preferences under a fixed key, with an empty string as
        // the default.
        val sku = context?.let {
            PreferenceManager.getInstance(it)
                .paymentPreference
                .getValue("KEY_FREE_PACKAGE_SKU", "")
        } as String
        if (sku.isEmpty()) return
        // These fixed version values are sent in the request body together with the SKU.
        val videoVersion: String = "5.90.99-b"
        val videoVersionCode: Int = 59099

        viewModel.consumeFreeSubscription(BankFreePackageBody(sku, videoVersion, videoVersionCode))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed()
    }

    /**
     * Both onDismiss and onCancel report onDismissed, so closing by cancel also reaches the host
     * this way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onDismissed()
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume: the width is fixed at 480dp converted to pixels, and the height
        // follows the content.
        dialog?.window?.setLayout(480.convertDpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initData() {
        // The factory is built from three repositories supplied by Injection.
        viewModelFactory =
            ProductDetailFactory(
                Injection.provideProductDetailRepository(),
                Injection.provideQuizRepository(), Injection.provideUserRepository()
            )
    }
}
