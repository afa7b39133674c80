/*
 * Shows the payment packages for one product, header and footer banners, and a bar showing the
 * remaining time on the user's active subscriptions. getInstance puts the package, product and
 * subscriptions into the arguments. setupBinding copies them into fields and the view model, and
 * setupLayout then wires the adapters and click handlers, so setupBinding must run first. A click
 * on a package records it as viewModel.selectedSku, may show a confirmation alert, and then either
 * starts payment with the operator already chosen or opens operator selection. Each resume clears
 * both selections.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.Avatar
import com.tallenex.digitoon.data.model.payment.Banner
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.databinding.FragmentSelectSkuBinding
import com.tallenex.digitoon.presentation.payment.BannerItemCallback
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.payment.PaymentBannerAdapter
import com.tallenex.digitoon.presentation.payment.base.BasePaymentFragment
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeInvisible
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.canShowVoteDialog
import com.tallenex.digitoon.util.helper.convertToDate
import com.tallenex.digitoon.util.helper.showVoteDialog
import com.tallenex.digitoon.util.offermanager.model.OfferType
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SelectSkuFragment : BasePaymentFragment<FragmentSelectSkuBinding>(), BrowserContractor {

    /**
     * These three are read from the arguments in setupBinding and stay null until onViewCreated
     * runs.
     */
    var paymentProduct: PaymentProduct? = null
    var pkg: Package? = null
    var activeSubs: ActiveSubs? = null
    /**
     * The default is replaced in onCreate by the source the hosting activity was started with. It
     * is sent back with the activity result when the user came from the video landing screen.
     */
    var source: FirebaseEvent.SOURCE = FirebaseEvent.SOURCE.SELECT_SKU_FRAGMENT

    /**
     * Created on first use in setupLayout. Its callbacks only forward to the private click
     * handlers below.
     */
    private val productPackageAdapter by lazy {
        ProductPackageAdapter(
            object : ProductPackageItemCallback {
                override fun onProductPackageClick(productPackage: ProductPackage) {
                    onProductPackageItemClick(productPackage)
                }

                override fun onFileEpisodesClick(fileProductPackages: ArrayList<ProductPackage>) {
                    onShowFileEpisodesClick(fileProductPackages)
                }
            }
        )
    }

    private val groupPackageAdapter by lazy {
        GroupPackageAdapter(
            object : GroupPackageItemCallback {
                override fun onGroupedPackageClick(groupedPackage: OperatorPackage) {
                    onGroupedPackageItemClick(groupedPackage)
                }
            }
        )
    }

    /**
     * A banner click does nothing when its link is null or empty. The footer adapter follows the
     * same rule.
     */
    private val headerAdapter by lazy {
        PaymentBannerAdapter(
            object : BannerItemCallback {
                override fun onBannerClick(banner: Banner) {
                    if (!banner.link.isNullOrEmpty()) {
                        loadBannerLinkWithBrowser(banner.link)
                    }
                }
            }
        )
    }
    private val footerAdapter by lazy {
        PaymentBannerAdapter(
            object : BannerItemCallback {
                override fun onBannerClick(banner: Banner) {
                    if (!banner.link.isNullOrEmpty()) {
                        loadBannerLinkWithBrowser(banner.link)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseEvent.with(requireContext()).showPackagesFragmentEvent()
        source = requireActivity().intent.getSerializableExtra(PaymentActivity.SOURCE_KEY) as FirebaseEvent.SOURCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        setupBinding()
        setupLayout()
        // Called by hand so the subscription offer message is also queued on first display, not
        // only when a hidden fragment is shown again.
        onHiddenChanged(false)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Clearing the selected package and operator on every resume means a later package click
        // cannot reuse an operator picked earlier and jump straight to payment.
        resetSelectedPaymentVariables()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) { enqueuePullMessage(OfferType.SUBSCRIPTION) }
    }

    /**
     * Pushes the package into viewModel.packages and hands the view model to the data binding, so
     * the layout sees the current package.
     */
    private fun setupBinding() {
        paymentProduct = arguments?.getParcelable(PRODUCT_KEY)
        pkg = arguments?.getParcelable(PACKAGE_KEY)
        activeSubs = arguments?.getParcelable(SUBS_KEY)
        viewModel.packages.value = pkg
        binding?.viewModel = viewModel
    }

    private fun setupLayout() = binding?.apply {
        // This must run before the adapters are fed, because it takes the current product's
        // packages out of pkg.productPackages.
        setupProductWithFilesUIIfNeeded()
        this.toolbarInclude.imgBack.setOnClickListener {
            this@SelectSkuFragment.activity?.onBackPressed()
        }
        this.recyclerViewHeader.adapter = headerAdapter
        this.recyclerViewFooter.adapter = footerAdapter
        this.recyclerViewProductPackages.adapter = productPackageAdapter
        this.recyclerViewGroupPackages.adapter = groupPackageAdapter
        this.txtDiscount.setOnClickListener {
            FirebaseEvent.with(requireContext()).clickOnDiscountButtonInPackagesFragment()

            // On Android 12 and later the discount screen opens inside this flow through the
            // navigator. Older versions start it through PaymentActivity.startDiscount with the
            // current source.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                navigator?.goToDiscountCodeFragment(activeSubs, null)
            } else {
                PaymentActivity.startDiscount(
                    requireActivity(),
                    source
                )
            }
        }
        this.txtSubHistory.setOnClickListener {
            // The history screen opens only when there is at least one active subscription;
            // otherwise a toast is shown.
            if (!activeSubs?.activeSubs.isNullOrEmpty()) {
                navigator?.goToActiveSubsFragment(activeSubs)
            } else {
                showToast(getString(R.string.you_dont_have_any_active_subscriptions))
            }
        }
        this.txtTraffic.setOnClickListener {
            navigator?.goToTrafficFragment()
        }
        setupActiveSubs()
    }

    private fun setupActiveSubs() = binding?.apply {
        // Only subscriptions with targetType 0 are counted. If activeSubs or its list is null,
        // this test is false. The progress views then become visible, but the filter below yields
        // null and the bar is never filled.
        if (activeSubs?.activeSubs?.none { it.targetType == 0 } == true) {
            viewProgressFull.makeInvisible()
            viewProgress.makeInvisible()
            txtSubRemaining.makeInvisible()
            txtNoSub.makeVisible()
        } else {
            viewProgressFull.makeVisible()
            viewProgress.makeVisible()
            txtSubRemaining.makeVisible()
            txtNoSub.makeGone()
            activeSubs?.activeSubs?.filter { it.targetType == 0 }?.let { subscriptions ->
                binding?.viewProgressFull?.post {
                    fillSubscriptionProgress(subscriptions)
                }
            }
        }
    }

    /**
     * Adds up the hours left on each unexpired subscription, counted from the later of serverTime
     * and dateAdded up to expireTime. It measures the whole span from the first entry's dateAdded
     * to the last entry's expireTime. A missing date falls back to the current time.
     */
    private fun fillSubscriptionProgress(subscriptions: List<ActiveSub>) {
        var totalRemainingHours = 0L

        subscriptions.forEach {
            val serverDate = it.serverTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
            val expireDate = it.expireTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
            val dateAdded = it.dateAdded?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)

            // An expired subscription, where the server time is not before the expiry, adds
            // nothing.
            if (serverDate.before(expireDate)) {
                val hoursRemaining = if (serverDate.after(dateAdded)) {
                    TimeUnit.MILLISECONDS.toHours(expireDate.time - serverDate.time)
                } else {
                    TimeUnit.MILLISECONDS.toHours(expireDate.time - dateAdded.time)
                }
                totalRemainingHours += hoursRemaining
            }
        }

        val startSubDate = subscriptions.firstOrNull()?.dateAdded?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
        val endSubDate = subscriptions.lastOrNull()?.expireTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)

        // The span relies on list order: it takes the first item's start and the last item's end.
        val totalSubTimeInDays = TimeUnit.MILLISECONDS.toDays(endSubDate.time - startSubDate.time)
        // The added 1 makes a partial day count as a whole day. For example, 0 to 23 hours left
        // gives 1 day, which the text shows as expiring today, and 240 hours gives 11 days.
        val totalRemainingDays = totalRemainingHours / 24 + 1

        binding?.run {
            val viewProgressFullWidth = viewProgressFull.width

            // When the span in days is larger than the bar's width in pixels, the remaining days
            // are rescaled to pixels. For example, with a 400-day span, a 300 px bar and 11 days
            // left, the result is 11/400*300 = 8.25 px. With a 30-day span, the width is 300/30*11
            // = 110 px.
            val totalSubDays = if (totalSubTimeInDays > viewProgressFullWidth) {
                viewProgressFullWidth.toFloat()
            } else {
                totalSubTimeInDays.toFloat()
            }

            var remainingSubDays = if (totalSubTimeInDays > viewProgressFullWidth) {
                totalRemainingDays.toFloat() / totalSubTimeInDays * viewProgressFullWidth
            } else {
                totalRemainingDays.toFloat()
            }
            val newWidth = viewProgressFullWidth / totalSubDays * remainingSubDays

            val layoutParams = viewProgress.layoutParams
            // With one day left the bar is drawn full. Otherwise the width is clamped between 1 px
            // and the full bar width.
            layoutParams.width = if (totalRemainingDays == 1L) viewProgressFullWidth else if (newWidth > viewProgressFullWidth) viewProgressFullWidth else if (newWidth < 1f) 1 else newWidth.toInt()
            viewProgress.layoutParams = layoutParams

            txtSubRemaining.text = getRemainingFormattedText(totalRemainingDays.toInt())
        }
    }

    /**
     * Treats a month as 30 days. For example, 1 gives expires today, 12 gives 12 days, 30 or 60
     * gives 1 or 2 months, and 45 gives 1 month and 15 days.
     */
    private fun getRemainingFormattedText(totalRemainingDays: Int): String {
        return when {
            totalRemainingDays == 1 -> {
                getString(R.string.your_subscription_will_expire_today)
            }

            totalRemainingDays / 30 == 0 -> {
                getString(R.string.DAY_remains_to_sub_expire, totalRemainingDays % 30)
            }

            totalRemainingDays % 30 == 0 -> {
                getString(R.string.MONTH_remains_to_sub_expire, totalRemainingDays / 30)
            }

            else -> {
                getString(
                    R.string.MONTH_and_DAY_remains_to_sub_expire,
                    totalRemainingDays / 30,
                    totalRemainingDays % 30
                )
            }
        }
    }

    private fun resetSelectedPaymentVariables() {
        viewModel.selectedSku = null
        viewModel.selectedOperator = null
    }

    private fun setupProductWithFilesUIIfNeeded() {
        // Keeps the packages whose id matches the product id or the id of one of its paymentFiles,
        // ordered by position.
        val productPackagesWithSpecificProduct = pkg?.productPackages?.filter {
            (it.id == paymentProduct?.id) || (paymentProduct?.paymentFiles?.map { it.id }?.contains(it.id) == true)
        }?.sortedBy {
            it.position
        }?.toMutableList()

        val productWithFilesPackage = productPackagesWithSpecificProduct?.find { it.viewType == "product" }

        // If the only match is the product-type package itself, no grouped section is shown.
        if (productWithFilesPackage != null && productPackagesWithSpecificProduct?.size == 1) {
            viewModel.productWithFilesProductPackage.value = null
        } else if (productWithFilesPackage != null || !productPackagesWithSpecificProduct.isNullOrEmpty()) {
            // When no product-type package matched, a header entry is built from the product's
            // avatar URL, title and description.
            val pp = productWithFilesPackage ?: ProductPackage(
                avatar = Avatar(
                    paymentProduct?.hdpiAvatarUrl,
                    paymentProduct?.hdpiAvatarUrl,
                    paymentProduct?.hdpiAvatarUrl,
                    paymentProduct?.hdpiAvatarUrl,
                    paymentProduct?.hdpiAvatarUrl
                ),
                name = paymentProduct?.title,
                shortDescription = paymentProduct?.description
            )

            // An existing product package that is not first is removed here so it can be put back
            // at the head below.
            if (productWithFilesPackage != null && productPackagesWithSpecificProduct?.indexOf(pp) != 0) {
                productPackagesWithSpecificProduct?.remove(pp)
            }

            // The identity check means a newly built header is always inserted, while an existing
            // package already at index 0 is not added again.
            if (productPackagesWithSpecificProduct?.firstOrNull() !== pp) {
                productPackagesWithSpecificProduct?.add(0, pp)
            }

            // Removes the grouped packages from the main list so they are not shown twice. The
            // built header was never in pkg, so removing it has no effect.
            productPackagesWithSpecificProduct?.let { this.pkg?.productPackages?.removeAll(it.toTypedArray()) }

            viewModel.productWithFilesProductPackage.value = productPackagesWithSpecificProduct
        } else {
            viewModel.productWithFilesProductPackage.value = null
        }
    }

    private fun onGroupedPackageItemClick(groupedPackage: OperatorPackage) {
        // Opens a nested SelectSkuFragment whose package holds only this group's product packages.
        // If the group's list is null, a toast is shown instead.
        groupedPackage.productPackages?.let { productPackages ->
            navigator?.goToSelectSkuFragment(Package(productPackages = productPackages), paymentProduct, activeSubs)
        } ?: kotlin.run {
            showToast(getString(R.string.no_item_to_show))
        }
    }

    private fun onProductPackageItemClick(productPackage: ProductPackage) {
        // The package is recorded as selected before any alert, so it stays selected even while
        // the dialog waits for confirmation.
        viewModel.selectedSku = productPackage

        val paymentStyle = productPackage.jsonContent?.paymentStyle

        if (paymentStyle != null) {
            // The alert is shown only when hasAlert is true and the message is non-empty.
            // Otherwise payment continues at once.
            if (paymentStyle.hasAlert == true && paymentStyle.alertMessage.isNullOrEmpty().not()) {
                showProductPackageAlertDialog(paymentStyle.alertMessage!!, productPackage)
            } else {
                handleProductPackagePayment(productPackage)
            }
        } else {
            handleProductPackagePayment(productPackage)
        }
    }

    private fun onShowFileEpisodesClick(fileProductPackages: ArrayList<ProductPackage>) {
        navigator?.goToSelectFileSkuFragment(fileProductPackages, paymentProduct, activeSubs)
    }

    private fun handleProductPackagePayment(productPackage: ProductPackage) {
        // Reuses the operator already held in the view model if there is one. Otherwise the user
        // must choose an operator first.
        viewModel.selectedOperator?.let {
            startPayment(productPackage, it)
        } ?: kotlin.run {
            startSelectOperatorFragment(productPackage)
        }
    }

    private fun showProductPackageAlertDialog(alertMessage: String, productPackage: ProductPackage) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(alertMessage)
        builder.setPositiveButton(getString(R.string.confirm)) { _, _ ->
            handleProductPackagePayment(productPackage)
        }
        // The dialog has only a confirm button and cannot be cancelled, so confirming is the only
        // way to close it.
        builder.setCancelable(false)
        builder.show()
    }

    private fun startSelectOperatorFragment(productPackage: ProductPackage) {
        // Each payment type becomes its own OperatorPackage. A null paymentTypes list, or a null
        // navigator, does nothing. An empty list shows a toast.
        navigator?.let { navigator ->
            productPackage.paymentTypes?.map {
                OperatorPackage(paymentType = it)
            }?.let {
                if (it.isEmpty()) {
                    showToast(getString(R.string.no_item_to_show))
                } else {
                    navigator.goToSelectOperatorFragment(Operator(operatorPackages = it), paymentProduct, activeSubs)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 1049 is handled. It shows a toast, may
            // offer the vote dialog, passes the source back when it is the video landing screen,
            // and closes the activity.
            if (requestCode == 1049) {
                showToast(getString(R.string.discount_payment_succeeded))
                context?.let { ctx ->
                    if (ctx.canShowVoteDialog()) {
                        ctx.showVoteDialog(parentFragmentManager)
                    }
                }
                if (source == FirebaseEvent.SOURCE.VIDEO_LANDING_FRAGMENT) {
                    val intent = Intent()
                    intent.putExtra(PaymentActivity.SOURCE_KEY, source)
                    activity?.setResult(Activity.RESULT_OK, intent)
                }
                activity?.finish()
            }
        }
    }

    companion object {

        private const val TAG = "SelectSkuFragment"

        const val SELECT_SKU_FRAGMENT_TAG = "SELECT_SKU_FRAGMENT"

        private const val PACKAGE_KEY = "PACKAGE_KEY"
        private const val PRODUCT_KEY = "PRODUCT_KEY"
        private const val SUBS_KEY = "SUBS_KEY"

        /**
         * Stores the arguments under the keys that setupBinding reads back. The product and the
         * subscriptions may be null.
         */
        fun getInstance(
            paymentPackage: Package,
            product: PaymentProduct?,
            activeSubs: ActiveSubs?
        ) = SelectSkuFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PACKAGE_KEY, paymentPackage)
                putParcelable(PRODUCT_KEY, product)
                putParcelable(SUBS_KEY, activeSubs)
            }
        }
    }
}
