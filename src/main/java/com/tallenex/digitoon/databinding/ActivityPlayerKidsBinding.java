/*
 * Declares typed references to the views with ids in the kids player layout, including three
 * included layouts held as their own bindings. It also declares two bindable variables, an Isp and
 * a PlayerViewModel, whose setters are left to a concrete subclass; the getters return the last
 * values stored. The static inflate and bind methods all target the kids player layout resource.
 * They differ only in whether a parent, attachment, or explicit binding component is given.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.kidsmode.KidsPlayerView;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;
import com.tallenex.digitoon.util.MotionCardView;

public abstract class ActivityPlayerKidsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout framelayoutRelated;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView imgRating1;

  @NonNull
  public final ImageView imgRating2;

  @NonNull
  public final ImageView imgRating3;

  @NonNull
  public final ImageView imgRating4;

  @NonNull
  public final ImageView imgRating5;

  /**
   * Included layout held as its own binding, so its views and variables are reached through it
   * rather than directly.
   */
  @NonNull
  public final IspBannerContainerBinding ispBannerContainer;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Also an included layout binding, reached the same way as the Isp banner container.
   */
  @NonNull
  public final NextEpisodeAnimationBinding nextEpisodeAnimation;

  @NonNull
  public final MotionCardView playerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  /**
   * Also an included layout binding; its views live inside it, not on this class.
   */
  @NonNull
  public final RelatedFilesContainerBinding relatedFilesContainer;

  @NonNull
  public final AppCompatImageView retryBtn;

  @NonNull
  public final KidsPlayerView yaraPlayerView;

  /**
   * Backing field for getIspInfo; it stays null until setIspInfo stores a value.
   */
  @Bindable
  protected Isp mIspInfo;

  /**
   * Backing field for getPlayerViewModel; it stays null until setPlayerViewModel stores a value.
   */
  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  /**
   * Views arrive already resolved and cast by the subclass. The argument order must match exactly,
   * because neighbours such as the five rating ImageViews share a type, so a swap would still
   * compile. _localFieldCount tells the base class how many observable sources it may track.
   */
  protected ActivityPlayerKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bg, FrameLayout framelayoutRelated, ImageView imgBack, ImageView imgLock,
      ImageView imgNext, ImageView imgPrev, ImageView imgRating1, ImageView imgRating2,
      ImageView imgRating3, ImageView imgRating4, ImageView imgRating5,
      IspBannerContainerBinding ispBannerContainer, LinearLayout llRatings,
      MotionLayout motionLayout, NextEpisodeAnimationBinding nextEpisodeAnimation,
      MotionCardView playerContainer, ProgressBar progressBar, RecyclerView recyclerViewRelated,
      RelatedFilesContainerBinding relatedFilesContainer, AppCompatImageView retryBtn,
      KidsPlayerView yaraPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.framelayoutRelated = framelayoutRelated;
    this.imgBack = imgBack;
    this.imgLock = imgLock;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.imgRating1 = imgRating1;
    this.imgRating2 = imgRating2;
    this.imgRating3 = imgRating3;
    this.imgRating4 = imgRating4;
    this.imgRating5 = imgRating5;
    this.ispBannerContainer = ispBannerContainer;
    this.llRatings = llRatings;
    this.motionLayout = motionLayout;
    this.nextEpisodeAnimation = nextEpisodeAnimation;
    this.playerContainer = playerContainer;
    this.progressBar = progressBar;
    this.recyclerViewRelated = recyclerViewRelated;
    this.relatedFilesContainer = relatedFilesContainer;
    this.retryBtn = retryBtn;
    this.yaraPlayerView = yaraPlayerView;
  }

  /**
   * Implemented by the subclass, which is expected to mark dependent views dirty; null is
   * accepted.
   */
  public abstract void setIspInfo(@Nullable Isp ispInfo);

  @Nullable
  public Isp getIspInfo() {
    return mIspInfo;
  }

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated hierarchy is added to
   * root.
   */
  @NonNull
  public static ActivityPlayerKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerKidsBinding>inflateInternal(inflater, R.layout.activity_player_kids, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static ActivityPlayerKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerKidsBinding>inflateInternal(inflater, R.layout.activity_player_kids, null, false, component);
  }

  /**
   * Wraps a view already inflated from the kids player layout instead of inflating a fresh
   * hierarchy.
   */
  public static ActivityPlayerKidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerKidsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerKidsBinding)bind(component, view, R.layout.activity_player_kids);
  }
}
