/*
 * Declares the binding for the exo_playback_control_view layout. It exposes sixteen views as final
 * public fields: eleven ImageButtons, three TextViews, a media3 DefaultTimeBar and the
 * LinearLayout root, along with one File variable. Callers get an instance through the static
 * inflate or bind methods, which resolve the layout by its resource id through the data binding
 * library. The subclass constructor fills every view field from the layout, so callers can attach
 * listeners or a player to the views directly.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;

public abstract class ExoPlaybackControlViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null; the subclass takes each one from the layout by id and
   * hands it to the constructor.
   */
  @NonNull
  public final ImageButton btnFfwd;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRew;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageButton btnSubtitle;

  @NonNull
  public final ImageButton btnUnMute;

  @NonNull
  public final LinearLayout exoControllerContainer;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final TextView exoProductTitle;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Holds the File passed to setFile; getFile returns it, and no view in this binding takes a
   * value from it.
   */
  @Bindable
  protected File mFile;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because no view depends on an observable.
   */
  protected ExoPlaybackControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnFfwd, ImageButton btnLock, ImageButton btnMute, ImageButton btnNext,
      ImageButton btnPrevious, ImageButton btnRew, ImageButton btnSettings,
      ImageButton btnSubtitle, ImageButton btnUnMute, LinearLayout exoControllerContainer,
      TextView exoDuration, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition,
      TextView exoProductTitle, DefaultTimeBar exoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFfwd = btnFfwd;
    this.btnLock = btnLock;
    this.btnMute = btnMute;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRew = btnRew;
    this.btnSettings = btnSettings;
    this.btnSubtitle = btnSubtitle;
    this.btnUnMute = btnUnMute;
    this.exoControllerContainer = exoControllerContainer;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProductTitle = exoProductTitle;
    this.exoProgress = exoProgress;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExoPlaybackControlViewBinding>inflateInternal(inflater, R.layout.exo_playback_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExoPlaybackControlViewBinding>inflateInternal(inflater, R.layout.exo_playback_control_view, null, false, component);
  }

  public static ExoPlaybackControlViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from exo_playback_control_view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlaybackControlViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExoPlaybackControlViewBinding)bind(component, view, R.layout.exo_playback_control_view);
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }
}
