/*
 * Gives callers typed, non-null references to the views of the story_fun_exo_player_control_view
 * layout, so they can reach a media3 DefaultTimeBar, a ProgressBar, image buttons, plain buttons,
 * text views and containers without findViewById. The class is abstract. Its static inflate and
 * bind methods go through ViewDataBinding, which creates the concrete binding for this layout id
 * and passes the views to the protected constructor. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, so every path ends in
 * inflateInternal or the inherited bind with the same layout id.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import com.tallenex.digitoon.R;

/**
 * Every view field is final and assigned only in the constructor, so pointing the binding at
 * another view tree takes a new inflate or bind.
 */
public abstract class StoryFunExoPlayerControlViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controllerContainerStoryFun;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout flTimebarContainer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivFun;

  @NonNull
  public final ImageView ivLikeFun;

  /**
   * Typed as Button rather than ImageView, as is ivPrev, so code that uses it must rely on Button
   * APIs.
   */
  @NonNull
  public final Button ivNext;

  @NonNull
  public final ImageButton ivPause;

  @NonNull
  public final Button ivPrev;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStoryFun;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout likeFun;

  @NonNull
  public final LinearLayout profileFun;

  @NonNull
  public final ProgressBar sliderFun;

  @NonNull
  public final TextView tvLikeFun;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvStoryFun;

  @NonNull
  public final LinearLayout typeStory;

  @NonNull
  public final View vNext;

  @NonNull
  public final View vPrev;

  /**
   * Views arrive already cast, in field order, and _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected StoryFunExoPlayerControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controllerContainerStoryFun,
      DefaultTimeBar exoProgress, FrameLayout flTimebarContainer, Guideline guideline1,
      Guideline guideline2, ImageButton ivBack, ImageView ivFun, ImageView ivLikeFun, Button ivNext,
      ImageButton ivPause, Button ivPrev, ImageView ivShare, ImageView ivStoryFun,
      ImageView ivUser, LinearLayout likeFun, LinearLayout profileFun, ProgressBar sliderFun,
      TextView tvLikeFun, TextView tvNameUser, TextView tvStoryFun, LinearLayout typeStory,
      View vNext, View vPrev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerContainerStoryFun = controllerContainerStoryFun;
    this.exoProgress = exoProgress;
    this.flTimebarContainer = flTimebarContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivFun = ivFun;
    this.ivLikeFun = ivLikeFun;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPrev = ivPrev;
    this.ivShare = ivShare;
    this.ivStoryFun = ivStoryFun;
    this.ivUser = ivUser;
    this.likeFun = likeFun;
    this.profileFun = profileFun;
    this.sliderFun = sliderFun;
    this.tvLikeFun = tvLikeFun;
    this.tvNameUser = tvNameUser;
    this.tvStoryFun = tvStoryFun;
    this.typeStory = typeStory;
    this.vNext = vNext;
    this.vPrev = vPrev;
  }

  /**
   * Behaves like the four-argument form called with DataBindingUtil's default component.
   */
  @NonNull
  public static StoryFunExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_fun_exo_player_control_view,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StoryFunExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under root and returns the binding created for it,
    // and the explicit type argument avoids a cast.
    return ViewDataBinding.<StoryFunExoPlayerControlViewBinding>inflateInternal(inflater, R.layout.story_fun_exo_player_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static StoryFunExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that passes a null parent and false, so the view comes back
    // detached and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_fun_exo_player_control_view,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static StoryFunExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryFunExoPlayerControlViewBinding>inflateInternal(inflater, R.layout.story_fun_exo_player_control_view, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the inherited bind is asked for
   * this layout id, so the view should be the root inflated from this layout.
   */
  public static StoryFunExoPlayerControlViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StoryFunExoPlayerControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this type.
    return (StoryFunExoPlayerControlViewBinding)bind(component, view, R.layout.story_fun_exo_player_control_view);
  }
}
