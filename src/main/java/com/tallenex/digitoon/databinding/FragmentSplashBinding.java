package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.intro.IntroViewModel;

/**
 * Holds the views of the fragment_splash layout.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  /**
   * The connection error view is an included layout and is exposed as its own binding object.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ImageView digitoonLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final RelativeLayout splashContainer;

  @NonNull
  public final PlayerView splashPlayer;

  /**
   * Both variables are null until their setters are called. The getters return the last value set.
   */
  @Bindable
  protected MutableLiveData<Boolean> mDataLoading;

  @Bindable
  protected IntroViewModel mIntroViewModel;

  /**
   * Each view is stored once in a final field. _localFieldCount is the number of observable slots
   * the superclass tracks.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, ImageView digitoonLogo, ProgressBar progressBar,
      Button skipButton, RelativeLayout splashContainer, PlayerView splashPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.digitoonLogo = digitoonLogo;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.splashContainer = splashContainer;
    this.splashPlayer = splashPlayer;
  }

  /**
   * The subclass stores the LiveData and schedules a rebind; null is accepted.
   */
  public abstract void setDataLoading(@Nullable MutableLiveData<Boolean> dataLoading);

  @Nullable
  public MutableLiveData<Boolean> getDataLoading() {
    return mDataLoading;
  }

  /**
   * The subclass stores the view model and schedules a rebind; null is accepted.
   */
  public abstract void setIntroViewModel(@Nullable IntroViewModel introViewModel);

  @Nullable
  public IntroViewModel getIntroViewModel() {
    return mIntroViewModel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, but root may still supply its layout
    // params.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * For an already inflated view, which is expected to be the root of fragment_splash.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
