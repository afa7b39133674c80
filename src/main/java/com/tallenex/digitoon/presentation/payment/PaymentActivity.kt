package com.tallenex.digitoon.presentation.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.PaymentPreference
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.databinding.ActivityPaymentBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.FirebaseEvent

/**
 * Hosts the payment flow: the PaymentNavigator's screens go into payment_container, and they
 * share this activity's PaymentViewModel. What opens first follows the intent: the discount code
 * screen, or the packages (of a product, of root categories, or of a user rescue) after the
 * user's active subscriptions have been read.
 */
class PaymentActivity : BaseActivity<PaymentViewModel, ActivityPaymentBinding>() {

    val navigator by lazy { PaymentNavigator(supportFragmentManager, R.id.payment_container) }

    private var paymentProduct: PaymentProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragments look the view model up in this activity, so it is made here with its
        // repositories before any of them asks for it.
        setViewModelFactory(
            PaymentViewModelFactory(
                Injection.providePaymentRepository(this),
                Injection.provideUserRepository()
            )
        )
        // Must stay after setViewModelFactory, so the factory above is the one used.
        super.onCreate(savedInstanceState)
        binding?.dataLoading = viewModel.showProgress

        // A missing extra, or one of another type, falls back to UNKNOWN_SOURCE.
        source = intent.getSerializableExtra(SOURCE_KEY) as? FirebaseEvent.SOURCE ?: FirebaseEvent.SOURCE.UNKNOWN_SOURCE
        // These are companion fields, so they outlive this activity and the next payment flow
        // overwrites them. A rescue id that is not a number gives 0, the same as no rescue.
        targetId = intent.getStringExtra(RESCUE_ID_KEY)?.toIntOrNull() ?: 0
        paymentProduct = intent.getParcelableExtra(PAYMENT_PRODUCT_KEY)

