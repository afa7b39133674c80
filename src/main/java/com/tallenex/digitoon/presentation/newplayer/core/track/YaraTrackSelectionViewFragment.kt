package com.tallenex.digitoon.presentation.newplayer.core.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import androidx.media3.ui.TrackNameProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger

/**
 * A fragment for viewing, and allowing modification of, an [MappingTrackSelector]'s [
 * MappingTrackSelector.MappedTrackInfo].
 */
class YaraTrackSelectionViewFragment : Fragment(), YaraTrackSelectionCustomView.TrackSelectionListener {

  /** Listener passed to [init]. */
  private var trackSelectionListener: YaraTrackSelectionCustomView.TrackSelectionListener? = null
  /**
   * Returns whether the initial disabled state of the renderer is disabled.
   *
   * @see TrackSelectionListener.onTrackSelectionChanged
   */
  var isDisabled: Boolean = false
  /**
   * Returns the initial overrides for the renderer.
   *
   * @see TrackSelectionListener.onTrackSelectionChanged
   */
  var overrides: List<SelectionOverride>? = null
  private var trackNameProvider: TrackNameProvider? = null
  private var rendererIndex = 0
  private var allowAdaptiveSelections = false
  private var allowMultipleOverrides = false
  private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null

  init {
    // Retained across configuration changes so the state set by init, which lives only in fields
    // and not in arguments, survives recreation.
    retainInstance = true
  }

  /**
   * Initialize fragment.
   *
   * @param mappedTrackInfo the [MappedTrackInfo] to display.
   * @param rendererIndex the renderer index to display.
   * @param initialIsDisabled whether the renderer should be initially shown as disabled.
   * @param initialOverride the initial override to show for the renderer, or null if there is no
   *   override.
   * @param allowAdaptiveSelections whether adaptive selections are allowed.
   * @param allowMultipleOverrides whether tracks from multiple groups can be selected.
   * @param selectionListener a listener for track selection events.
   * @param customTrackNameProvider custom generator for the name displayed for each track.
   */
  fun init(
    mappedTrackInfo: MappedTrackInfo?,
    rendererIndex: Int,
    initialIsDisabled: Boolean,
    initialOverride: SelectionOverride?,
    allowAdaptiveSelections: Boolean,
    allowMultipleOverrides: Boolean,
    selectionListener: YaraTrackSelectionCustomView.TrackSelectionListener?,
    customTrackNameProvider: TrackNameProvider?
  ) {
    PlayerLogger.d("Init: $initialIsDisabled")
    this.mappedTrackInfo = mappedTrackInfo
    this.rendererIndex = rendererIndex
    isDisabled = initialIsDisabled
    // A null override becomes an empty list, so onCreateView can pass overrides to the view
    // without a null check.
    overrides = if (initialOverride == null) emptyList() else listOf(initialOverride)
    this.allowAdaptiveSelections = allowAdaptiveSelections
    this.allowMultipleOverrides = allowMultipleOverrides
    trackSelectionListener = selectionListener
    // A null provider keeps any provider set by an earlier init call instead of clearing it.
    if (customTrackNameProvider != null) {
      trackNameProvider = customTrackNameProvider
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView: View =
      inflater.inflate(
        R.layout.fragment_yara_track_selection, container, false)
    val trackSelectionView =
      rootView.findViewById<YaraTrackSelectionCustomView>(R.id.exo_track_selection_view)!!
    // Requires init to have run before the view is created; mappedTrackInfo is dereferenced
    // unchecked. Text renderers get a "disable" choice and no "default" choice.
    if (mappedTrackInfo!!.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
      trackSelectionView.setShowDisableOption(true)
      trackSelectionView.setShowDefaultOption(false)
    }
    trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides)
    trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections)
    // With no provider set, the view keeps its own default naming.
    trackNameProvider?.let { trackSelectionView.setTrackNameProvider(it) }
    // The fragment registers itself as listener, so selections made in the view are written back
    // into isDisabled and overrides.
    trackSelectionView.init(
      mappedTrackInfo,
      rendererIndex,
      isDisabled,
      overrides!!,
      null,
      this
    )
    return rootView
  }

  override fun setForAlwaysVisibility(visibility: Boolean) {
    // Only the tab for renderer index 0 forwards this call; the listener must be set whenever that
    // tab is shown.
    if (rendererIndex == 0) {
      trackSelectionListener!!.setForAlwaysVisibility(visibility)
    }
  }

  override fun onTrackSelectionChanged(
    isDisabled: Boolean,
    overrides: List<SelectionOverride>
  ) {
    // Stores the latest choice so it can be read back after the dialog closes or the view is
    // recreated.
    this.isDisabled = isDisabled
    this.overrides = overrides
  }

}
