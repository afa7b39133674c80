/*
 * Drives the login flow and a few side screens inside one container view of a fragment manager.
 * The stored login step picks step one or step two, and each login fragment gets this controller
 * as its navigator so it can call back for the next screen. Login screens replace the container's
 * content, while feedback, support and the landing page are added on top and pushed to the back
 * stack under their own tags.
 */
package com.tallenex.digitoon.presentation.login

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.VideoLandingFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.presentation.staticviews.SupportFragment
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.setCustomAnimation

import androidx.core.os.bundleOf

class LoginNavigatorController(private val fragmentManager: FragmentManager,private val rootView: Int) {
    fun startLogin(context: Context, isFromProfile: Boolean) {
        // The step defaults to 1 when nothing is stored, so any other value, such as 2, opens step
        // two. From the profile the back-press flag is false and the screen skips the back stack.
        val step = context.getAppPref().loginPreference.getValue("STEP", 1) as Int
        if (step == 1)
            goToLoginFirstStep(isFromProfile,!isFromProfile)
        else
            goToLoginSecondStep(isFromProfile,!isFromProfile)
    }

    fun goToLoginFirstStep(isFromProfile: Boolean, pressBack: Boolean) {
        val fragmentLoginStepOne = LoginStepOneFragment::class.java.newInstance()
        // The fragment reads this flag under the key "press back when login"; startLogin passes
        // the inverse of isFromProfile.
        val bundle = bundleOf("press back when login" to pressBack)
        fragmentLoginStepOne.arguments = bundle
        fragmentLoginStepOne.navigator = this
        replaceFragment(fragmentLoginStepOne, !isFromProfile)
    }

    fun goToLoginSecondStep(isFromProfile: Boolean, pressBack: Boolean) {
        val fragmentLoginStepTwo = LoginStepTwoFragment::class.java.newInstance()
        val bundle = bundleOf("press back when login" to pressBack)
        fragmentLoginStepTwo.arguments = bundle
        fragmentLoginStepTwo.navigator = this
        replaceFragment(fragmentLoginStepTwo, !isFromProfile)
    }

    fun startLoginForUserRescue(context: Context,rescueId:String) {
        val step = context.getAppPref().loginPreference.getValue("STEP", 1) as Int
        if (step == 1)
            goToLoginFirstStepForUserRescue(rescueId)
        else
            goToLoginSecondStepForUserRescue(rescueId)
    }

    fun goToLoginFirstStepForUserRescue(rescueId:String) {
        // Rescue entries always go on the back stack and are built by the fragment's own factory
        // with true and the rescue id.
        val fragmentLoginStepOne = LoginStepOneFragment.newInstance(true,rescueId)
        fragmentLoginStepOne.navigator = this
        replaceFragment(fragmentLoginStepOne, true)
    }

    fun goToLoginSecondStepForUserRescue(rescueId:String) {
        val fragmentLoginStepTwo = LoginStepTwoFragment.newInstance(true,rescueId)
        fragmentLoginStepTwo.navigator = this
        replaceFragment(fragmentLoginStepTwo, true)
    }

    fun goToFeedback() {
        val fragmentFeedback = FeedbackFragment.newInstance()
        addFragment(fragmentFeedback,"feedback")
    }

    fun goToSupport() {
        val fragmentSupport = SupportFragment.newInstance()
        addFragment(fragmentSupport,"support")
    }

    fun goToLandingPage() {
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimation(TransitionAnimation.FADE)
        // Added rather than replaced, so the screen underneath stays in the container;
        // commitAllowingStateLoss lets this run even after state has been saved.
        ft.add(rootView, VideoLandingFragment.newInstance(), "videoLandingFragment")
        ft.addToBackStack("videoLandingFragment")
        ft.commitAllowingStateLoss()
    }

    private fun replaceFragment(fragmentSupport:BaseFragment<*,*>,addToBackStack:Boolean){
        if(addToBackStack)
            // Back-stack replacements share the tag "login" and commit asynchronously, while the
            // other path uses commitNow, which applies the replace before returning.
            fragmentManager.beginTransaction()
                    .replace(rootView, fragmentSupport, "login")
                    .addToBackStack("login").commit()
        else
            fragmentManager.beginTransaction()
                    .replace(rootView,fragmentSupport).commitNow()
    }

    private fun addFragment(fragmentSupport: Fragment,tag:String){
        try {
            // An IllegalStateException from the transaction is caught, so in that case the screen
            // is not shown.
            fragmentManager!!.beginTransaction().add(rootView, fragmentSupport, tag)
                    .addToBackStack(tag).commit()
        }catch (e:IllegalStateException){
        }
    }

}
