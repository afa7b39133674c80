/*
 * Builds a vertical list of checkable rows for one renderer's tracks from a MappedTrackInfo and
 * turns taps into selection overrides. A caller sets the options and then calls init, which stores
 * the track info, the disabled flag and the starting overrides and runs updateViews to rebuild the
 * rows. updateViews creates one row per listed track, tagged with its group and track index, and
 * updateViewStates sets the check marks from isDisabled and the overrides map. Every tap goes
 * through one shared click listener to onClick, which edits that state, refreshes the marks and
 * reports the result to the TrackSelectionListener.
 */
package com.tallenex.digitoon.presentation.newplayer.core.track

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.TrackNameProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.presentation.newplayer.utils.convertQualityToString
import kotlin.math.min

@OptIn(UnstableApi::class)
class YaraTrackSelectionCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by all instances: each track tap overwrites it with the tapped format's quality
         * text, so it holds the last tapped track, not per-view state.
         */
        @JvmField
        var qualityString: String = ""

        /**
         * Returns a copy one element longer with addedTrack appended, without checking for
         * duplicates; for example [2, 5] plus 7 gives [2, 5, 7].
         */
        private fun getTracksAdding(tracks: IntArray, addedTrack: Int): IntArray {
            val newTracks = tracks.copyOf(tracks.size + 1)
            newTracks[newTracks.size - 1] = addedTrack
            return newTracks
        }

        /**
         * Returns a copy one element shorter without removedTrack, for example [2, 5, 7] minus 5
         * gives [2, 7]; removedTrack must appear exactly once, because if it is absent the loop
         * writes one more value than the shorter array holds.
         */
        private fun getTracksRemoving(tracks: IntArray, removedTrack: Int): IntArray {
            val newTracks = IntArray(tracks.size - 1)
            var trackCount = 0
            for (track in tracks) {
                if (track != removedTrack) {
                    newTracks[trackCount] = track
                    trackCount++
                }
            }
            return newTracks
        }
    }

    private val playingString: String =
        "<font color=#13aab2> &nbsp;(در حال پخش) &nbsp; </font>"

    /**
     * One instance is attached to the disable row, the default row and every clickable track row,
     * so all taps reach onClick.
     */
    private val componentListener = ComponentListener()
    private var trackNameProvider: TrackNameProvider = DefaultTrackNameProvider(resources)
    /**
     * When null, rows keep the order of the group's formats.
     */
    private var trackInfoComparator: Comparator<TrackInfo?>? = null

    /**
     * Both flags start false: one override at a time and one track per group.
     */
    private var allowAdaptiveSelections = false
    private var allowMultipleOverrides = false

    /**
     * Both special rows are added in init as children 0 and 1, and updateViews relies on that
     * position to keep them when it clears the track rows.
     */
    private val disableView: CheckedTextView = LayoutInflater.from(context)
        .inflate(R.layout.layout_player_track_selection, this, false) as CheckedTextView

    private val defaultView: CheckedTextView = LayoutInflater.from(context)
        .inflate(R.layout.layout_player_track_selection, this, false) as CheckedTextView

    private var isDisabled = false
    private var rendererIndex = 0
    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    /**
     * Indexed by group, then by sorted display position; slots stay null for tracks that get no
     * row.
     */
    private var trackViews: Array<Array<CheckedTextView?>?> = emptyArray()
    /**
     * Keyed by group index, so each group holds at most one override.
     */
    private val overrides = SparseArray<DefaultTrackSelector.SelectionOverride>()
    private var trackGroups: TrackGroupArray = TrackGroupArray.EMPTY
    private var listener: TrackSelectionListener? = null

    init {
        orientation = VERTICAL
        // Parent-driven save and restore is skipped for this view and its children, so the check
        // marks come only from updateViewStates.
        isSaveFromParentEnabled = false
        val selectableItemBackgroundResId = getSelectableItemBackgroundResId()

        // Hidden until setShowDisableOption(true); both special rows stay disabled until
        // updateViews has track info.
        disableView.run {
            setBackgroundResource(selectableItemBackgroundResId)
            setText(R.string.yara_exo_track_selection_none)
            isEnabled = false
            isFocusable = true
            setOnClickListener(componentListener)
            visibility = GONE
            addView(this)
        }

        defaultView.run {
            setBackgroundResource(selectableItemBackgroundResId)
            text = "   خودکار"
            isEnabled = false
            isFocusable = true
            setOnClickListener(componentListener)
            addView(this)
        }
    }

    /**
     * Resolves the theme's selectable item background to a resource id, or 0 if the theme lacks
     * it; the TypedArray is recycled after reading.
     */
    private fun getSelectableItemBackgroundResId(): Int {
        val attributeArray = context.theme
            .obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        val resId = attributeArray.getResourceId(0, 0)
        attributeArray.recycle()
        return resId
    }


    /**
     * Rebuilds the rows only when the value actually changes.
     */
    fun setAllowAdaptiveSelections(allowAdaptiveSelections: Boolean) {
        if (this.allowAdaptiveSelections != allowAdaptiveSelections) {
            this.allowAdaptiveSelections = allowAdaptiveSelections
            updateViews()
        }
    }

    /**
     * Like setAllowAdaptiveSelections, this rebuilds the rows only on an actual change.
     */
    fun setAllowMultipleOverrides(allowMultipleOverrides: Boolean) {
        if (this.allowMultipleOverrides != allowMultipleOverrides) {
            this.allowMultipleOverrides = allowMultipleOverrides
            if (!allowMultipleOverrides && overrides.size() > 1) {
                for (i in overrides.size() - 1 downTo 1) {
                    overrides.remove(i)
                }
            }
            updateViews()
        }
    }

    /**
     * Only changes visibility; whether the row is enabled is still decided by updateViews.
     */
    fun setShowDisableOption(showDisableOption: Boolean) {
        disableView.visibility = if (showDisableOption) VISIBLE else GONE
    }

    fun setShowDefaultOption(showDefaultOption: Boolean) {
        defaultView.visibility = if (showDefaultOption) VISIBLE else GONE
    }

    /**
     * Rebuilds all rows because track names are written only when rows are created.
     */
    fun setTrackNameProvider(trackNameProvider: TrackNameProvider) {
        this.trackNameProvider = Assertions.checkNotNull(trackNameProvider)
        updateViews()
    }

    /**
     * Must run before any track row can appear: until mappedTrackInfo is set, updateViews leaves
     * both special rows disabled and adds no tracks. Overrides already held are not cleared; the
     * given ones are put over them by group index.
     */
    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>,
        trackFormatComparator: Comparator<Format?>?,
        listener: TrackSelectionListener?
    ) {
        PlayerLogger.d("Init track selection view.")
        this.mappedTrackInfo = mappedTrackInfo
        this.rendererIndex = rendererIndex
        this.isDisabled = isDisabled
        // Wraps the Format comparator so that rows sort by format; empty slots reach it as a null
        // format.
        trackInfoComparator =
            trackFormatComparator?.let { Comparator { o1, o2 -> it.compare(o1?.format, o2?.format) } }
        this.listener = listener
        // With multiple overrides off only the first one is kept, so three given overrides become
        // one; with it on all are kept, though two for the same group leave only the later one.
        val overridesLength: Int =
            if (allowMultipleOverrides) overrides.size else min(overrides.size, 1)
        for (i in 0 until overridesLength) {
            val override = overrides[i]
            this.overrides.put(override.groupIndex, override)
        }
        updateViews()
    }

    /**
     * Copies the map's values in ascending group-index order into a new list that is handed to the
     * listener.
     */
    private fun getOverrides(): List<DefaultTrackSelector.SelectionOverride> {
        val overrideList = ArrayList<DefaultTrackSelector.SelectionOverride>(overrides.size())
        for (i in 0 until overrides.size()) {
            overrideList.add(overrides.valueAt(i))
        }
        return overrideList
    }

    /**
     * Rebuilds the track rows from scratch for the current renderer and then sets their check
     * marks; init and every option setter that changes a value call it, so the rows follow the
     * latest options.
     */
    private fun updateViews() {
        // Remove previously added track views, keeping the disable and default views
        for (i in childCount - 1 downTo 2) {
            removeViewAt(i)
        }

        // Without track info, both special rows stay unclickable and no tracks are shown.
        if (mappedTrackInfo == null) {
            disableView.isEnabled = false
            defaultView.isEnabled = false
            return
        }


        disableView.isEnabled = true
        defaultView.isEnabled = true
        trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)
        PlayerLogger.d("Track groups length: ${trackGroups.length}")
        // One array of row slots for each group of this renderer.
        trackViews = arrayOfNulls(trackGroups?.length!!)
        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups[i]
            trackViews[i] = arrayOfNulls(trackGroup.length)
            val trackInfos = arrayOfNulls<TrackInfo>(trackGroup.length)
            PlayerLogger.d("Group size: ${trackGroup.length}")
            for (j in 0 until trackGroup.length) {
                PlayerLogger.d("Trackinfo ${trackGroup.getFormat(j).language}")
                PlayerLogger.d("Trackinfo ${trackGroup.getFormat(j).label}")
                // Video renderers list every track; other renderer types list only tracks with a
                // language or a label, leaving null slots that are skipped below.
                if (mappedTrackInfo!!.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                    trackInfos[j] = TrackInfo(i, j, trackGroup.getFormat(j))
                } else {
                    if (trackGroup.getFormat(j).language != null || trackGroup.getFormat(j).label != null) {
                        trackInfos[j] = TrackInfo(i, j, trackGroup.getFormat(j))
                    }
                }
            }
            // Sorting moves TrackInfo entries, so display position j no longer matches trackIndex;
            // TrackInfo keeps the real indices.
            if (trackInfoComparator != null) {
                trackInfos.sortWith(trackInfoComparator!!)
            }
            for (j in trackInfos.indices) {
                if (trackInfos[j] == null) continue

                val trackView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_player_track_selection,
                        this,
                        false
                    ) as CheckedTextView
                val trackInfo = trackInfos[j]!!
                val format = trackInfo.format
                val trackName = trackNameProvider.getTrackName(format)
                trackView.text = "   $trackName   "

                // The tag carries the group and track index that onTrackViewClicked and
                // updateViewStates read back.
                trackView.tag = trackInfos[j]
                // Only tracks the renderer reports as FORMAT_HANDLED get the click listener; the
                // others are shown but disabled.
                if (mappedTrackInfo!!.getTrackSupport(rendererIndex, i, trackInfo.trackIndex)
                    == C.FORMAT_HANDLED
                ) {
                    trackView.isFocusable = true
                    trackView.setOnClickListener(componentListener)
                } else {
                    trackView.isFocusable = false
                    trackView.isEnabled = false
                }
                trackViews[i]!![j] = trackView
                addView(trackView)
            }
        }
        updateViewStates()
    }

    /**
     * Appends playingString when isPlaying and it is missing, so repeated calls never double it;
     * otherwise removes every occurrence.
     */
    private fun updateText(isPlaying: Boolean, quality: String): String {
        var textMutable = quality
        if (isPlaying) {
            if (!textMutable.contains(playingString)) {
                textMutable += playingString
            }
        } else {
            textMutable = textMutable.replace(playingString, "")
        }
        return textMutable
    }

    /**
     * Derives every check mark from isDisabled and overrides. The disable row is checked when
     * isDisabled is true, the default row when it is false and there are no overrides, and a track
     * row when its group's override contains its trackIndex. For example, an override for group 0
     * with tracks [1, 3] checks the rows for tracks 1 and 3 of group 0 and clears all others.
     */
    private fun updateViewStates() {
        disableView.isChecked = isDisabled
        defaultView.isChecked = !isDisabled && overrides.size() == 0
        for (i in trackViews.indices) {
            // overrides is keyed by group index, so this looks up group i directly rather than a
            // map position.
            val override = overrides[i]
            for (j in trackViews[i]!!.indices) {
                if (trackViews[i]!![j] != null) {
                    if (override != null) {
                        val trackInfo =
                            Assertions.checkNotNull(trackViews[i]!![j]!!.tag) as TrackInfo

                        PlayerLogger.d("updateViewStates: trackInfo $trackInfo")
                        PlayerLogger.d("updateViewStates: ${override.length} " + " ${override.tracks[0]} " + " ${trackInfo.trackIndex}")

                        val trackViewEnabled = override.containsTrack(trackInfo.trackIndex)
                        trackViews[i]!![j]!!.isChecked = trackViewEnabled
                    } else {
                        trackViews[i]!![j]!!.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * State is changed first, then the marks are refreshed, and only then is the listener told, so
     * the listener sees the same state the rows show. The visibility flag is true after a track
     * tap and false after a tap on the disable or default row.
     */
    private fun onClick(view: View) {
        if (view === disableView) {
            onDisableViewClicked()
            setVisibilityStatus(false)
        } else if (view === defaultView) {
            onDefaultViewClicked()
            setVisibilityStatus(false)
        } else {
            onTrackViewClicked(view)
            setVisibilityStatus(true)
        }
        updateViewStates()
        listener?.onTrackSelectionChanged(isDisabled, getOverrides())
    }

    private fun setVisibilityStatus(boolean: Boolean) {
        listener?.setForAlwaysVisibility(boolean)
    }

    /**
     * The disable and default handlers both clear every override and differ only in isDisabled.
     */
    private fun onDisableViewClicked() {
        isDisabled = true
        overrides.clear()
    }

    private fun onDefaultViewClicked() {
        isDisabled = false
        overrides.clear()
    }

    private fun onTrackViewClicked(view: View) {
        isDisabled = false
        val trackInfo = Assertions.checkNotNull(view.tag) as TrackInfo
        // Written before any override changes, so it records the tap even when the selection below
        // stays the same.
        qualityString = trackInfo.format.convertQualityToString()

        val groupIndex = trackInfo.groupIndex
        val trackIndex = trackInfo.trackIndex
        PlayerLogger.d("onTrackViewClicked: $groupIndex  $trackIndex")
        val override = overrides[groupIndex]
        Assertions.checkNotNull(mappedTrackInfo)
        // First track chosen in this group: in single-override mode every other group's override
        // is dropped, so {0: [1]} and a tap on group 1 track 2 gives {1: [2]}.
        if (override == null) {
            PlayerLogger.d("onTrackViewClicked: ")

            if (!allowMultipleOverrides && overrides.size() > 0) {
                overrides.clear()
            }
            overrides.put(groupIndex, DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex))
        } else {
            // The group being modified is already selected
            val trackIndexCount = override.length
            val overrideTracks = override.tracks
            // The row's check mark as last set by updateViewStates, which is the state before this
            // tap.
            val isEnabled = (view as CheckedTextView).isChecked
            PlayerLogger.d("onTrackViewClicked: $isEnabled")
            val isCurrentlySelected = isEnabled
            val isAdaptiveAllowed = shouldEnableAdaptiveSelection(groupIndex)
            val isMultipleGroupAllowed = shouldEnableMultiGroupSelection()
            // A checked track is removed only when the group may hold several tracks or several
            // groups may be selected; otherwise tapping a checked track changes nothing.
            if (isCurrentlySelected && (isAdaptiveAllowed || isMultipleGroupAllowed)) {
                // Remove the track from the override.
                if (trackIndexCount == 1) {
                    // The last track is being removed, so the override becomes empty.
                    overrides.remove(groupIndex)
                } else {
                    // For example, override tracks [2, 5, 7] and a tap on 5 give [2, 7].
                    val tracks = getTracksRemoving(overrideTracks, trackIndex)
                    overrides.put(
                        groupIndex,
                        DefaultTrackSelector.SelectionOverride(groupIndex, *tracks.copyOf())
                    )
                }
            } else if (!isCurrentlySelected) {
                PlayerLogger.d("onTrackViewClicked: else")
                // Add the track to the override.
                if (isAdaptiveAllowed) {
                    // Adaptive selection so add the track to the existing selection.
                    val tracks = getTracksAdding(overrideTracks, trackIndex)
                    overrides.put(
                        groupIndex,
                        DefaultTrackSelector.SelectionOverride(groupIndex, *tracks.copyOf())
                    )
                } else {
                    // Replace the existing selection.
                    overrides.put(
                        groupIndex, DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    )
                }
            }
        }
    }

    /**
     * True only when adaptive selections are allowed, the group has more than one track, and the
     * renderer reports some adaptive support for it without counting tracks beyond its
     * capabilities; a group with one track always gives false.
     */
    private fun shouldEnableAdaptiveSelection(groupIndex: Int): Boolean {
        return (allowAdaptiveSelections
                && trackGroups[groupIndex].length > 1
                && mappedTrackInfo!!
            .getAdaptiveSupport(
                rendererIndex,
                groupIndex,  /* includeCapabilitiesExceededTracks= */
                false
            )
                != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED)
    }

    /**
     * True only when multiple overrides are allowed and this renderer has more than one group.
     */
    private fun shouldEnableMultiGroupSelection(): Boolean {
        return allowMultipleOverrides && trackGroups.length > 1
    }

    /**
     * Forwards each click to the outer onClick so all rows share one handler.
     */
    private inner class ComponentListener : View.OnClickListener {
        override fun onClick(view: View) {
            this@YaraTrackSelectionCustomView.onClick(view)
        }

    }


    /**
     * groupIndex indexes trackGroups and trackIndex indexes the track inside that group; these,
     * not display positions, go into overrides and track support lookups.
     */
    private class TrackInfo(
        val groupIndex: Int,
        val trackIndex: Int,
        val format: Format
    ) {

        override fun toString(): String {
            return "TrackInfo{" +
                    "groupIndex=" + groupIndex +
                    ", trackIndex=" + trackIndex +
                    ", format=" + format +
                    '}'
        }
    }

    interface TrackSelectionListener {
        /**
         * Called when the selection changes.
         *
         * @param isDisabled    Whether the renderer should be disabled.
         * @param overrides     List of selected track selection overrides for the renderer.
         */
        fun onTrackSelectionChanged(
            isDisabled: Boolean,
            overrides: List<DefaultTrackSelector.SelectionOverride>
        )

        /**
         * Receives true after a track row tap and false after a tap on the disable or default row.
         */
        fun setForAlwaysVisibility(boolean: Boolean)
    }

}
