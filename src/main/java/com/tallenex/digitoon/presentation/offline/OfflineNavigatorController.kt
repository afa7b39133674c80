/*
 * Opens the offline screens inside the offline fragment container. Each public method puts its
 * arguments in a bundle, sets it on a new fragment and hands it to loadFragment, which stacks the
 * fragment with an animation and records it on the back stack.
 */
package com.tallenex.digitoon.presentation.offline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.presentation.download.DownloadFragment
import com.tallenex.digitoon.presentation.download.DownloadTalePlayerFragment
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.tag.TagsFragment
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.setCustomAnimation

import androidx.core.os.bundleOf

class OfflineNavigatorController(private val fragmentManager: FragmentManager) {

    /**
     * The same backStackName serves as both the fragment tag and the back stack entry name.
     */
    private fun loadFragment(baseFragment: Fragment, transitionAnimation: TransitionAnimation, backStackName: String) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(transitionAnimation)
        // add keeps the fragments already in the container, so each new screen is layered on top
        // of the earlier ones.
        transaction.add(R.id.offline_fragment_container, baseFragment, backStackName)
        // Recording the transaction lets the back button pop this fragment and show the one below
        // again.
        transaction.addToBackStack(backStackName)
        // commit only schedules the transaction, so the fragment is not attached when this method
        // returns.
        transaction.commit()
    }


    fun goToDownloadFragment() {
        val bundle = bundleOf()
        val baseFragment = DownloadFragment()
        baseFragment.arguments = bundle
        // Uses an empty tag and back stack name.
        loadFragment(baseFragment, TransitionAnimation.NO_ANIMATION, "")
    }

    fun goToTalePlayer(song: ASong) {
        // bundleOf throws IllegalArgumentException if the value's type cannot be stored in a
        // Bundle.
        val bundle = bundleOf("song" to song)
        val baseFragment = DownloadTalePlayerFragment()
        baseFragment.arguments = bundle
        loadFragment(baseFragment, TransitionAnimation.FADE, "DownloadTalePlayer")
    }

    fun goToTags(category: Category) {
        val bundle = bundleOf("category" to category)
        val baseFragment = TagsFragment()
        baseFragment.arguments = bundle
        // The "productList" name can be used to look up this fragment or pop back to it.
        loadFragment(baseFragment, TransitionAnimation.NO_ANIMATION, "productList")
    }
}
