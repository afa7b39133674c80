/*
 * Routes the payment flow between screens through one fragment manager and container id passed to
 * NavigatorController. Most steps build the target fragment, hand it this navigator, and pass it
 * to the inherited replaceFragment with a back stack tag. Some tags carry a suffix derived from
 * the package list, so the same screen for different packages gets distinct tags. Browser screens
 * are instead added on top of the current fragment and pushed onto the back stack. The full screen
 * browser first rewrites the WebView cookies for its URL.
 */
package com.tallenex.digitoon.presentation.payment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.webkit.CookieManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.payment.operator.SelectOperatorFragment
import com.tallenex.digitoon.presentation.payment.purchase.CardToCardFragment
import com.tallenex.digitoon.presentation.payment.purchase.DiscountCodeFragment
import com.tallenex.digitoon.presentation.payment.purchase.DiscountPackagesFragment
import com.tallenex.digitoon.presentation.payment.purchase.Vandar
import com.tallenex.digitoon.presentation.payment.purchase.VandarBanksFragment
import com.tallenex.digitoon.presentation.payment.sku.SelectFileSkuFragment
import com.tallenex.digitoon.presentation.payment.sku.SelectSkuFragment
import com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.presentation.staticviews.TrafficFragment
import com.tallenex.digitoon.util.extensions.setCustomAnimation
import com.tallenex.digitoon.util.extensions.TransitionAnimation

import androidx.core.os.bundleOf

