/*
 * Restores an earlier video quality choice. It reads the stored group index, track index and
 * bitrate from player preferences and applies them as a track selection override. The chain runs
 * setSelectedTrackFromPref, then setSelectedQuality, then setSelectedTrackOnParameters. Each step
 * returns early when there is no video content, no stored choice, no video track groups cached on
 * YaraTrackSelectionDialog, or no track with the stored bitrate.
 */
package com.tallenex.digitoon.presentation.newplayer.core

import android.content.Context
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import com.tallenex.digitoon.presentation.newplayer.core.track.YaraTrackSelectionDialog
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.getAppPref

object PlayerQualityHelper {

    /**
     * Returns without reading preferences unless willHaveContent reports video tracks.
     */
    fun setSelectedTrackFromPref(context: Context, defaultTrackSelector: DefaultTrackSelector) {
        if (!YaraTrackSelectionDialog.willHaveContent(defaultTrackSelector, arrayListOf(C.TRACK_TYPE_VIDEO))) {
            return
        }
        // Each key defaults to -1 when nothing was saved; a bitrate of -1 is what later means no
        // stored choice.
        val groupIndex =
            context.getAppPref().playerPreference.getValue(" KEY_GROUP_INDEX", -1) as Int
        val trackIndex =
            context.getAppPref().playerPreference.getValue("KEY_TRACK_INDEX", -1) as Int
        val selectedBitrate =
            context.getAppPref().playerPreference.getValue(" KEY_SELECTED_BITRATE", -1) as Int
        PlayerLogger.d("getSelectedTrackFromPref: $selectedBitrate")
        setSelectedQuality(
            defaultTrackSelector = defaultTrackSelector,
            selectedQualityGroupIndex = groupIndex,
            selectedQualityTrackIndex = trackIndex,
            selectedQualityBitrate = selectedBitrate
        )
    }

    private fun setSelectedQuality(
        defaultTrackSelector: DefaultTrackSelector,
        selectedQualityTrackIndex: Int,
        selectedQualityBitrate: Int,
        selectedQualityGroupIndex: Int,
    ) {
        // A stored bitrate of -1 stops here, whatever the stored indices are.
        if (selectedQualityBitrate == -1)
            return
        if (YaraTrackSelectionDialog.videoTypeTrackGroupArray == null)
            return
        setSelectedTrackOnParameters(
            defaultTrackSelector = defaultTrackSelector,
            selectedQualityGroupIndex = selectedQualityGroupIndex,
            selectedQualityTrackIndex = selectedQualityTrackIndex,
            selectedQualityBitrate = selectedQualityBitrate
        )
    }

    private fun setSelectedTrackOnParameters(
        defaultTrackSelector: DefaultTrackSelector,
        selectedQualityGroupIndex: Int,
        selectedQualityTrackIndex: Int,
        selectedQualityBitrate: Int,
    ) {
        // The stored bitrate is checked first, so an override is set only when some current format
        // still has that bitrate.
        if (!isSelectedTrackAvailable(selectedBitrate = selectedQualityBitrate))
            return
        val selectionOverride =
            SelectionOverride(selectedQualityGroupIndex, selectedQualityTrackIndex)
        if (YaraTrackSelectionDialog.videoTypeTrackGroupArray == null)
            return

        // The override targets renderer index 0 and replaces any override already set for this
        // track group array. The group and track indices are used as stored, not looked up from
        // the bitrate.
        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters()
                .setSelectionOverride(
                    0, YaraTrackSelectionDialog.videoTypeTrackGroupArray!!, selectionOverride
                )
        )
        PlayerLogger.d("setSelectedTrackOnParameters: ${selectionOverride.tracks[0]}")
    }

    private fun isSelectedTrackAvailable(selectedBitrate: Int): Boolean {
        // Gathers the bitrates of the formats across all groups and returns true on the first
        // match, so a bitrate of 800000 found in group 2 succeeds even if other groups lack it.
        val list = mutableListOf<Int>()
        YaraTrackSelectionDialog.videoTypeTrackGroupArray!!.also {
            val trackGroupsCount = it.length
            for (groupIndex in 0 until trackGroupsCount) {
                val trackGroup = it[groupIndex]
                for (formatIndex in 0 until trackGroup.length) {
                    list.add(trackGroup.getFormat(formatIndex).bitrate)
                    val indexOfSelectedBitrate = list.indexOf(selectedBitrate)
                    if (indexOfSelectedBitrate != -1)
                        return true
                }
            }
        }
        return false
    }
}
