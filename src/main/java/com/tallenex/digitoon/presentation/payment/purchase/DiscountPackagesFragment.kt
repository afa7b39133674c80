package com.tallenex.digitoon.presentation.payment.purchase

import android.os.Bundle
import android.util.Log
import android.view.View
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.payment.Banner
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.databinding.FragmentDiscountPackagesBinding
import com.tallenex.digitoon.presentation.payment.BannerItemCallback
import com.tallenex.digitoon.presentation.payment.PaymentBannerAdapter
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment
import com.tallenex.digitoon.presentation.payment.sku.GroupPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.GroupPackageItemCallback
import com.tallenex.digitoon.presentation.payment.sku.ProductPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.ProductPackageItemCallback

/**
 * The packages a discount code gives. A package the code makes free is taken with the code
 * alone; any other is paid with the code through a bank gateway.
 */
class DiscountPackagesFragment : BasePaymentFragment<FragmentDiscountPackagesBinding>(), BrowserContractor {

    /**
     * Set from the fragment arguments in setupBinding, so values assigned before onViewCreated are
     * overwritten there. Create the fragment with getInstance.
     */
    var pkg: Package? = null
    var discountCode: String = ""
    var activeSubs: ActiveSubs? = null

    private val productPackageAdapter by lazy {
        ProductPackageAdapter(
            object : ProductPackageItemCallback {
                override fun onProductPackageClick(productPackage: ProductPackage) {
                    onProductPackageItemClick(productPackage)
                }

                override fun onFileEpisodesClick(fileProductPackages: ArrayList<ProductPackage>) {
                    navigator?.goToSelectFileSkuFragment(fileProductPackages, null, activeSubs)
                }
            }
        )
    }

    private val groupPackageAdapter by lazy {
        GroupPackageAdapter(
            object : GroupPackageItemCallback {
                override fun onGroupedPackageClick(groupedPackage: OperatorPackage) {
                    // A group with product packages opens another DiscountPackagesFragment holding
                    // only those packages, with the same code and subscriptions. A group with none
                    // shows a toast instead.
                    groupedPackage.productPackages?.let {
                        navigator?.goToDiscountPackagesFragment(Package(productPackages = it), discountCode, activeSubs)
                    } ?: showToast(getString(R.string.no_item_to_show))
                }
            }
        )
    }

    private val headerAdapter by lazy {
        PaymentBannerAdapter(
            object : BannerItemCallback {
                override fun onBannerClick(banner: Banner) {
                    // A banner without a link does nothing on click.
                    banner.link?.let { loadBannerLinkWithBrowser(it) }
                }
            }
        )
    }

    /**
     * The footer uses its own adapter instance; clicks behave as in the header.
     */
    private val footerAdapter by lazy {
        PaymentBannerAdapter(
            object : BannerItemCallback {
                override fun onBannerClick(banner: Banner) {
                    banner.link?.let { loadBannerLinkWithBrowser(it) }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        setupBinding()
        setupLayout()
    }

    /**
     * Each return to this screen starts with no SKU and no operator chosen.
     * onProductPackageItemClick sets them again on the next click.
     */
    override fun onResume() {
        super.onResume()
        viewModel.selectedSku = null
        viewModel.selectedOperator = null
    }

    private fun setupBinding() {
        pkg = arguments?.getParcelable(PACKAGE_KEY)
        // A missing code becomes "", so discountCode is never null.
        discountCode = arguments?.getString(DISCOUNT_CODE_KEY, "") ?: ""
        activeSubs = arguments?.getParcelable(SUBS_KEY)
        // The packages go into the view model before the binding gets it, so the first bind
        // lists them.
        viewModel.packages.value = pkg
        viewModel.productWithFilesProductPackage.value = null
        binding?.viewModel = viewModel
    }

    /**
     * With no binding (view already destroyed), nothing is wired.
     */
    private fun setupLayout() = binding?.apply {
        toolbarInclude.imgBack.setOnClickListener {
            this@DiscountPackagesFragment.activity?.onBackPressed()
        }
        recyclerViewHeader.adapter = headerAdapter
        recyclerViewFooter.adapter = footerAdapter
        recyclerViewProductPackages.adapter = productPackageAdapter
        recyclerViewGroupPackages.adapter = groupPackageAdapter
    }

    /**
     * A package the code makes free (price 0) is consumed with the code; otherwise the first bank
     * gateway of the package opens the discounted payment page.
     */
    private fun onProductPackageItemClick(productPackage: ProductPackage) {
        // The SKU is recorded even when the package then turns out to have no sku and only a toast
        // is shown.
        viewModel.selectedSku = productPackage
        val sku = productPackage.sku ?: return showToast(getString(R.string.no_item_to_show))
        // Only a price of exactly 0 is free; every other price goes through a bank gateway.
        if (productPackage.price == 0) {
            viewModel.consumeDiscountPackage(discountCode, sku)
            return
        }
        // Only the first bank payment type is used and other payment types are ignored. A package
        // with no bank type shows a toast.
        productPackage.paymentTypes?.firstOrNull { it.isBankPayment == true }?.let {
            val operatorPackage = OperatorPackage(paymentType = it)
            viewModel.selectedOperator = operatorPackage
            startPayment(productPackage, operatorPackage, discountCode)
        } ?: showToast(getString(R.string.no_item_to_show))
    }

    companion object {
        private const val TAG = "DiscountPackagesFragment"
        private const val PACKAGE_KEY = "PACKAGE_KEY"
        private const val DISCOUNT_CODE_KEY = "DISCOUNT_CODE_KEY"
        private const val SUBS_KEY = "SUBS_KEY"

        /**
         * The values travel in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun getInstance(paymentPackage: Package, discountCode: String, activeSubs: ActiveSubs?) =
            DiscountPackagesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PACKAGE_KEY, paymentPackage)
                    putString(DISCOUNT_CODE_KEY, discountCode)
                    putParcelable(SUBS_KEY, activeSubs)
                }
            }
    }
}
