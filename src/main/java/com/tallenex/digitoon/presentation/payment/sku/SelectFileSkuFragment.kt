/*
 * Shows the file-type product packages passed in its arguments and turns a tap on one into a
 * payment step. setupBinding reads the packages, product and active subscription from the
 * arguments, publishes the packages to the view model and binds it, and it runs before setupLayout
 * attaches the adapter. A click records the package as the view model's selected SKU. It then
 * either starts payment with an operator already chosen or opens operator selection built from the
 * package's payment types.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.os.Bundle
import android.util.Log
import android.view.View
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.databinding.FragmentSelectFileSkuBinding
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment

class SelectFileSkuFragment : BasePaymentFragment<FragmentSelectFileSkuBinding>(), BrowserContractor {

    var fileProductPackages: List<ProductPackage>? = null
    var paymentProduct: PaymentProduct? = null
    var activeSubs: ActiveSubs? = null
    /**
     * Lazy, so the adapter is made on first use in setupLayout; its callback forwards each tapped
     * package to onProductPackageItemClick.
     */
    private val fileProductPackageAdapter: FileProductPackageAdapter by lazy {
        FileProductPackageAdapter(
            object : FileProductPackageItemCallback {
                override fun onProductPackageClick(productPackage: ProductPackage) {
                    onProductPackageItemClick(productPackage = productPackage)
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

    private fun setupBinding() {
        fileProductPackages = arguments?.getParcelableArrayList<ProductPackage>("PACKAGE_KEY")
        paymentProduct = arguments?.getParcelable("PRODUCT_KEY")
        activeSubs = arguments?.getParcelable("SUBS_KEY")
        // The first package is skipped: with three packages only the second and third are
        // published, an empty list stays empty, and missing arguments leave null.
        viewModel.productWithFilesProductPackage.value = fileProductPackages?.drop(1)
        binding?.viewModel = viewModel
    }

    private fun setupLayout() {
        binding?.toolbarInclude?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.recyclerViewFiles?.adapter = fileProductPackageAdapter
    }

    fun onProductPackageItemClick(productPackage: ProductPackage) {
        viewModel.selectedSku = productPackage
        handleProductPackagePayment(productPackage)
    }

    private fun handleProductPackagePayment(productPackage: ProductPackage) {
        // With an operator already selected, payment starts at once through startPayment; with
        // none, the user is sent to pick one first.
        viewModel.selectedOperator?.let { startPayment(productPackage, it) } ?: startSelectOperatorFragment(
            productPackage
        )
    }

    private fun startSelectOperatorFragment(productPackage: ProductPackage) {
        // If there is no navigator or the package's paymentTypes is null, the click does nothing,
        // not even a toast.
        navigator?.let { navigator ->
            productPackage.paymentTypes?.let {
                val operatorPackages = mutableListOf<OperatorPackage>()
                // Each payment type becomes one OperatorPackage, so the list is empty only when
                // paymentTypes is an empty list, and then the toast is shown.
                it.forEach { paymentType -> operatorPackages.add(OperatorPackage(paymentType)) }
                if (operatorPackages.isNullOrEmpty()) showToast(getString(R.string.no_item_to_show))
                else navigator.goToSelectOperatorFragment(
                    Operator(null, operatorPackages, null),
                    paymentProduct,
                    activeSubs
                )
            }
        }
    }

    companion object {

        private const val TAG = "SelectFileSkuFragment"
        const val SELECT_FILE_SKU_FRAGMENT_TAG = "SELECT_FILE_SKU_FRAGMENT_TAG"
        private const val PACKAGE_KEY = "PACKAGE_KEY"
        private const val PRODUCT_KEY = "PRODUCT_KEY"
        private const val SUBS_KEY = "SUBS_KEY"

        /**
         * Packs the three values under the same keys setupBinding reads back; a null product or
         * activeSubs is read back as null.
         */
        fun getInstance(
            fileProductPackages: ArrayList<ProductPackage>,
            product: PaymentProduct?,
            activeSubs: ActiveSubs?
        ) =
            SelectFileSkuFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(PACKAGE_KEY, fileProductPackages)
                    putParcelable(PRODUCT_KEY, product)
                    putParcelable(SUBS_KEY, activeSubs)
                }
            }
    }
}
