/*
 * Helpers for showing screens. One maps a TransitionAnimation choice onto a transaction's four
 * animation slots. The other two build a Fragment or an Activity by reflection and pack key-value
 * parameters into a Bundle. The animation helper affects only the add or replace calls made after
 * it on the same transaction.
 */
package com.tallenex.digitoon.util.extensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.tallenex.digitoon.R
import androidx.core.os.bundleOf

fun FragmentTransaction.setCustomAnimation(
    type: TransitionAnimation
) {
    when (type) {
        TransitionAnimation.SLIDE_IN -> {
            // The slots are enter, exit, popEnter and popExit. Back navigation plays the last two,
            // so it slides the opposite way from the forward move.
            setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }
        TransitionAnimation.SLIDE_UP -> {
            setCustomAnimations(
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom,
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom
            )
        }
        TransitionAnimation.FADE -> {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
        // Leaves any animations set earlier on the transaction unchanged.
        TransitionAnimation.NO_ANIMATION -> {}
    }
}

/**
 * Requires a public no-argument constructor, and bundleOf rejects value types a Bundle cannot
 * hold.
 */
inline fun <reified T : Fragment> newFragmentInstance(
    vararg params: Pair<String, Any?>
): T =
    T::class.java.newInstance().apply { arguments = bundleOf(*params) }

/**
 * Needs a public no-argument constructor; parameters travel as the extras of the instance's
 * intent, as newFragmentInstance's travel in the arguments bundle.
 */
inline fun <reified T : Activity> newActivityInstance(
    vararg params: Pair<String, Any?>
): T =
    T::class.java.newInstance().apply { intent = Intent().putExtras(bundleOf(*params)) }
