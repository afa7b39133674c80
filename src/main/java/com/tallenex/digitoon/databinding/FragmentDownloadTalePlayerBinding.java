/*
 * Declares the data binding for the fragment_download_tale_player layout. It holds eleven views
 * for the play and pause controls, seek bar, time labels, image and toolbar, plus two bindable
 * variables: the current tale as an ASong and a SmartMusicPlayerViewModel. The static inflate and
 * bind overloads all resolve to that layout, using the default binding component unless one is
 * passed. The concrete subclass implements both setters and the binding work.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.musicplayer.ASong;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.util.ReversedSeekBar;

public abstract class FragmentDownloadTalePlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationTime;
    @NonNull
    public final ImageView pauseTale;
    @NonNull
    public final ImageView playTale;
    @NonNull
    public final TextView progressTime;
    @NonNull
    public final ImageView talePlayerImage;
    /**
     * The seek bar is the project's own ReversedSeekBar type from its util package, not a platform
     * widget.
     */
    @NonNull
    public final ReversedSeekBar talePlayerSeekBar;
    /**
     * The toolbar container holding the close, play and pause buttons and the name text below.
     */
    @NonNull
    public final RelativeLayout talePlayerToolbar;
    @NonNull
    public final ImageView talePlayerToolbarCloseButton;
    @NonNull
    public final TextView talePlayerToolbarName;
    @NonNull
    public final ImageView talePlayerToolbarPauseButton;
    @NonNull
    public final ImageView talePlayerToolbarPlayButton;
    /**
     * Current tale; nullable and read back through getTale.
     */
    @Bindable
    protected ASong mTale;
    /**
     * Player view model; nullable and read back through getMusicPlayerViewModel.
     */
    @Bindable
    protected SmartMusicPlayerViewModel mMusicPlayerViewModel;

    /**
     * Views arrive already looked up by the subclass; _localFieldCount sizes the base class's
     * observer slots.
     */
    protected FragmentDownloadTalePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView durationTime,
                                                ImageView pauseTale, ImageView playTale, TextView progressTime, ImageView talePlayerImage, ReversedSeekBar talePlayerSeekBar,
                                                RelativeLayout talePlayerToolbar, ImageView talePlayerToolbarCloseButton, TextView talePlayerToolbarName,
                                                ImageView talePlayerToolbarPauseButton, ImageView talePlayerToolbarPlayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationTime = durationTime;
        this.pauseTale = pauseTale;
        this.playTale = playTale;
        this.progressTime = progressTime;
        this.talePlayerImage = talePlayerImage;
        this.talePlayerSeekBar = talePlayerSeekBar;
        this.talePlayerToolbar = talePlayerToolbar;
        this.talePlayerToolbarCloseButton = talePlayerToolbarCloseButton;
        this.talePlayerToolbarName = talePlayerToolbarName;
        this.talePlayerToolbarPauseButton = talePlayerToolbarPauseButton;
        this.talePlayerToolbarPlayButton = talePlayerToolbarPlayButton;
    }

    @NonNull
    public static FragmentDownloadTalePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadTalePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, through the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadTalePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the layout resource is fixed to
        // fragment_download_tale_player.
        return inflateInternal(inflater, R.layout.fragment_download_tale_player, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadTalePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container, so the view is inflated without a parent's layout params and left
        // detached.
        return inflateInternal(inflater, R.layout.fragment_download_tale_player, null, false, component);
    }

    public static FragmentDownloadTalePlayerBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadTalePlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_download_tale_player.
        return (FragmentDownloadTalePlayerBinding) bind(component, view, R.layout.fragment_download_tale_player);
    }

    @Nullable
    public ASong getTale() {
        return mTale;
    }

    /**
     * Abstract, so the subclass decides how a new tale reaches the views.
     */
    public abstract void setTale(@Nullable ASong tale);

    @Nullable
    public SmartMusicPlayerViewModel getMusicPlayerViewModel() {
        return mMusicPlayerViewModel;
    }

    /**
     * Abstract, so the subclass decides how a new player view model is applied and observed.
     */
    public abstract void setMusicPlayerViewModel(@Nullable SmartMusicPlayerViewModel musicPlayerViewModel);
}
