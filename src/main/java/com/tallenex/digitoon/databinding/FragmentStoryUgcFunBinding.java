/*
 * Abstract base for the fun-story layout binding: holds final references to its views, including
 * the nested player-control binding iss, and offers static factories that either inflate
 * R.layout.fragment_story_ugc_fun or bind a view already inflated. Each factory without a
 * component delegates to its overload with DataBindingUtil's default component, and the library
 * returns the concrete binding registered for that layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jem.easyreveal.layouts.EasyRevealLinearLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.home.fun.StoryFunPlayerView;

public abstract class FragmentStoryUgcFunBinding extends ViewDataBinding {
  @NonNull
  public final EasyRevealLinearLayout animHide;

  @NonNull
  public final EasyRevealLinearLayout animReveal;

  @NonNull
  public final ConstraintLayout clStory;

  @NonNull
  public final CoordinatorLayout funFragment;

  @NonNull
  public final StoryFunExoPlayerControlViewBinding iss;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StoryFunPlayerView yaraPlayerView;

  /**
   * Views arrive already located by the subclass; _localFieldCount is how many observed slots it
   * needs, and each field is assigned once here.
   */
  protected FragmentStoryUgcFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyRevealLinearLayout animHide, EasyRevealLinearLayout animReveal,
      ConstraintLayout clStory, CoordinatorLayout funFragment,
      StoryFunExoPlayerControlViewBinding iss, ProgressBar progressBar,
      StoryFunPlayerView yaraPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animHide = animHide;
    this.animReveal = animReveal;
    this.clStory = clStory;
    this.funFragment = funFragment;
    this.iss = iss;
    this.progressBar = progressBar;
    this.yaraPlayerView = yaraPlayerView;
  }

  @NonNull
  public static FragmentStoryUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoryUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryUgcFunBinding>inflateInternal(inflater, R.layout.fragment_story_ugc_fun, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoryUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentStoryUgcFunBinding>inflateInternal(inflater, R.layout.fragment_story_ugc_fun, null, false, component);
  }

  public static FragmentStoryUgcFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryUgcFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_story_ugc_fun layout.
    return (FragmentStoryUgcFunBinding)bind(component, view, R.layout.fragment_story_ugc_fun);
  }
}
