/*
 * Moves the login flow between screens, using the fragment handling inherited from
 * NavigatorController. startLogin reads the saved login step from preferences and resumes at child
 * selection, at the invitation code, or at step one. Each step screen is created with an empty
 * argument bundle and given this navigator and the shared LoginCallback, then shown with
 * replaceFragment. Feedback and the privacy-policy browser are shown with changeFragment and a
 * fade instead.
 */
package com.tallenex.digitoon.presentation.login

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeFragment
import com.tallenex.digitoon.presentation.login.selectchild.SelectChildFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.appPref
import androidx.core.os.bundleOf
import com.tallenex.digitoon.data.local.pref.LoginPreference

class LoginNavigator(val activity: FragmentActivity, private val loginCallback: LoginCallback, rootViewId: Int?) :
    NavigatorController(activity.supportFragmentManager, rootViewId) {

    /**
     * Falls back to LoginPreference.DEFAULT_STEP when no STEP value is stored; the cast throws
     * ClassCastException if the stored value is not an Int.
     */
    private fun getLastLoginStep() = activity.appPref.loginPreference.getValue("STEP", LoginPreference.DEFAULT_STEP) as Int

    fun startLogin(){
        // Only STEP_3 and STEP_4 resume mid-flow; any other stored value restarts at step one.
        when(getLastLoginStep()){
            LoginPreference.STEP_3 -> goToSelectChild()
            LoginPreference.STEP_4 -> goToInvitationCode()
            else -> goToLoginStep1()
        }
    }

    fun goToLoginStep1() {
        // navigator and callback are set as properties after creation rather than passed in the
        // argument bundle.
        val currentFragment = LoginStep1Fragment::class.java.newInstance().apply { arguments = bundleOf() }
        currentFragment.apply {
            navigator = this@LoginNavigator
            callback = loginCallback
        }

        replaceFragment(
            currentFragment,
            TransitionAnimation.NO_ANIMATION,
            "loginStepOne")
    }

    fun goToLoginStep2() {
        Log.d("invico","goToLoginStep2")
        val currentFragment = LoginStep2Fragment::class.java.newInstance().apply { arguments = bundleOf() }
        currentFragment.apply {
            navigator = this@LoginNavigator
            callback = loginCallback
        }

        replaceFragment(
            currentFragment,
            TransitionAnimation.NO_ANIMATION,
            "loginStepTwo")
    }

    /**
     * startLogin comes here when the saved step is STEP_4.
     */
    fun goToInvitationCode() {
        Log.d("invico","goToInvitationCode")
        val currentFragment = InvitationCodeFragment::class.java.newInstance().apply { arguments = bundleOf() }
        currentFragment.apply {
            navigator = this@LoginNavigator
            callback = loginCallback
        }

        replaceFragment(
            currentFragment,
            TransitionAnimation.NO_ANIMATION,
            "loginInviteFriends")
    }

    /**
     * startLogin comes here when the saved step is STEP_3.
     */
    fun goToSelectChild() {
        val currentFragment = SelectChildFragment::class.java.newInstance().apply { arguments = bundleOf() }
        currentFragment.apply {
            navigator = this@LoginNavigator
            callback = loginCallback
        }

        replaceFragment(
            currentFragment,
            TransitionAnimation.NO_ANIMATION,
            "SELECT_CHILD")
    }

    /**
     * Unlike the step screens, feedback gets no navigator or callback and fades in through
     * changeFragment.
     */
    fun goToFeedback() {
        val currentFragment = FeedbackFragment.newInstance()

        changeFragment(
            currentFragment,
            TransitionAnimation.FADE,
            "feedback")
    }

    fun goToPrivacyPolicy(privacyPolicyLink: String) {
        // These entries are handed to the browser through setQueryParams along with the policy
        // link.
        val headers = HashMap<String, Any>()
        // The DG id is read from the database directly, on whichever thread calls this method.
        headers["dg_id"] = Injection.provideDatabase().userDao().getDGId()
        headers["flavor"] = "bazarProductionBase"
        headers["version"] = "59099"

        val currentFragment = BrowserFragment.Builder(privacyPolicyLink)
            .showAddressBar(false)
            .setQueryParams(headers)
            .build()

        changeFragment(
            currentFragment,
            TransitionAnimation.FADE,
            "browserFragment")
    }

    fun popLoginFragmentFromBackStack() {
        try {
            // Refers to the fragment manager inherited from NavigatorController.
            val fragmentManager = fragmentManager
            // Running pending transactions first puts a just-committed screen on the back stack,
            // so the pop removes it and not an older entry.
            fragmentManager.executePendingTransactions()
            // Returns false when the back stack is empty; the result is ignored here.
            fragmentManager.popBackStackImmediate()
        } catch (e:Exception){
            // Any exception from the fragment manager is only logged, so a failed pop leaves the
            // current screen shown.
            Log.d("LoginNavigator","popLoginFragmentFromBackStack $e")
        }
    }
}
