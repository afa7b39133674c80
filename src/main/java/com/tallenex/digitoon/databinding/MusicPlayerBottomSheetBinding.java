/*
 * Holds typed references to the views of the music_player_bottom_sheet layout, together with two
 * bindable inputs: a SmartMusicPlayerViewModel and a Product tale. A concrete subclass finds the
 * views and passes them to the constructor. That subclass also supplies the two abstract setters,
 * which store the inputs in the protected fields that the getters return. The static inflate
 * overloads create the layout and its binding in one step, while the bind overloads wrap a view
 * that was already inflated from the same layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.util.ReversedSeekBar;

/**
 * The view fields are final, so each view reference is fixed when the binding is built and is
 * never swapped later.
 */
public abstract class MusicPlayerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationTime;

  @NonNull
  public final ImageView nextTale;

  @NonNull
  public final ImageView pauseTale;

  @NonNull
  public final ImageView playTale;

  @NonNull
  public final ImageView previousTale;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final LinearLayout talePlayerBottomSheet;

  @NonNull
  public final ImageView talePlayerImage;

  @NonNull
  public final RelativeLayout talePlayerPeak;

  @NonNull
  public final ImageView talePlayerPeakCloseButton;

  @NonNull
  public final ImageView talePlayerPeakPauseButton;

  @NonNull
  public final ImageView talePlayerPeakPlayButton;

  @NonNull
  public final ProgressBar talePlayerProgressBar;

  @NonNull
  public final ReversedSeekBar talePlayerSeekBar;

  @NonNull
  public final TextView talePlayerTitle;

  /**
   * Written only through the subclass's setMusicPlayerViewModel and read back by
   * getMusicPlayerViewModel; null is allowed.
   */
  @Bindable
  protected SmartMusicPlayerViewModel mMusicPlayerViewModel;

  /**
   * Written only through the subclass's setTale and read back by getTale; null is allowed.
   */
  @Bindable
  protected Product mTale;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register,
   * and the view arguments arrive already found and cast by the subclass.
   */
  protected MusicPlayerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationTime, ImageView nextTale, ImageView pauseTale, ImageView playTale,
      ImageView previousTale, TextView progressTime, LinearLayout talePlayerBottomSheet,
      ImageView talePlayerImage, RelativeLayout talePlayerPeak, ImageView talePlayerPeakCloseButton,
      ImageView talePlayerPeakPauseButton, ImageView talePlayerPeakPlayButton,
      ProgressBar talePlayerProgressBar, ReversedSeekBar talePlayerSeekBar,
      TextView talePlayerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationTime = durationTime;
    this.nextTale = nextTale;
    this.pauseTale = pauseTale;
    this.playTale = playTale;
    this.previousTale = previousTale;
    this.progressTime = progressTime;
    this.talePlayerBottomSheet = talePlayerBottomSheet;
    this.talePlayerImage = talePlayerImage;
    this.talePlayerPeak = talePlayerPeak;
    this.talePlayerPeakCloseButton = talePlayerPeakCloseButton;
    this.talePlayerPeakPauseButton = talePlayerPeakPauseButton;
    this.talePlayerPeakPlayButton = talePlayerPeakPlayButton;
    this.talePlayerProgressBar = talePlayerProgressBar;
    this.talePlayerSeekBar = talePlayerSeekBar;
    this.talePlayerTitle = talePlayerTitle;
  }

  /**
   * Implementations must store the value in mMusicPlayerViewModel so that getMusicPlayerViewModel
   * returns it.
   */
  public abstract void setMusicPlayerViewModel(
      @Nullable SmartMusicPlayerViewModel MusicPlayerViewModel);

  public abstract void setTale(@Nullable Product Tale);

  @Nullable
  public SmartMusicPlayerViewModel getMusicPlayerViewModel() {
    return mMusicPlayerViewModel;
  }

  @Nullable
  public Product getTale() {
    return mTale;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and with attachToRoot
   * true the inflated view is also added to root.
   */
  @NonNull
  public static MusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the music_player_bottom_sheet resource and returns its binding
    // typed as this class.
    return ViewDataBinding.<MusicPlayerBottomSheetBinding>inflateInternal(inflater, R.layout.music_player_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static MusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached anywhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<MusicPlayerBottomSheetBinding>inflateInternal(inflater, R.layout.music_player_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from music_player_bottom_sheet instead of inflating a new one.
   */
  public static MusicPlayerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicPlayerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (MusicPlayerBottomSheetBinding)bind(component, view, R.layout.music_player_bottom_sheet);
  }
}
