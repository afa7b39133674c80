/*
 * Routes kids-mode navigation three ways: fragment changes go through the inherited
 * NavigatorController helpers on the supplied FragmentManager, dialogs are shown on that same
 * manager under fixed tags, and screen changes start activities from an Activity the caller passes
 * in. The player launch packs the video source with a default controller config and a player
 * config that sets addRelated and carries the ISP. The methods are independent of one another and
 * keep no state beyond what the base class holds.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductFragment
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.home.GameActivity
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeCategoryFragment
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.helper.FirebaseEvent
import androidx.core.os.bundleOf
import com.tallenex.digitoon.util.AppConstant
import java.util.ArrayList

class KidsModeNavigator(fragmentManager: FragmentManager, rootView: Int?) : NavigatorController(fragmentManager, rootView) {

    /**
     * A null fragment is ignored; otherwise it replaces the current content without animation
     * under the tag kidMode_category.
     */
    fun replaceFragment(fragment: KidsModeCategoryFragment?) {
        if (fragment != null)
            replaceFragment(fragment, TransitionAnimation.NO_ANIMATION, "kidMode_category")
    }

    fun goToPlayerActivity(activity: Activity, videoSource: VideoSource, fileId: Int?, isp: Isp?) {
        val intent = Intent(activity, KidsPlayerActivity::class.java).apply {
            putExtra("VIDEO_SOURCE", videoSource)
            putExtra("CONTROL_VIEW_CONFIG", ControllerConfig())
            putExtra("digitoon_player_config", DigitoonPlayerConfig(addRelated = true, ispInfo = isp))
        }
        // Any result handling in the caller has to match request code WATCHED_LENGTH_CODE. The
        // empty Bundle passes no transition options.
        ActivityCompat.startActivityForResult(activity, intent, AppConstant.WATCHED_LENGTH_CODE, Bundle())
    }

    /**
     * Payment opens through PaymentActivity.startPayment, and the source is always reported as the
     * product detail screen.
     */
    fun goToPaymentActivitySku(activity: Activity, productId: Int?, rootCategoryId: ArrayList<Int>?) = PaymentActivity.startPayment(activity, productId, rootCategoryId, FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT)

    /**
     * The product travels as an intent extra under the key product; the activity starts with no
     * result expected.
     */
    fun goToGameActivity(activity: FragmentActivity, product: Product) {
        val gameActivityIntent = Intent(activity, GameActivity::class.java)
        gameActivityIntent.putExtra("product", product)
        activity.startActivity(gameActivityIntent)
    }

    fun goToMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    /**
     * The click callback is set before show so the dialog already has it once displayed.
     */
    fun goToLoginAttentionDialog(onLoginClick: LoginDialog.OnLoginClick) {
        val dialog = LoginDialog()
        dialog.mOnLoginClick = onLoginClick
        dialog.show(fragmentManager, "loginDialog")
    }

    /**
     * The callback gets the Boolean the PIN dialog reports; the dialog is tagged pinKidsMode.
     */
    fun openPinDialog(conFirmLock: (pin: Boolean) -> Unit) {
        val pinDialogFragment = PinDialogFragment(conFirmLock)
        pinDialogFragment.show(fragmentManager, "pinKidsMode")
    }

    /**
     * Flags and listener are set before addFragment so the fragment has them when added; it goes
     * on top of the current content without animation, tagged authentication.
     */
    fun goToAuthentication(isPin: Boolean, authenticationListener: AuthenticationListener) {
        val fragment = AuthenticationFragment.newInstance()
        fragment.fromKidsMode = true
        fragment.isPin = isPin
        fragment.setListener(authenticationListener)

        addFragment(fragment, TransitionAnimation.NO_ANIMATION, "authentication")
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun goToConnectionErrorProducts(products: List<CustomLink>) {
        // The fragment is built by reflection, which is why the instantiation exceptions are
        // declared; the product list goes into its arguments under the key products.
        val fragment = ConnectionErrorProductFragment::class.java.newInstance().apply {
            arguments = bundleOf("products" to products)
        }
        addFragment(fragment, TransitionAnimation.NO_ANIMATION, "authentication")
    }
}
