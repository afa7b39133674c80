/*
 * Supplies the five pages of the profile screen's ViewPager2 and creates a fresh fragment for each
 * position when the pager asks for it. FragmentStateAdapter then keeps or restores those fragments
 * against the given fragment manager and lifecycle. Positions run 0 to 4 in the order profile,
 * bookmarks, history, downloads and user content, and any other position throws.
 */
package com.tallenex.digitoon.presentation.profile

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.bookmark.BookmarkFragment
import com.tallenex.digitoon.presentation.download.DownloadFragment
import com.tallenex.digitoon.presentation.profile.historytab.HistoryTabFragment
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabFragment
import com.tallenex.digitoon.presentation.profile.ugctab.UgcTabFragment

class ProfileViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * Must match the branches in createFragment, because getItemCount reports this value as
         * the page count.
         */
        const val NUM_TABS = 5
    }

    override fun getItemCount(): Int = NUM_TABS

    override fun createFragment(position: Int): BaseFragment<out BaseViewModel, out ViewDataBinding> {

        return when(position) {
            0 -> ProfileTabFragment()
            1 -> BookmarkFragment()
            2 -> HistoryTabFragment()
            3 -> DownloadFragment()
            4 -> UgcTabFragment()
            else -> throw Throwable("Invalid fragment position.")
        }

    }
}