class PaymentNavigator(fragmentManager: FragmentManager, rootView: Int) :
    NavigatorController(fragmentManager,rootView){
    /**
     * paymentProduct and activeSubs pass to the fragment unchanged.
     */
    fun goToSelectSkuFragment(paymentPackage: Package, paymentProduct: PaymentProduct?, activeSubs: ActiveSubs?) {
        Log.d("PaymentNavigator", "goToSelectSkuFragment() called with: paymentPackage = $paymentPackage")
        // Back stack tag suffix: package count plus the first package id
        val packageSize = paymentPackage.productPackages?.let { it.size + (it.firstOrNull()?.id ?: 0) }
        val selectSkuFragment = SelectSkuFragment.getInstance(paymentPackage,paymentProduct,activeSubs)
        selectSkuFragment.navigator = this
        // With three product packages whose first id is 12, the tag is SELECT_SKU_FRAGMENT15. An
        // empty list gives SELECT_SKU_FRAGMENT0, and a null productPackages makes the template
        // print SELECT_SKU_FRAGMENTnull.
        replaceFragment(selectSkuFragment, TransitionAnimation.NO_ANIMATION, "SELECT_SKU_FRAGMENT$packageSize")
    }

    fun goToSelectFileSkuFragment(fileProductPackages: ArrayList<ProductPackage>, paymentProduct: PaymentProduct?, activeSubs: ActiveSubs?) {
        Log.d("PaymentNavigator", "goToSelectSkuFragment() called with: paymentPackage = $fileProductPackages")
        // Reads index 0 directly, so the list must not be empty. A null first id counts as 0; for
        // example, two packages with first id 7 give the suffix 9.
        val packageSize = fileProductPackages.size.plus(fileProductPackages[0].id ?: 0)
        val selectFileSkuFragment = SelectFileSkuFragment.getInstance(fileProductPackages,paymentProduct,activeSubs)
        selectFileSkuFragment.navigator = this
        replaceFragment(selectFileSkuFragment, TransitionAnimation.NO_ANIMATION, "SELECT_FILE_SKU_FRAGMENT_TAG$packageSize")
    }

    /**
     * Every operator uses the one fixed tag SELECT_OPERATOR_FRAGMENT_TAG.
     */
    fun goToSelectOperatorFragment(operator: Operator, paymentProduct: PaymentProduct?, activeSubs: ActiveSubs?) {
        Log.d("PaymentNavigator", "goToSelectOperatorFragment() called with: operator = $operator")
        val selectOperatorFragment = SelectOperatorFragment.getInstance(operator, paymentProduct,activeSubs)
        selectOperatorFragment.navigator = this
        replaceFragment(selectOperatorFragment, TransitionAnimation.NO_ANIMATION, "SELECT_OPERATOR_FRAGMENT_TAG")
    }

    fun goToDiscountCodeFragment(activeSubs: ActiveSubs?, discountCode: String?) {
        Log.d("PaymentNavigator", "goToDiscountCodeFragment() called")
        val discountCodeFragment = DiscountCodeFragment.getInstance(activeSubs, discountCode)
        discountCodeFragment.navigator = this
        replaceFragment(discountCodeFragment, TransitionAnimation.NO_ANIMATION, "DISCOUNT_CODE_FRAGMENT_TAG")
    }

    fun goToDiscountPackagesFragment(paymentPackage: Package, discountCode: String, activeSubs: ActiveSubs?) {
        Log.d("PaymentNavigator", "goToDiscountPackagesFragment() called with: paymentPackage = $paymentPackage")
        // Uses the same suffix rule as the SKU screen, so four packages starting at id 20 are
        // tagged DISCOUNT_PACKAGES_FRAGMENT24.
        val packageSize = paymentPackage.productPackages?.let { it.size + (it.firstOrNull()?.id ?: 0) }
        val discountPackageFragment = DiscountPackagesFragment.getInstance(paymentPackage, discountCode ,activeSubs)
        discountPackageFragment.navigator = this
        replaceFragment(discountPackageFragment, TransitionAnimation.NO_ANIMATION, "DISCOUNT_PACKAGES_FRAGMENT$packageSize")
    }

    fun goToBrowserFragment(browserFragment: BrowserFragment) {
        Log.d("PaymentNavigator", "goToBrowserFragment() called with: browserFragment = $browserFragment")
        // Adds instead of replacing, so the fragment below stays in the container and a back press
        // removes only the browser. If rootView is null, no transaction is made.
        rootView?.let {
            fragmentManager.beginTransaction()
                .add(it, browserFragment, "BROWSER_PAYMENT_FRAGMENT")
                .addToBackStack("BROWSER_PAYMENT_FRAGMENT")
                .commit()
        }
    }

    /**
     * newInstance calls the no-argument constructor reflectively, which is why the reflective
     * exceptions are declared. The fragment gets an empty arguments bundle.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun goToFeedbackFragment() {
        val fragment = FeedbackFragment::class.java.newInstance().apply { arguments = bundleOf() }
        changeFragment(fragment, TransitionAnimation.NO_ANIMATION, "feedback")
    }

    /**
     * Returns the created fragment so the caller can keep working with it after handing it to
     * replaceFragment.
     */
    fun goToCardToCardFragment():CardToCardFragment {
        Log.d("PaymentNavigator", "goToCardToCardFragment() called")
        // The first apply gives the fragment an empty arguments bundle, and the second gives it
        // this navigator.
        val cardToCardFragment = CardToCardFragment::class.java.newInstance().apply { arguments = bundleOf() }.apply { navigator = this@PaymentNavigator }
        replaceFragment(cardToCardFragment, TransitionAnimation.NO_ANIMATION,"CARD_TO_CARD_FRAGMENT")
        return cardToCardFragment
    }

    fun goToVandarBanksFragment(vandar: Vandar?): VandarBanksFragment {
        Log.d("PaymentNavigator", "goToVandarBanksFragment() called")
        // Besides the navigator, the fragment receives the Vandar value, which may be null.
        val vandarBanksFragment =VandarBanksFragment::class.java.newInstance().apply { arguments = bundleOf() }.apply {
            navigator = this@PaymentNavigator
            vandarPayment = vandar
        }
        replaceFragment(vandarBanksFragment, TransitionAnimation.NO_ANIMATION,"VANDAR_BANKS_FRAGMENT")
        return vandarBanksFragment
    }

    fun goToActiveSubsFragment(activeSubs: ActiveSubs?): ActiveSubsFragment {
        Log.d("PaymentNavigator", "goToActiveSubsFragment() called")
        // This fragment gets only activeSubs, not a navigator.
        val activeSubsFragment = ActiveSubsFragment::class.java.newInstance().apply { arguments = bundleOf() }.apply {
            this.activeSubs = activeSubs
        }
        replaceFragment(activeSubsFragment, TransitionAnimation.NO_ANIMATION,"active sub")
        return activeSubsFragment
    }


    fun goToTrafficFragment() {
        // Built by TrafficFragment's own factory, and no navigator is assigned.
        val trafficFragment = TrafficFragment.newInstance()
        replaceFragment(trafficFragment, TransitionAnimation.NO_ANIMATION,"traffic")
    }

    fun startMainActivity(context: Context) {
        // A plain Intent with no flags; the current activity is not finished here.
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    fun goBrowserFragmentInFullScreen(url: String,header:HashMap<String,String>, params: HashMap<String,String>, cookiesList: List<String>, actionListener: BrowserContractor) {
        var browserFragment: BrowserFragment? = null
        // Builds a browser with no address bar that keeps the screen on, and sends header as
        // request headers and params as query parameters.
        browserFragment =
            BrowserFragment.Builder(url).setRequestHeader(header).setQueryParams(params)
                .showAddressBar(false)
                .setKeepScreenOn().build()
        browserFragment.setActionListener(actionListener)

        // On API 21 and later, all stored WebView cookies are removed first, so only cookiesList
        // applies there; on older versions the existing cookies remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie()
        }

        cookiesList.forEach {
            // Each string is set as a cookie for url itself.
            CookieManager.getInstance().setCookie(url, it)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Writes the cookie store out before the browser fragment is attached.
            CookieManager.getInstance().flush()
        }

        // browserFragment was assigned from build() just above, so the !! holds.
        loadFragmentWholeScreen(browserFragment!!, TransitionAnimation.FADE, "browserFragment")
    }

    /**
     * Adds the fragment over the current content with the chosen animation, and uses backTag as
     * both the fragment tag and the back stack name. Nothing is committed when rootView is null.
     */
    private fun loadFragmentWholeScreen(fragment: Fragment, animationType: TransitionAnimation, backTag: String) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        rootView?.let {
            transaction.setCustomAnimation(animationType)
            transaction.add(it, fragment, backTag)
            transaction.addToBackStack(backTag)
            transaction.commit()
        }
    }

}