        // After recreation the fragment manager restores the screens, so the flow is not started a
        // second time.
        if (savedInstanceState == null) start()
    }

    private fun start() {
        if (intent.getBooleanExtra(IS_DISCOUNT_KEY, false)) {
            navigator.goToDiscountCodeFragment(null, intent.getStringExtra(DISCOUNT_KEY))
            return
        }
        // The package screens show the active subscriptions, so they are read first.
        if (viewModel.isLogin()) {
            // Observed before the request is made, so the answer is not missed. The observer is
            // removed on its first call so later updates do not load the packages again. If
            // activeSubs already holds a value, LiveData delivers it at once and the packages load
            // on that value.
            viewModel.activeSubs.observe(this) {
                viewModel.activeSubs.removeObservers(this)
                loadPackages()
            }
            viewModel.getUserActiveSub()
        } else {
            // Without login no subscriptions are read, and activeSubs.value is passed to the
            // screens as it stands.
            loadPackages()
        }
    }

    /**
     * The view model's package and operator events are shared with the screens, so this activity
     * stops observing them after its first answer.
     */
    private fun loadPackages() {
        val rescueId = intent.getStringExtra(RESCUE_ID_KEY)
        // paymentProduct wins over the id extra. -1 marks the extra as absent, so a product id of
        // -1 cannot be passed.
        val productId = paymentProduct?.id ?: intent.getIntExtra(PRODUCT_ID_KEY, -1).takeIf { it != -1 }
        val rootCategoryIds = paymentProduct?.rootCategoryIds ?: intent.getIntegerArrayListExtra(ROOT_CATEGORY_IDS_KEY)
        // The stored value must be an Int; any other type makes the cast throw.
        val paymentFlow = getAppPref().paymentPreference.getValue(
            PaymentPreference.KEY_PAYMENT_CONFIG,
            PaymentPreference.DEFAULT_PAYMENT_CONFIG
        ) as Int

        // The operator screen is used only without a rescue and when the payment config is not the
        // default. A rescue always goes to the package list.
        if (rescueId.isNullOrEmpty() && paymentFlow != PaymentPreference.DEFAULT_PAYMENT_CONFIG) {
            viewModel.operators.observe(this) { operator ->
                viewModel.operators.removeObservers(this)
                // The observer is already gone, so after a null answer no later answer is shown
                // either.
                if (operator == null) return@observe
                if (operator.operatorPackages.isNullOrEmpty()) showToast(getString(R.string.no_item_to_show))
                else navigator.goToSelectOperatorFragment(operator, paymentProduct, viewModel.activeSubs.value)
            }
            viewModel.getPaymentOperators(isWowPackage = false, productId = productId, rootCategoryIds = rootCategoryIds)
            return
        }

        viewModel.packages.observe(this) { pkg ->
            viewModel.packages.removeObservers(this)
            if (pkg == null) return@observe
            if (pkg.productPackages.isNullOrEmpty()) showToast(getString(R.string.no_item_to_show))
            else navigator.goToSelectSkuFragment(pkg, paymentProduct, viewModel.activeSubs.value)
        }
        // With a rescue, product and root categories are not used.
        if (!rescueId.isNullOrEmpty()) {
            viewModel.getUserRescuePackages(rescueId)
        } else {
            viewModel.getPaymentPackages(isWowPackage = false, productId = productId, rootCategoryIds = rootCategoryIds)
        }
    }

    /**
     * The store's purchase screen answers here: the answer goes to the payment in progress, and
     * to the screens (a discount bought from the package screen closes the flow).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When iPayment is null, only the screens get the answer.
        viewModel.iPayment?.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets every request code, so each one must check for its own.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Every screen is on the back stack, so leaving the first one closes the activity instead of
     * showing it empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) finish()
        else super.onBackPressed()
    }

    companion object {
        const val SOURCE_KEY = "SOURCE_KEY"
        private const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
        private const val ROOT_CATEGORY_IDS_KEY = "ROOT_CATEGORY_IDS_KEY"
        private const val PAYMENT_PRODUCT_KEY = "PAYMENT_PRODUCT_KEY"
        private const val IS_DISCOUNT_KEY = "IS_DISCOUNT_KEY"
        private const val DISCOUNT_KEY = "DISCOUNT_KEY"
        private const val RESCUE_ID_KEY = "RESCUE_ID_KEY"

        /**
         * These two codes let the caller tell a package payment from a discount.
         * startPaymentWithProduct takes its own code instead.
         */
        private const val PAYMENT_REQUEST_CODE = 1047
        private const val DISCOUNT_REQUEST_CODE = 1049

        /**
         * Where the running payment flow was opened from, for its analytics events.
         */
        var source: FirebaseEvent.SOURCE = FirebaseEvent.SOURCE.UNKNOWN_SOURCE

        /**
         * The user rescue the running payment flow serves, 0 for none.
         */
        var targetId: Int = 0

        /**
         * Packages for a product or root categories, or all packages when both are null.
         */
        fun startPayment(
            callingActivity: Activity,
            productId: Int?,
            rootCategoryIds: ArrayList<Int>?,
            source: FirebaseEvent.SOURCE
        ) {
            // A null rootCategoryIds is stored as a null extra and reads back as null.
            val intent = Intent(callingActivity, PaymentActivity::class.java)
                .putExtra(SOURCE_KEY, source)
                .putIntegerArrayListExtra(ROOT_CATEGORY_IDS_KEY, rootCategoryIds)
            // Left out when null, so loadPackages reads the -1 default and asks with no product.
            productId?.let { intent.putExtra(PRODUCT_ID_KEY, it) }
            callingActivity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
        }

        /**
         * Packages for a product, with its files' own packages listed apart.
         */
        fun startPaymentWithProduct(
            callingActivity: Activity,
            paymentProduct: PaymentProduct,
            source: FirebaseEvent.SOURCE,
            requestCode: Int
        ) {
            val intent = Intent(callingActivity, PaymentActivity::class.java)
                .putExtra(SOURCE_KEY, source)
                .putExtra(PAYMENT_PRODUCT_KEY, paymentProduct)
            // The caller picks the request code, so it can tell this flow's result apart from
            // others.
            callingActivity.startActivityForResult(intent, requestCode)
        }

        /**
         * The discount code screen, with the code already entered.
         */
        fun startPaymentWithDiscount(callingActivity: Activity, discount: String, source: FirebaseEvent.SOURCE) {
            val intent = Intent(callingActivity, PaymentActivity::class.java)
                .putExtra(SOURCE_KEY, source)
                .putExtra(IS_DISCOUNT_KEY, true)
                .putExtra(DISCOUNT_KEY, discount)
            // Same code as startDiscount; the caller cannot tell whether a code was entered
            // beforehand.
            callingActivity.startActivityForResult(intent, DISCOUNT_REQUEST_CODE)
        }

        /**
         * The discount code screen.
         */
        fun startDiscount(callingActivity: Activity, source: FirebaseEvent.SOURCE) {
            val intent = Intent(callingActivity, PaymentActivity::class.java)
                .putExtra(SOURCE_KEY, source)
                .putExtra(IS_DISCOUNT_KEY, true)
            callingActivity.startActivityForResult(intent, DISCOUNT_REQUEST_CODE)
        }

        /**
         * The packages the server offers for a user rescue.
         */
        fun startUserRescue(callingActivity: Activity, rescueId: String, source: FirebaseEvent.SOURCE) {
            val intent = Intent(callingActivity, PaymentActivity::class.java)
                .putExtra(SOURCE_KEY, source)
                .putExtra(RESCUE_ID_KEY, rescueId)
            // The id is sent to the server as it is, but targetId is set only when it parses as a
            // number.
            callingActivity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
        }
    }
}
