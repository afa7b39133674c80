/*
 * Screen where the user picks a package of one operator during payment. getInstance puts the
 * operator, product and subscription into arguments. onViewCreated reads them into the view model
 * and this fragment, attaches the package list, and may pick a lone package automatically. Picking
 * a package either starts payment for a SKU chosen earlier, or sends the package's product
 * packages to the SKU selection screen.
 */
package com.tallenex.digitoon.presentation.payment.operator

import android.os.Bundle
import android.view.View
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.payment.Banner
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.databinding.FragmentSelectOperatorBinding
import com.tallenex.digitoon.presentation.payment.BannerItemCallback
import com.tallenex.digitoon.presentation.payment.PaymentBannerAdapter
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment

class SelectOperatorFragment :
    BasePaymentFragment<FragmentSelectOperatorBinding>(),
    BrowserContractor {

    /**
     * Created on first use in setupLayout. Its taps take the same path as the automatic pick in
     * setupAutoClick.
     */
    private val packageAdapter: OperatorPackageAdapter by lazy {
        OperatorPackageAdapter(object : OperatorPackageItemCallback {
            override fun onOperatorPackageClick(operatorPackage: OperatorPackage) {
                onOperatorPackageItemClick(operatorPackage)
            }
        })
    }

    /**
     * A banner tap opens the banner's link in a browser. Banners with a null link do nothing.
     */
    private val headerAdapter: PaymentBannerAdapter by lazy {
        PaymentBannerAdapter(object : BannerItemCallback {
            override fun onBannerClick(banner: Banner) {
                banner.link?.let { link ->
                    loadBannerLinkWithBrowser(link)
                }
            }
        })
    }

    /**
     * Handles clicks the same way as headerAdapter.
     */
    private val footerAdapter: PaymentBannerAdapter by lazy {
        PaymentBannerAdapter(object : BannerItemCallback {
            override fun onBannerClick(banner: Banner) {
                banner.link?.let { link ->
                    loadBannerLinkWithBrowser(link)
                }
            }
        })
    }

    /**
     * Both are read from arguments in setupBinding and passed on to the SKU screen. Either may
     * stay null.
     */
    var paymentProduct: PaymentProduct? = null
    var activeSubs: ActiveSubs? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: setupBinding must put the operator into the view model before
        // setupAutoClick reads its packages.
        setupBinding()
        setupLayout()
        setupAutoClick()
    }

    private fun setupBinding() {
        paymentProduct = arguments?.getParcelable(PRODUCT_KEY)
        activeSubs = arguments?.getParcelable(SUBS_KEY)
        // Inside this block, this is the view model, so the binding gets the view model itself.
        with(viewModel) {
            operators.value = arguments?.getParcelable(OPERATOR_KEY)
            binding?.viewModel = this

            // If a SKU was chosen before this screen, its name and its price are shown. The price
            // goes through a formatted string resource.
            selectedSku?.let {
                binding?.txtSkuName?.text = it.name
                binding?.txtSkuPrice?.text = getString(R.string.purchase_price_, it.priceString)
            }
        }
    }

    private fun setupLayout() {

        binding?.toolbarInclude?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.operatorPackageRv?.adapter = packageAdapter
    }

    private fun setupAutoClick() {
        viewModel.operators.value?.operatorPackages?.let {
            // Exactly one package is chosen for the user right away. With no packages or several,
            // the list waits for a tap.
            if (it.size == 1)
                onOperatorPackageItemClick(
                    it.first()
                )
        }
    }

    /**
     * Stores the choice in the view model, then branches. If a SKU is already selected, payment
     * starts at once with both the SKU and the package. Otherwise the SKU screen opens.
     */
    internal fun onOperatorPackageItemClick(operatorPackage: OperatorPackage) {
        //save selected operator in viewmodel
        viewModel.selectedOperator = operatorPackage

        val selectedSku = viewModel.selectedSku
        if (selectedSku != null) {
            startPayment(selectedSku, operatorPackage)
        } else {
            startSelectSkuFragment(operatorPackage)
        }
    }

    private fun startSelectSkuFragment(operatorPackage: OperatorPackage) {
        // Wraps the product packages in a Package, stores it in the view model and passes it to
        // navigation. If they are null, only a toast is shown. If navigator is null, nothing
        // opens.
        operatorPackage.productPackages?.let {
            val p = Package(
                productPackages = it
            )
            viewModel.packages.value = p

            navigator?.goToSelectSkuFragment(
                paymentPackage = p,
                paymentProduct = paymentProduct,
                activeSubs = activeSubs
            )

        } ?: run {
            showToast("موردی برای نمایش وجود ندارد.")
        }
    }

    companion object {

        const val SELECT_OPERATOR_FRAGMENT_TAG = "SELECT_OPERATOR_FRAGMENT_TAG"
        private const val OPERATOR_KEY = "OPERATOR_KEY"
        private const val PRODUCT_KEY = "PRODUCT_KEY"
        private const val SUBS_KEY = "SUBS_KEY"
        private const val TAG = "SelectOperatorFragment"

        /**
         * The only code that writes these argument keys. paymentProduct and activeSubs may be
         * null, and setupBinding then reads them back as null.
         */
        fun getInstance(
            operator: Operator,
            paymentProduct: PaymentProduct?,
            activeSubs: ActiveSubs?
        ): SelectOperatorFragment {
            return SelectOperatorFragment().apply {
                val arguments = Bundle()
                arguments.putParcelable(OPERATOR_KEY, operator)
                arguments.putParcelable(PRODUCT_KEY, paymentProduct)
                arguments.putParcelable(SUBS_KEY, activeSubs)

                this.arguments = arguments
            }
        }
    }

}
