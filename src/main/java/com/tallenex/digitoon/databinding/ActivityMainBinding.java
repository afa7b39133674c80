package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.util.mininavigationbar.MiniNavigationBarView;

/**
 * Holds the views of the activity_main layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout mainActivityRoot;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout mainTalePlayer;

  @NonNull
  public final AppCompatImageView mainTalePlayerCloseButton;

  @NonNull
  public final TextView mainTalePlayerName;

  @NonNull
  public final AppCompatImageView mainTalePlayerPauseButton;

  @NonNull
  public final AppCompatImageView mainTalePlayerPlayButton;

  @NonNull
  public final MiniNavigationBarView miniNavigationBar;

  /**
   * Null until setMusicViewModel is called on the concrete binding.
   */
  @Bindable
  protected SmartMusicPlayerViewModel mMusicViewModel;

  /**
   * The views must be passed in this order. Swapping two of the same type would still compile but
   * wire the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, CoordinatorLayout mainActivityRoot,
      RelativeLayout mainContainer, LinearLayout mainTalePlayer,
      AppCompatImageView mainTalePlayerCloseButton, TextView mainTalePlayerName,
      AppCompatImageView mainTalePlayerPauseButton, AppCompatImageView mainTalePlayerPlayButton,
      MiniNavigationBarView miniNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mainActivityRoot = mainActivityRoot;
    this.mainContainer = mainContainer;
    this.mainTalePlayer = mainTalePlayer;
    this.mainTalePlayerCloseButton = mainTalePlayerCloseButton;
    this.mainTalePlayerName = mainTalePlayerName;
    this.mainTalePlayerPauseButton = mainTalePlayerPauseButton;
    this.mainTalePlayerPlayButton = mainTalePlayerPlayButton;
    this.miniNavigationBar = miniNavigationBar;
  }

  /**
   * Only the concrete binding stores the model and decides what to rebind.
   */
  public abstract void setMusicViewModel(@Nullable SmartMusicPlayerViewModel musicViewModel);

  @Nullable
  public SmartMusicPlayerViewModel getMusicViewModel() {
    return mMusicViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes have no parent params to apply to.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
