/*
 * Pushes fragments into one container view of a FragmentManager and records every push on the back
 * stack under its tag. lastFragmentTag holds the tag of the top entry: the private changeFragment
 * sets it after each commit, and the back stack listener resets it whenever the stack changes.
 * This lets addFragment and replaceFragment skip a push of the screen already on top. The public
 * three-argument changeFragment adds without that check, and the dialog helper shows a dialog on
 * the same FragmentManager.
 */
package com.tallenex.digitoon.presentation.base

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tallenex.digitoon.presentation.base.trial.NotificationArertDialog
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.setCustomAnimation

abstract class NavigatorController(val fragmentManager: FragmentManager, val rootView: Int?) {
    private var lastFragmentTag: String = ""

    init {
        // Keeps lastFragmentTag in step with the stack after pops; when the stack becomes empty
        // the tag is cleared.
        fragmentManager.addOnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount > 0) {
                // This lookup works because every push uses the same string as both fragment tag
                // and back stack name, so the top entry's name finds its fragment.
                fragmentManager.findFragmentByTag(
                    fragmentManager.getBackStackEntryAt(
                        fragmentManager.backStackEntryCount - 1
                    ).name
                )?.let { lastFragmentTag = it.tag!! }
            } else {
                lastFragmentTag = ""
            }
        }
    }

    fun <V : BaseViewModel, B : ViewDataBinding> addFragment(
        fragment: BaseFragment<V, B>,
        animationType: TransitionAnimation,
        backStackTag: String
    ) {
        changeFragment(fragment, animationType, backStackTag, true)
    }

    fun replaceFragment(
        fragment: Fragment,
        animationType: TransitionAnimation,
        backStackTag: String
    ) {
        changeFragment(fragment, animationType, backStackTag, false)
    }

    private fun changeFragment(
        fragment: Fragment,
        animationType: TransitionAnimation,
        backStackTag: String,
        isAdd: Boolean
    ) {
        Log.d("modek", "changeFragment: $backStackTag")
        // Pushing the tag that is already on top, for example "home" twice in a row, does nothing.
        if (lastFragmentTag == backStackTag) return
        // Set pause state on last fragment
        if (fragmentManager.backStackEntryCount > 0 && isAdd) {
            // An added fragment leaves the one below it in the container, so onPause is called on
            // that fragment by hand; replace removes the fragment below, so no call is made for
            // it.
            fragmentManager.findFragmentByTag(
                fragmentManager.getBackStackEntryAt(
                    fragmentManager.backStackEntryCount - 1
                ).name
            )?.onPause()
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimation(animationType)
        if (isAdd) {
            rootView?.let { fragmentTransaction.add(it, fragment, backStackTag) }
        } else {
            rootView?.let { fragmentTransaction.replace(it, fragment, backStackTag) }
        }
        fragmentTransaction.addToBackStack(backStackTag)
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change can be lost if that saved state is later restored.
        fragmentTransaction.commitAllowingStateLoss()
        lastFragmentTag = backStackTag
    }

    /**
     * Always adds on top, even when the same tag is already on top, and does nothing at all when
     * rootView is null.
     */
    fun changeFragment(
        fragment: Fragment,
        animationType: TransitionAnimation,
        backStackTag: String
    ) {

        val fragmentTransaction = fragmentManager.beginTransaction()

        rootView?.let {
            fragmentTransaction.setCustomAnimation(animationType)
            fragmentTransaction.add(it, fragment, backStackTag)
            fragmentTransaction.addToBackStack(backStackTag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Creates the dialog with the given text, attaches the callback, then shows it on this
     * controller's FragmentManager.
     */
    fun shoNotificationAlertDialog(listener: NotificationArertDialog.DialogCallback, content: String) {
        val subFragment = NotificationArertDialog.newInstance(content)
        subFragment.setCallback(listener,)
        subFragment.show(fragmentManager, "notificationDialog")
    }
}
