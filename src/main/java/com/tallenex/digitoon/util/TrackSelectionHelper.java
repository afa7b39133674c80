/*
 * Builds a popup menu listing the tracks of one renderer and applies the tapped entry as a
 * selection override on a MappingTrackSelector. showSelectionDialog must run first: it caches the
 * track groups, the renderer's disabled flag and its current override in fields, then buildMenu
 * fills pairs so that each menu item id maps back to a (group, track) position. The click listener
 * routes to onSelectMenu, which reads those cached fields to clear overrides or set a single-track
 * override. Labels come from buildTrackName, and tracks whose label is empty are left out of the
 * menu.
 */
package com.tallenex.digitoon.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

/**
 * Helper class for displaying track selection dialogs.
 */
public final class TrackSelectionHelper {
    private static final String TAG = TrackSelectionHelper.class.getSimpleName();

    /**
     * Shared stateless factories: FIXED_FACTORY backs every single-track override, while
     * RANDOM_FACTORY is chosen only by setOverride for multi-track groups with random adaptation
     * requested.
     */
    private static final TrackSelection.Factory FIXED_FACTORY = new FixedTrackSelection.Factory();
    private static final TrackSelection.Factory RANDOM_FACTORY = new RandomTrackSelection.Factory();
    /**
     * Set per dialog; it only picks the label of the automatic entry with id 1.
     */
    private boolean isTextSource;
    /**
     * Entry i holds the (groupIndex, trackIndex) of menu item id i + 2; it is rebuilt by each
     * buildMenu, so it matches only the most recently shown menu.
     */
    List<Pair<Integer, Integer>> pairs;

    /**
     * Inclusive upper bounds in bits per second, tested in ascending order by buildBitrateString;
     * for example 450000 is above 400000 and at most 530000, so it lands in the 360P bucket.
     */
    private static final int BITRATE_160P = 300000;
    private static final int BITRATE_240P = 400000;
    private static final int BITRATE_360P = 530000;
    private static final int BITRATE_480P = 700000;
    private static final int BITRATE_720P = 1600000;
    private static final int BITRATE_1080P = 2800000;

    private CalligraphyTypefaceSpan typefaceSpan;

    private final MappingTrackSelector selector;
    /**
     * May be null; then no group is marked adaptive in showSelectionDialog.
     */
    private final TrackSelection.Factory adaptiveVideoTrackSelectionFactory;

    private Activity context;
    /**
     * The fields from here down are overwritten by showSelectionDialog and read later by
     * onSelectMenu when an item is tapped.
     */
    private MappingTrackSelector.MappedTrackInfo trackInfo;
    private int rendererIndex;
    private TrackGroupArray trackGroups;
    private boolean[] trackGroupsAdaptive;
    private boolean isDisabled;
    private MappingTrackSelector.SelectionOverride override;
    private CheckedTextView defaultView;
    private CheckedTextView disableView;
    private CheckedTextView enableRandomAdaptationView;
    private CheckedTextView[][] trackViews;

    /**
     * @param selector The track selector.
     * @param adaptiveVideoTrackSelectionFactory A factory for creating selections that contain
     *     video tracks using adaptive selection logic. May be null.
     */
    public TrackSelectionHelper(
            MappingTrackSelector selector, TrackSelection.Factory adaptiveVideoTrackSelectionFactory) {
        this.selector = selector;
        this.adaptiveVideoTrackSelectionFactory = adaptiveVideoTrackSelectionFactory;
    }

    /**
     * Replaces all cached state for the given renderer before showing the menu, so one helper can
     * serve several renderers one after another.
     */
    public void showSelectionDialog(
            Activity context,
            View clickview,
            MappingTrackSelector.MappedTrackInfo trackInfo,
            int rendererIndex,
            boolean isTextSource) {
        this.trackInfo = trackInfo;
        this.rendererIndex = rendererIndex;
        this.isTextSource = isTextSource;
        trackGroups = trackInfo.getTrackGroups(rendererIndex);
        trackGroupsAdaptive = new boolean[trackGroups.length];
        // A group counts as adaptive only when a factory exists, the renderer supports some
        // adaptation for it, and it has at least two tracks.
        for (int i = 0; i < trackGroups.length; i++) {
            trackGroupsAdaptive[i] = adaptiveVideoTrackSelectionFactory != null
                    && trackInfo.getAdaptiveSupport(rendererIndex, i, false)
                    != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
                    && trackGroups.get(i).length > 1;
        }
        // The current disabled flag and override are captured so onSelectMenu can decide relative
        // to what is already selected.
        isDisabled = selector.getRendererDisabled(rendererIndex);
        override = selector.getSelectionOverride(rendererIndex, trackGroups);
        buildMenu(context, clickview);
    }

    private void buildMenu(Activity context, View clickview) {
        this.context = context;
        PopupMenu popupMenu;
        // The constructor taking a gravity argument exists only from API 19, so older devices use
        // the anchor-only form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupMenu = new PopupMenu(context, clickview, 5);
        } else {
            popupMenu = new PopupMenu(context, clickview);
        }
        // A fresh list per menu makes track ids restart at 2.
        pairs = new ArrayList<>();

