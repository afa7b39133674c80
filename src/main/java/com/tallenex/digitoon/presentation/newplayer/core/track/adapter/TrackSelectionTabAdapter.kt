package com.tallenex.digitoon.presentation.newplayer.core.track.adapter

import android.content.Context
import android.content.res.Resources
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.media3.common.C
import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.newplayer.core.track.YaraTrackSelectionViewFragment

/** Adapter for a list of tab contents of a track selection view. */
class TrackSelectionTabAdapter(
  val context: Context,
  fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

  /**
   * Tabs are taken in key order through valueAt, so keys only set the ordering; positions are
   * indexes, not keys.
   */
  private var tabFragments: SparseArray<YaraTrackSelectionViewFragment> = SparseArray()
  private var tabTrackTypes: List<Int> = emptyList()

  /**
   * Updates the fragments displayed by the adapter.
   *
   * @param tabFragments The list of fragments, with each fragment representing a tab.
   * @param tabTrackTypes The corresponding track types, as per [MappingTrackSelector.MappedTrackInfo].
   */
  fun setTabFragment(
    tabFragments: SparseArray<YaraTrackSelectionViewFragment>,
    tabTrackTypes: List<Int>
  ) {
    this.tabFragments = tabFragments
    this.tabTrackTypes = tabTrackTypes
    // Counts and titles change together, so both collections must be replaced before the pager is
    // told to refresh.
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): YaraTrackSelectionViewFragment {
    // Position is an index into the sparse array, not a key; for keys 0 and 2, position 1 returns
    // the fragment under key 2.
    return tabFragments.valueAt(position)
  }

  override fun getCount(): Int {
    return tabFragments.size()
  }

  override fun getPageTitle(position: Int): CharSequence {
    val resources = context.resources
    // tabTrackTypes must have one entry per fragment in the same order, or this index runs out of
    // range.
    return getTrackTypeString(resources, tabTrackTypes[position])
  }

  private fun getTrackTypeString(resources: Resources, trackType: Int): String {
    return when (trackType) {
      C.TRACK_TYPE_VIDEO -> resources.getString(R.string.exo_track_selection_title_video)
      C.TRACK_TYPE_AUDIO -> resources.getString(R.string.exo_track_selection_title_audio)
      C.TRACK_TYPE_TEXT -> resources.getString(R.string.exo_track_selection_title_text)
      else -> throw IllegalArgumentException()
    }
  }
}
