/*
 * Lets the user enter a discount code, asks the view model for the packages that code unlocks, and
 * moves on to the discounted package list when any come back. An optional code and active
 * subscription arrive as arguments. A code passed in is filled into the field and requested at
 * once. Errors reported by the view model show as toasts, and each resume clears the chosen SKU
 * and operator on the view model.
 */
package com.tallenex.digitoon.presentation.payment.purchase

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.databinding.FragmentDiscountCodeBinding
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment

class DiscountCodeFragment : BasePaymentFragment<FragmentDiscountCodeBinding>(), BrowserContractor {

    companion object {
        private const val TAG = "DiscountCodeFragment"
        const val DISCOUNT_CODE_FRAGMENT_TAG = "DISCOUNT_CODE_FRAGMENT_TAG"
        private const val DISCOUNT_CODE_KEY = "DISCOUNT_CODE_KEY"
        private const val SUBS_KEY = "SUBS_KEY"

        /**
         * Either argument may be null; a null code is read back later as an empty string.
         */
        fun getInstance(activeSubs: ActiveSubs?, discountCode: String?): DiscountCodeFragment {
            val fragment = DiscountCodeFragment()
            val bundle = Bundle()
            bundle.putParcelable(SUBS_KEY, activeSubs)
            bundle.putString(DISCOUNT_CODE_KEY, discountCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    var activeSubs: ActiveSubs? = null
    var discountCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        // setupBinding must run before setupLayout, because setupLayout reads the discountCode
        // that setupBinding loads from the arguments.
        setupBinding()
        setupLayout()
        viewModel.packages.observe(viewLifecycleOwner) { products ->
            if (products != null && !products.productPackages.isNullOrEmpty()) {
                if (discountCode.isNotEmpty()) {
                    navigator?.goToDiscountPackagesFragment(products, discountCode, activeSubs)
                } else Toast.makeText(requireContext(), getString(R.string.failed), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), R.string.failed, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.discountErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let { showToast(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Clears any earlier package or operator choice so that it does not carry over when the
        // user comes back to this screen.
        resetSelectedPaymentVariables()
    }

    private fun setupBinding() {
        binding?.viewModel = viewModel
        activeSubs = arguments?.getParcelable(SUBS_KEY)
        discountCode = arguments?.getString(DISCOUNT_CODE_KEY, "") ?: ""
    }

    private fun setupLayout() {
        binding?.toolbarInclude?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.btnSubmitCode?.setOnClickListener {
            discountCode = binding?.edtCode?.text.toString()
            // An empty field sends no request and only asks the user to enter a code.
            if (discountCode.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.enter_code), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.getDiscountPackages(discountCode)
        }

        if (discountCode.isNotEmpty()) {
            binding?.edtCode?.setText(discountCode)
            viewModel.getDiscountPackages(discountCode)

            // Blanking the argument means a recreated view reads "" in setupBinding and does not
            // request the same code again.
            arguments?.putString(DISCOUNT_CODE_KEY, "")
        }
    }

    private fun resetSelectedPaymentVariables() {
        viewModel.selectedSku = null
        viewModel.selectedOperator = null
    }

}