        // Id 1 is reserved for the automatic entry, which onSelectMenu treats as clearing all
        // overrides.
        if (isTextSource) {
            popupMenu.getMenu().add(Menu.NONE, 1, Menu.NONE, "انتخاب خودکار");
        } else {
            popupMenu.getMenu().add(Menu.NONE, 1, Menu.NONE, "پخش خودکار");
        }
        // Skipped tracks leave no gap in ids: if group 0 has tracks A and B and B's label is
        // empty, A gets id 2 with pairs[0] = (0,0), and group 1 track 0 gets id 3 with pairs[1] =
        // (1,0).
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);
                String trackName = buildTrackName(format);
                if (!TextUtils.isEmpty(trackName)) {
                    // Item id minus 2 is the index of the matching entry in pairs.
                    popupMenu.getMenu().add(Menu.NONE, 2 + pairs.size(), Menu.NONE, trackName);
                    pairs.add(Pair.create(groupIndex,trackIndex));
                }
            }
        }

        popupMenu.setOnMenuItemClickListener(new OnSelectorMenuItemClickListener());
        popupMenu.show();
    }

    /**
     * Empty unless both values are known; 2 channels at 44100 yields "2ch, 44100Hz".
     */
    private String buildAudioPropertyString(Format format) {
        return format.channelCount == Format.NO_VALUE || format.sampleRate == Format.NO_VALUE ? ""
                : (format.channelCount + "ch, " + format.sampleRate + "Hz");
    }

    /**
     * "und" is the ISO 639 code for an undetermined language, so it is hidden like a missing one.
     */
    private String buildLanguageString(Format format) {
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? ""
                : format.language;
    }

    private String buildBitrateString(Format format) {
        Log.d(TAG, "buildBitrateString: bitrate : " + format.bitrate);
        // NO_VALUE is tested first because, being negative, it would otherwise satisfy the lowest
        // bucket's bound.
        return format.bitrate == Format.NO_VALUE ?
                "کیفیت نامشخص"
                : format.bitrate <= BITRATE_160P ? "کیفیت ضعیف 160P"
                : format.bitrate <= BITRATE_240P ? "کیفیت متوسط 240P"
                : format.bitrate <= BITRATE_360P ? "کیفیت معمولی 360P"
                : format.bitrate <= BITRATE_480P ? "کیفیت خوب 480P"
                : format.bitrate <= BITRATE_720P ? "کیفیت خیلی\u200cخوب 720P"
                : format.bitrate <= BITRATE_1080P ? "کیفیت عالی 720P"
                : "کیفیت عالی 1080P";
    }

    /**
     * Empty parts are dropped so no stray commas appear: ("", "2ch, 44100Hz") gives "2ch,
     * 44100Hz", and ("en", "x") gives "en, x".
     */
    private String joinWithSeparator(String firstPart, String secondPart) {
        return firstPart.length() == 0 ? secondPart
                : (secondPart.length() == 0 ? firstPart : firstPart + ", " + secondPart);
    }

    /**
     * A null id yields an empty part, which the joins then omit.
     */
    private String buildTrackIdString(Format format) {
        return format.id == null ? "" : ("id:" + format.id);
    }

    private String buildTrackName(Format format) {
        Log.d(TAG, "buildTrackName() called with: format id = [" + format.id + "]");
        String trackName;
        // Because buildBitrateString never returns an empty string, video and audio tracks always
        // get a non-empty label; only other types without a language are dropped from the menu.
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName =  buildBitrateString(format);
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            // Parts are joined in the order language, channels and rate, bitrate, then id.
            trackName = joinWithSeparator(joinWithSeparator(joinWithSeparator(buildLanguageString(format),
                            buildAudioPropertyString(format)), buildBitrateString(format)),
                    buildTrackIdString(format));
        } else {
            trackName = TextUtils.isEmpty(format.language) ? "" : format.language;
        }
        return trackName;
    }

    /**
     * Item id 1 clears every override for the renderer; any other id is turned into a track
     * position through pairs at index id - 2, and the resulting override is both stored in the
     * field and pushed to the selector, so a later tap in the same menu sees it.
     */
    private void onSelectMenu(MenuItem item) {
        Log.d(TAG, "onSelectMenu() called with: item = [" + item.getItemId() + "]");
        // Holds the menu item id at first and is then reused for the real track index read from
        // pairs.
        int trackIndex = item.getItemId();
        if (trackIndex == 1) {

            selector.clearSelectionOverrides(rendererIndex);
        } else {
            Pair<Integer, Integer> pair = pairs.get(trackIndex - 2);
            int groupIndex = pair.first;
            trackIndex = pair.second;
            // Clicking a track the override already holds changes nothing unless the override
            // holds just one track; only then is it dropped and the renderer flagged disabled.
            if (override != null && override.groupIndex == groupIndex
                    && override.containsTrack(trackIndex)) {
                int overrideLength = override.length;
                if (overrideLength == 1) {
                    // The last track in the override is being removed, so the override is deleted.
                    override = null;
                    isDisabled = true;
                }
            } else {
                // Use a single track override.
                override = new MappingTrackSelector.SelectionOverride(FIXED_FACTORY, groupIndex,
                        trackIndex);
            }
            // Override is null here only when the single track it held was just tapped again.
            if (override != null) {
                selector.setSelectionOverride(rendererIndex, trackGroups, override);
            } else {
                selector.clearSelectionOverrides(rendererIndex);
            }
        }

    }


    /**
     * Chooses the factory by track count: one track uses FIXED_FACTORY, several use RANDOM_FACTORY
     * when random adaptation is requested and the adaptive factory otherwise. It only stores the
     * result in the override field and does not push it to the selector.
     */
    private void setOverride(int group, int[] tracks, boolean enableRandomAdaptation) {
        TrackSelection.Factory factory;
        if (tracks.length == 1) {
            factory = FIXED_FACTORY;
        } else if (enableRandomAdaptation) {
            factory = RANDOM_FACTORY;
        } else {
            factory = adaptiveVideoTrackSelectionFactory;
        }
        override = new MappingTrackSelector.SelectionOverride(factory, group, tracks);
    }


    /**
     * Inner, not static, so it can call onSelectMenu on its helper; returning true marks the click
     * as handled.
     */
    private class OnSelectorMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            onSelectMenu(item);
            return true;
        }
    }
}
