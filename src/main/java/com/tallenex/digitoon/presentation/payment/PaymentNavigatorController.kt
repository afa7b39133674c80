/*
 * Builds and shows the screens of the payment flow inside one container view, passing each screen
 * its inputs only through an arguments bundle. Most purchase steps also get a reference back to
 * this controller, so the screen can request the next step itself. Screens are placed with the
 * inherited replaceFragment, changeFragment or addFragment helpers, each under a fixed tag and
 * with NO_ANIMATION. The browser screen is added through a direct transaction instead. The main
 * activity and the retry dialog are opened outside the container.
 */
package com.tallenex.digitoon.presentation.payment

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.AppOperator
import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.data.model.CustomBodyMix
import com.tallenex.digitoon.data.model.Operator
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.payment.cardtocard.CardToCardFragment
import com.tallenex.digitoon.presentation.setting.giftcode.GiftCodeFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.presentation.staticviews.TrafficFragment
import com.tallenex.digitoon.util.extensions.TransitionAnimation

import androidx.core.os.bundleOf

/**
 * rootView is the id of the container that hosts these screens. fragmentManager goes to the base
 * class and is also used directly for the browser screen and the retry dialog.
 */
class PaymentNavigatorController(fragmentManager: FragmentManager, rootView: Int) :
    NavigatorController(fragmentManager, rootView) {

    fun goToSkuOptionFragment(
        availableSubs: List<AvailableSub?>,
        operator: Operator
    ) {
        val data = bundleOf(
            "availableSubs" to availableSubs,
            "operator" to operator
        )

        // The fragment is created through its no-argument constructor, so the bundle is its only
        // input. navigator is set before the fragment is shown, so it already holds this
        // controller when it starts.
        val skUFragment = PurchaseOptionFragment::class.java.newInstance().apply {
            arguments = data
            navigator = this@PaymentNavigatorController
        }

        replaceFragment(skUFragment, TransitionAnimation.NO_ANIMATION, "skuFragment")
    }


    /**
     * Same as the two-argument overload, plus the isUserRescue flag. Both overloads use the tag
     * "skuFragment", so a lookup by tag cannot tell which of them built the screen.
     */
    fun goToSkuOptionFragment(
        availableSubs: List<AvailableSub?>,
        operator: Operator,
        isUserRescue: Boolean
    ) {
        val data = bundleOf(
            "availableSubs" to availableSubs,
            "operator" to operator,
            "isUserRescue" to isUserRescue
        )
        val skUFragment = PurchaseOptionFragment::class.java.newInstance().apply {
            arguments = data
            navigator = this@PaymentNavigatorController
        }

        replaceFragment(skUFragment, TransitionAnimation.NO_ANIMATION, "skuFragment")
    }

    fun goToGatewayOptionFragment(
        appOperators: List<AppOperator?>,
        availableSub: AvailableSub,
        isUserRescue: Boolean
    ) {
        // The cast only succeeds when the caller passed an ArrayList. Any other List
        // implementation throws ClassCastException here.
        val skuOptionFragment = GatewayOptionFragment.newInstance(appOperators as ArrayList<AppOperator?>, availableSub, isUserRescue)
        // The value returned by apply is discarded; the call only sets navigator on the fragment
        // created above.
        skuOptionFragment.apply { navigator = this@PaymentNavigatorController }

        changeFragment(skuOptionFragment, TransitionAnimation.NO_ANIMATION,
            "gatewayFragment")
    }

    fun goToPaymentLoginStep1Fragment(availableSubs: List<AvailableSub>, operator: Operator, availableSub: AvailableSub) {
        val data = bundleOf(
            "availableSubs" to availableSubs,
            "operator" to operator,
            "sku" to availableSub
        )
        val mixLoginStep1Fragment = PaymentLoginStep1Fragment::class.java.newInstance()
        mixLoginStep1Fragment.apply {
            arguments = data
            navigator = this@PaymentNavigatorController
        }

        replaceFragment(mixLoginStep1Fragment, TransitionAnimation.NO_ANIMATION, "mixLoginStep1")
    }

    /**
     * bundleOf only accepts body if CustomBodyMix is a type a Bundle can store; otherwise it
     * throws at runtime.
     */
    fun goToPaymentLoginStep2Fragment(body: CustomBodyMix) {
        val data = bundleOf(
            "body" to body
        )
        val mixLoginStep2Fragment = PaymentLoginStep2Fragment::class.java.newInstance()
        mixLoginStep2Fragment.apply {
            arguments = data
            navigator = this@PaymentNavigatorController
        }

        replaceFragment(mixLoginStep2Fragment, TransitionAnimation.NO_ANIMATION, "mixLoginStep2")
    }


    fun goToTrafficFragment() {
        changeFragment(
            TrafficFragment::class.java.newInstance().apply { arguments = bundleOf() },
            TransitionAnimation.NO_ANIMATION,
            "traffic"
        )
    }

    /**
     * This screen is added rather than replacing the current one, and it gets no navigator. The
     * key "come from payment" contains spaces, and any reader must use exactly the same string.
     */
    fun goToGiftCodeFragment(comeFromPayment: Boolean) {
        val data = bundleOf(
            "come from payment" to comeFromPayment
        )

        val giftCodeFragment = GiftCodeFragment::class.java.newInstance().apply {
            arguments = data
        }
        addFragment(giftCodeFragment, TransitionAnimation.NO_ANIMATION,
            "gift code")
    }

    fun goToFeedbackFragment() {
        changeFragment(
            FeedbackFragment::class.java.newInstance().apply { arguments = bundleOf() },
            TransitionAnimation.NO_ANIMATION,
            "feedback"
        )
    }

    fun goToAgreementFragment(mciAgreementUrl: String) {

        val data = bundleOf(
            "MCI_AGREEMENT_URL" to mciAgreementUrl
        )
        val agreementFragment = AgreementFragment::class.java.newInstance().apply {
            arguments = data
        }
        changeFragment(agreementFragment, TransitionAnimation.NO_ANIMATION, "agreementFragment")
    }

    fun startMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * The listener is attached before show. The dialog goes on this controller's fragmentManager
     * under the tag "ConsumePaymentRetryDialog".
     */
    fun showConsumePaymentRetryDialog(
        isBazar: Boolean,
        dialogCallback: PaymentInterface.RetryDialogListerner
    ) {
        ConsumePaymentRetryDialog.newInstance(isBazar).apply {
            callback = dialogCallback
        }.show(fragmentManager, "ConsumePaymentRetryDialog")
    }

    fun goToMciOtpFragment(body: CustomBodyMix) {
        val data = bundleOf(
            "body" to body
        )
        val mciOtpCodeFragment = MciOtpCodeFragment::class.java.newInstance().apply {
            arguments = data
            // This screen gets the controller through a setter method rather than a navigator
            // property.
            setNavigator(this@PaymentNavigatorController)
        }

        replaceFragment(mciOtpCodeFragment, TransitionAnimation.NO_ANIMATION, "MCI_OTP_CODE_FRAGMENT")
    }

    fun goToBrowserFragment(browserFragment: BrowserFragment) {
        // The browser screen is put on top of the container without removing the current screen.
        // It is pushed to the back stack under the same name as its tag, so popping that entry
        // removes it and shows the screen beneath again.
        fragmentManager.beginTransaction().add(rootView, browserFragment, "BROWSER_PAYMENT_FRAGMENT")
                .addToBackStack("BROWSER_PAYMENT_FRAGMENT").commit()
    }

    fun goToCardToCardFragment() {
        val data = bundleOf()
        val cardToCardFragment =  CardToCardFragment::class.java.newInstance().apply {
            arguments = data
            // The card-to-card screen gets an empty bundle; the navigator is its only input.
            setNavigator(this@PaymentNavigatorController)
        }

        replaceFragment(cardToCardFragment, TransitionAnimation.NO_ANIMATION, "CARD_TO_CARD_FRAGMENT")
    }

    // Does nothing.
    fun goToSkuOptionFragment(
        isFromPlayerActivity: Boolean,
        availableSubs: List<AvailableSub?>,
        operator: Operator
    ) {
    }
}
