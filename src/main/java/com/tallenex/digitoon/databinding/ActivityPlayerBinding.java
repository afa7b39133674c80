/*
 * Exposes typed references to the views with ids in the player screen layout. It also declares two
 * bindable variables, an Isp and a PlayerViewModel, and leaves their setters to a concrete
 * subclass, which pushes the values into the views. Every static inflate and bind method resolves
 * to the same layout resource and returns that subclass through the data binding library. The
 * getters report only the last value stored by a setter.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnUnLock;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Included connection error layout held as its own binding, so its views and its variables are
   * reached through this object rather than as plain views.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ImageView currentFileImage;

  @NonNull
  public final PlayerView demoPlayerView;

  @NonNull
  public final RelativeLayout ispBanner;

  @NonNull
  public final TextView ispName;

  @NonNull
  public final TextView ispShortDescription;

  @NonNull
  public final CardView kidModeFirstFile;

  @NonNull
  public final CardView kidModeFourthFile;

  @NonNull
  public final CardView kidModeSecondFile;

  @NonNull
  public final CardView kidModeThirdFile;

  @NonNull
  public final ImageView nextEpisodeCloseButton;

  @NonNull
  public final ExpandableLinearLayout nextEpisodeContainer;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final TextView nextEpisodeTitle;

  @NonNull
  public final ImageView paymentArrowBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarRel;

  @NonNull
  public final ConstraintLayout relatedProgressContainer;

  @NonNull
  public final ImageView retryBtn;

  @NonNull
  public final TextView yourNetNameTv;

  /**
   * Backing field for getIsp, written by the subclass's setIsp; it stays null until a value is
   * set.
   */
  @Bindable
  protected Isp mIsp;

  /**
   * Backing field for getViewModel, written by the subclass's setViewModel; it stays null until a
   * value is set.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Views arrive already resolved and cast by the subclass. The argument order must match exactly,
   * because many neighbours share a type (four CardViews, several ImageViews and TextViews), so a
   * swap would still compile. _localFieldCount tells the base class how many observable sources it
   * may track.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnUnLock, CircularProgressBar circularProgressBar,
      ConnectionErrorBinding connectionError, ImageView currentFileImage,
      PlayerView demoPlayerView, RelativeLayout ispBanner, TextView ispName,
      TextView ispShortDescription, CardView kidModeFirstFile, CardView kidModeFourthFile,
      CardView kidModeSecondFile, CardView kidModeThirdFile, ImageView nextEpisodeCloseButton,
      ExpandableLinearLayout nextEpisodeContainer, ImageView nextEpisodeImage,
      TextView nextEpisodeTitle, ImageView paymentArrowBtn, ProgressBar progressBar,
      RelativeLayout progressBarRel, ConstraintLayout relatedProgressContainer,
      ImageView retryBtn, TextView yourNetNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnUnLock = btnUnLock;
    this.circularProgressBar = circularProgressBar;
    this.connectionError = connectionError;
    this.currentFileImage = currentFileImage;
    this.demoPlayerView = demoPlayerView;
    this.ispBanner = ispBanner;
    this.ispName = ispName;
    this.ispShortDescription = ispShortDescription;
    this.kidModeFirstFile = kidModeFirstFile;
    this.kidModeFourthFile = kidModeFourthFile;
    this.kidModeSecondFile = kidModeSecondFile;
    this.kidModeThirdFile = kidModeThirdFile;
    this.nextEpisodeCloseButton = nextEpisodeCloseButton;
    this.nextEpisodeContainer = nextEpisodeContainer;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeTitle = nextEpisodeTitle;
    this.paymentArrowBtn = paymentArrowBtn;
    this.progressBar = progressBar;
    this.progressBarRel = progressBarRel;
    this.relatedProgressContainer = relatedProgressContainer;
    this.retryBtn = retryBtn;
    this.yourNetNameTv = yourNetNameTv;
  }

  /**
   * Implemented by the subclass, which also marks the Isp-dependent views dirty and schedules a
   * rebind; null is accepted.
   */
  public abstract void setIsp(@Nullable Isp isp);

  @Nullable
  public Isp getIsp() {
    return mIsp;
  }

  /**
   * Implemented by the subclass, which reroutes its observers to the new model; null is accepted.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated hierarchy is added to
   * root.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from the player layout instead of inflating a fresh hierarchy.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
