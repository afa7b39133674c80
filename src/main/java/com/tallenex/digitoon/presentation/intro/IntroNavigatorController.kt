package com.tallenex.digitoon.presentation.intro

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductFragment
import com.tallenex.digitoon.presentation.kidsmode.KidsModeActivity
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.offline.OfflineActivity
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.staticviews.SupportFragment
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.setCustomAnimation
import com.tallenex.digitoon.util.helper.FirebaseEvent

import androidx.core.os.bundleOf
import java.util.ArrayList

/**
 * Navigation of the intro screens: screens stacked in intro_fragment_container, the update dialog
 * and the activities the splash hands over to.
 *
 * It is Parcelable because SplashFragment keeps it in its arguments through Parcels.wrap. The
 * fragment manager is not written to a parcel, so a copy rebuilt from one has none and its fragment
 * and dialog calls do nothing; IntroActivity gives every new splash a live one.
 */
class IntroNavigatorController(private val fragmentManager: FragmentManager?) : Parcelable {

    /**
     * Adds on top of the splash, so the splash keeps its state under the new screen and Back pops
     * back to it.
     */
    private fun loadFragment(fragment: androidx.fragment.app.Fragment, transitionAnimation: TransitionAnimation, backStackTag: String) {
        // A controller rebuilt from a parcel has no manager, and the call does nothing.
        val transaction = fragmentManager?.beginTransaction() ?: return
        transaction.setCustomAnimation(transitionAnimation)
        transaction.add(R.id.intro_fragment_container, fragment, backStackTag)
        transaction.addToBackStack(backStackTag)
        // Does not throw after the state is saved, but the screen can then be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The launch intent's data and extras go along, so a deep link or a push payload that opened
     * the app reaches MainActivity.handleIntent.
     */
    fun goToMainActivity(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(activity, MainActivity::class.java)
        // All launch extras are copied, not only known keys.
        activity.intent?.let { launchIntent ->
            intent.data = launchIntent.data
            launchIntent.extras?.let { intent.putExtras(it) }
        }
        activity.startActivity(intent)
    }

    fun goToKidsModeActivity(activity: Activity?) {
        if (activity == null) return
        activity.startActivity(Intent(activity, KidsModeActivity::class.java))
    }

    fun goToOfflineActivity(activity: Activity?) {
        if (activity == null) return
        activity.startActivity(Intent(activity, OfflineActivity::class.java))
    }

    fun startPaymentActivityWithRescue(activity: FragmentActivity?, rescueId: String) {
        if (activity == null) return
        PaymentActivity.startUserRescue(activity, rescueId, FirebaseEvent.SOURCE.USER_RESCUE)
    }

    /**
     * A forced update has no "not now" and no close button, and the dialog stays open after
     * update, so the app cannot be used until a newer version is installed. A dialog already
     * showing only gets the new listener.
     */
    fun showUpdateDialog(updateListener: UpdateListener, isForce: Boolean?, message: String?) {
        val fragmentManager = fragmentManager ?: return
        // Reuses a dialog found by tag, so repeated calls, or a call after recreation, never stack
        // two dialogs.
        val shown = fragmentManager.findFragmentByTag(UpdateDialogFragment.TAG) as UpdateDialogFragment?
        if (shown != null) {
            shown.updateListener = updateListener
            return
        }
        // A null isForce counts as an optional update.
        UpdateDialogFragment.newInstance(isForce == true, message).apply {
            this.updateListener = updateListener
        }.show(fragmentManager, UpdateDialogFragment.TAG)
    }

    fun goToUpdateDigitoon(url: String?, activity: Activity?) {
        // A null or empty url is ignored.
        if (activity == null || url.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "goToUpdateDigitoon: no app can open $url", e)
        }
    }

    fun goToSupport() {
        loadFragment(SupportFragment.newInstance(), TransitionAnimation.FADE, "support")
    }

    fun goToConnectionErrorProducts(products: ArrayList<CustomLink>) {
        // Class.newInstance needs a public no-argument constructor on the fragment.
        ConnectionErrorProductFragment::class.java.newInstance().apply {
            arguments = bundleOf("products" to products)
        }.also {
            loadFragment(it, TransitionAnimation.NO_ANIMATION, "connestionErrorProductsFragment")
        }
    }

    /**
     * Writes nothing. createFromParcel reads nothing and returns a controller without a fragment
     * manager.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntroNavigatorController> {
        private const val TAG = "IntroNavigator"

        override fun createFromParcel(parcel: Parcel): IntroNavigatorController = IntroNavigatorController(null)

        override fun newArray(size: Int): Array<IntroNavigatorController?> = arrayOfNulls(size)
    }
}
