/*
 * Shows a tabbed dialog in which the user picks tracks for each renderer of a
 * DefaultTrackSelector, then writes those picks back as selector parameters. Callers check
 * willHaveContent first, which also fills the shared list of track types that get tabs, and then
 * build the dialog with createForTrackSelector. Its init makes one YaraTrackSelectionViewFragment
 * per shown renderer, and onCreateView hands those fragments to the pager adapter. Pressing OK
 * runs the click listener built in createForTrackSelector, which copies each tab's disabled flag
 * and first override into the parameters. For video, it also stores the chosen group, track and
 * bitrate in player preferences, which are read back when the view is created to decide how the
 * checkbox starts.
 */
package com.tallenex.digitoon.presentation.newplayer.core.track

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.C.TRACK_TYPE_TEXT
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.TrackNameProvider
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.YaraTrackSelectionDialogBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel
import com.tallenex.digitoon.presentation.newplayer.core.track.adapter.TrackSelectionTabAdapter
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerFactory
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.FirebaseEvent

class YaraTrackSelectionDialog :
    BaseDialogFragment<PlayerViewModel, YaraTrackSelectionDialogBinding>() {

    /**
     * Set by init and run on OK and on dismiss; both stay null if init never ran, so OK then only
     * dismisses.
     */
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * One tab page per shown renderer, keyed by renderer index rather than tab position, so
     * renderers without a tab have no entry.
     */
    private val tabFragments: SparseArray<YaraTrackSelectionViewFragment> = SparseArray()
    /**
     * Track types of the tabs in the order they were added, parallel to the entries of
     * tabFragments; the pager adapter reads both.
     */
    private val tabTrackTypes: ArrayList<Int> = ArrayList()
    /**
     * Last chosen video group, track and bitrate, where -1 means no stored choice; loaded from
     * preferences in onViewCreated and rewritten on OK.
     */
    private var selectedGroupIndex = 0
    private var selectedTrackIndex = 0
    private var selectedBitrate = 0

    /**
     * Read from the checkbox on first access only and kept afterwards; the first access is in
     * setSelectedValue when OK is pressed. Null without a binding, which setSelectedValue treats
     * as unchecked.
     */
    private val isForAlwaysChecked: Boolean? by lazy {
        binding?.forAlwaysCheckbox?.isChecked
    }
    companion object {
        /**
         * Shared across instances; showTabForRenderer overwrites it with the video renderer's
         * groups each time it checks a video renderer, even when that array is empty.
         */
        var videoTypeTrackGroupArray: TrackGroupArray? = null
        /**
         * Shared list of track types that get a tab. It is filled by willHaveContent, so
         * createForTrackSelector must come after that call; while the list is empty no renderer
         * gets a tab.
         */
        private var supportedTrackTypesForTabs: ArrayList<Int> = ArrayList()

        /**
         * Returns whether a YaraTrackSelectionDialog will have content to display if initialized with
         * the specified [DefaultTrackSelector] in its current state.
         */
        fun willHaveContent(trackSelector: DefaultTrackSelector, supportedTracksType : ArrayList<Int> ?): Boolean {
            // Adds the three default types; when the caller passes its own list, the next step
            // replaces the whole shared list with a copy of it.
            makeSelectedTypeList()
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            supportedTracksType?.let { supportedTrackTypesForTabs = ArrayList(it) }
            // mappedTrackInfo is null before the selector has mapped any tracks, which gives
            // false.
            return (mappedTrackInfo != null && willHaveContent(mappedTrackInfo))
        }

        /** Default supported track types */
        private fun makeSelectedTypeList() {
            supportedTrackTypesForTabs.add(TRACK_TYPE_VIDEO)
            supportedTrackTypesForTabs.add(TRACK_TYPE_TEXT)
            supportedTrackTypesForTabs.add(TRACK_TYPE_AUDIO)
        }

        /**
         * True as soon as one renderer qualifies for a tab; false when rendererCount is 0.
         */
        private fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
            val rendererCount = mappedTrackInfo.rendererCount
            for (i in 0 until rendererCount) {
                if (showTabForRenderer(mappedTrackInfo, i)) {
                    return true
                }
            }
            return false
        }

        /**
         * Creates a YaraTrackSelectionDialog to select tracks for a [DefaultTrackSelector].
         *
         * @param trackSelector       The [DefaultTrackSelector].
         * @param trackNameProvider   Used to generate the user visible name of each track and its
         * associated selection state.
         * @param onDismissListener   Called when the dialog is dismissed.
         */
        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector,
            trackNameProvider: TrackNameProvider?,
            context: Context,
            onDismissListener: DialogInterface.OnDismissListener
        ): YaraTrackSelectionDialog {
            // Throws if the selector has no mapped track info yet, so willHaveContent must have
            // returned true first.
            val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
            val dialog = YaraTrackSelectionDialog()
            val parameters = trackSelector.parameters
            dialog.init(
                mappedTrackInfo,
                parameters,  /* allowAdaptiveSelections= */
                false,  /* allowMultipleOverrides= */
                false,
                trackNameProvider,
                { dialog1: DialogInterface?, which: Int ->
                    val builder = parameters.buildUpon()
                    // Runs on OK: rebuilds the parameters from the current ones, over the same
                    // renderers that got tabs.
                    val rendererCount = mappedTrackInfo.rendererCount
                    for (i in 0 until rendererCount) {
                        if (showTabForRenderer(mappedTrackInfo, i)) {
                            // Clears overrides of this renderer's track type before the tab's own
                            // state is applied, then copies the tab's disabled flag.
                            builder.clearOverridesOfType(mappedTrackInfo.getRendererType(i))
                                .setRendererDisabled(i, dialog.getIsDisabled(i))
                            val overrides = dialog.getOverrides(i)
                            // Only the first override is applied; an empty list sets no selection
                            // override for this renderer.
                            if (overrides.isNotEmpty()) {
                                builder.setSelectionOverride(
                                    i,
                                    mappedTrackInfo.getTrackGroups(i),
                                    overrides[0]
                                )
                            }
                            // Video choices are also stored: with overrides [group 1, tracks [3]]
                            // and the box checked, group 1, track 3 and that format's bitrate are
                            // saved; otherwise -1 is saved for all three.
                            if (mappedTrackInfo.getRendererType(i) == TRACK_TYPE_VIDEO) {
                                PlayerLogger.d("createForTrackSelector: ")
                                val trackGroupArray = mappedTrackInfo.getTrackGroups(i)
                                dialog.setSelectedValue(overrides,trackGroupArray,context)
                            }
                        }
                    }
                    // Parameters are applied once, after the loop; the analytics event then
                    // reports YaraTrackSelectionCustomView.qualityString.
                    trackSelector.setParameters(builder)
                    FirebaseEvent
                        .with(context)
                        .playerQualityChangedEvent(YaraTrackSelectionCustomView.qualityString)
                },
                onDismissListener,
                object : YaraTrackSelectionCustomView.TrackSelectionListener {
                    // Only logs; the dialog reads the selections from its tab fragments when OK is
                    // pressed, not from these callbacks.
                    override fun onTrackSelectionChanged(
                        isDisabled: Boolean,
                        overrides: List<DefaultTrackSelector.SelectionOverride>
                    ) {
                        PlayerLogger.d("onTrackSelectionChanged: ")
                    }

                    // Lets a tab show or hide the dialog's checkbox.
                    override fun setForAlwaysVisibility(visibility: Boolean) {
                        dialog.updateForAlwaysVisibility(visibility)
                    }
                })
            return dialog
        }

        /**
         * Returns whether a tab should be shown for the given renderer.
         */
        private fun showTabForRenderer(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            rendererIndex: Int
        ): Boolean {
            // Each call also updates videoTypeTrackGroupArray for a video renderer, before the tab
            // decision is made.
            val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (mappedTrackInfo.getRendererType(rendererIndex) == TRACK_TYPE_VIDEO) {
                videoTypeTrackGroupArray = trackGroupArray
            }
            if (trackGroupArray.length == 0) {
                return false
            }
            // A renderer gets a tab only if it has at least one group and its type is in the
            // shared list.
            return isSupportedTrackType(mappedTrackInfo.getRendererType(rendererIndex))
        }

        private fun isSupportedTrackType(trackType: Int): Boolean {
            return supportedTrackTypesForTabs.contains(trackType)
        }
    }

    init {
        // tabFragments and the listeners come only from init, not from arguments or saved state;
        // keeping the instance keeps them across configuration changes.
        retainInstance = true
    }

    private fun setSelectedValue(overrides:List<DefaultTrackSelector.SelectionOverride?>?,trackGroupArray: TrackGroupArray,context: Context) {
        // Resetting to -1 first means -1 is saved unless the box is checked and the override list
        // is non-empty.
        selectedGroupIndex = -1
        selectedTrackIndex = -1
        selectedBitrate = -1
        PlayerLogger.d("setSelectedValue: ${overrides?.size}")
        if (!overrides.isNullOrEmpty()) {
            if (isForAlwaysChecked == true) {
                selectedGroupIndex = overrides[0]!!.groupIndex
                selectedTrackIndex = overrides[0]!!.tracks[0]
                val trackGroup = trackGroupArray[selectedGroupIndex]
                selectedBitrate =
                    trackGroup.getFormat(selectedTrackIndex).bitrate
            }
        }
        // Saved even when all three are -1, which replaces any earlier stored choice.
        saveOnPreference(selectedGroupIndex,selectedTrackIndex,selectedBitrate,context)
    }

    private fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        trackNameProvider: TrackNameProvider?,
        onClickListener: DialogInterface.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener,
        trackSelectionListener: YaraTrackSelectionCustomView.TrackSelectionListener
    ) {
        // Must run before onCreateView, which hands tabFragments and tabTrackTypes to the pager
        // adapter.
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        val rendererCount = mappedTrackInfo.rendererCount
        for (rendererIndex in 0 until rendererCount) {
            if (showTabForRenderer(mappedTrackInfo, rendererIndex)) {
                val rendererType = mappedTrackInfo.getRendererType(rendererIndex)
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                val trackSelectionViewFragment = YaraTrackSelectionViewFragment()
                // Each tab starts from the renderer's disabled flag and selection override in the
                // given parameters.
                trackSelectionViewFragment.init(
                    mappedTrackInfo,
                    rendererIndex,
                    initialParameters.getRendererDisabled(rendererIndex),
                    initialParameters.getSelectionOverride(rendererIndex, trackGroups),
                    allowAdaptiveSelections,
                    allowMultipleOverrides,
                    trackSelectionListener,
                    trackNameProvider
                )
                tabFragments.put(rendererIndex, trackSelectionViewFragment)
                tabTrackTypes.add(rendererType)
            }
        }
    }

    /**
     * Returns whether the renderer is disabled.
     *
     * @param rendererIndex The renderer index.
     * @return Whether the renderer is disabled.
     */
    fun getIsDisabled(rendererIndex: Int): Boolean {
        // Renderers without a tab count as enabled.
        val rendererView = tabFragments[rendererIndex]
        return rendererView != null && rendererView.isDisabled
    }

    /**
     * Returns the list of selected track selection overrides for the specified renderer.
     *
     * @param rendererIndex The renderer index.
     * @return The list of track selection overrides for this renderer.
     */
    fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride?> {
        val rendererView = tabFragments[rendererIndex]
        // Renderers without a tab give an empty list; a tab fragment's overrides are asserted
        // non-null.
        return if (rendererView == null) emptyList<DefaultTrackSelector.SelectionOverride>() else rendererView.overrides!!
    }

    //called from the track selection listener to show or hide the for always checkbox
    internal fun updateForAlwaysVisibility(isVisible: Boolean) {
        // Unchecking on hide keeps a hidden box from making setSelectedValue store the choice.
        binding?.forAlwaysCheckbox?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            binding?.forAlwaysCheckbox?.isChecked = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Does nothing if the dialog was dismissed without init having run.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        // The adapter gets the tab fragments built by init; without init, tabFragments is empty.
        val trackSelectionTabAdapter = TrackSelectionTabAdapter(context, childFragmentManager)
        binding?.trackSelectionDialogViewPager?.adapter = trackSelectionTabAdapter
        trackSelectionTabAdapter.setTabFragment(tabFragments, tabTrackTypes)
        binding?.apply {
            trackSelectionDialogTabLayout.setupWithViewPager(trackSelectionDialogViewPager)
            // The tab strip shows only when there are two or more tabs.
            trackSelectionDialogTabLayout.visibility =
                if (tabFragments.size() > 1) View.VISIBLE else View.GONE
            // Cancel and close dismiss without calling onClickListener, so the selector's
            // parameters stay as they were.
            trackSelectionDialogCancelButton.setOnClickListener { view: View -> dismiss() }
            imgClose.setOnClickListener {
                dismiss()
            }
            trackSelectionDialogOkButton.setOnClickListener { view: View? ->

                // Build TrackSelectionParameters with track overrides and disabled renderers.
                onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                // onClickListener runs before dismiss, so the parameters are set before
                // onDismissListener is called.
                dismiss()

            }
        }
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Throws if the app preferences have no player preference.
        val playerRepository = Injection.providePlayerRepository(context.getAppPref().playerPreference!!)
        val  userRepository=Injection.provideUserRepository()
        viewModelFactory = PlayerFactory(playerRepository,userRepository)
        // Stored values must load first, because setForAlwaysCheckBox checks selectedBitrate.
        setSelectedTrackInfoFromPref()
        setForAlwaysCheckBox()

    }

    private fun setSelectedTrackInfoFromPref() {
        context ?: return
        // These keys must match those written in saveOnPreference character for character.
        selectedGroupIndex = context?.getAppPref()?.playerPreference?.getValue(" KEY_GROUP_INDEX",-1) as Int
        selectedTrackIndex = context?.getAppPref()?.playerPreference?.getValue("KEY_TRACK_INDEX",-1) as Int
        selectedBitrate = context?.getAppPref()?.playerPreference?.getValue(" KEY_SELECTED_BITRATE",-1) as Int
    }

    private fun setForAlwaysCheckBox() {
        // The first supported type decides which renderer's overrides control the checkbox; with
        // the default list that is video, renderer 0.
        if(supportedTrackTypesForTabs.isNullOrEmpty()) return
        val otherSelectedType = supportedTrackTypesForTabs[0]
        // Uses the fixed mapping in setRendererIndex rather than one read from MappedTrackInfo.
        val rendererIndex = otherSelectedType.setRendererIndex()
        if(rendererIndex == -1)return
        // For a renderer other than 0 the box is hidden, but the next step shows it again if that
        // renderer has overrides.
        if(rendererIndex != 0){
            binding?.forAlwaysCheckbox?.visibility = View.GONE
        }
        val overrides = getOverrides(rendererIndex)
        if (overrides.isNotEmpty()) {
            binding?.forAlwaysCheckbox?.visibility = View.VISIBLE
           // A stored bitrate other than -1 means the last OK was saved with the box checked, so
           // the box starts checked.
           if(selectedBitrate != -1){
               binding?.forAlwaysCheckbox?.isChecked = true
           }
        }
    }

    private fun saveOnPreference(groupIndex:Int,trackIndex:Int,bitrate :Int,context: Context) {
        // Three separate writes, read back by setSelectedTrackInfoFromPref.
        context.getAppPref().playerPreference?.putValue(" KEY_GROUP_INDEX",groupIndex)
        context.getAppPref().playerPreference?.putValue("KEY_TRACK_INDEX",trackIndex)
        context.getAppPref().playerPreference?.putValue(" KEY_SELECTED_BITRATE",bitrate)
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // Fixed 420 by 360 dp window, converted to pixels for the current display.
            dialog?.window?.setLayout(
                DpHandler.dpToPx(requireContext(), 420),DpHandler.dpToPx(requireContext(), 360),
            )
            // Back dismisses the dialog; touches outside it do not.
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    // Maps a track type to its renderer index.
    private fun Int.setRendererIndex(): Int {
        // Fixed positions: video 0, text 1, audio 2. Any other type gives -1, which makes
        // setForAlwaysCheckBox return without touching the box.
        return when (this) {
            TRACK_TYPE_VIDEO -> 0
            TRACK_TYPE_AUDIO -> 2
            TRACK_TYPE_TEXT -> 1
            else -> -1
        }
    }

}
