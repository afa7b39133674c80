/*
 * Holds typed references to the four views of the next_episode_animation layout: a close button,
 * an ExpandableLinearLayout container, an image and a title. It declares no bindable variables, so
 * content reaches these views only through the public fields. The static inflate overloads create
 * the layout and its binding together, and the bind overloads wrap a view already inflated from
 * that layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.tallenex.digitoon.R;

public abstract class NextEpisodeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextEpisodeCloseButton;

  @NonNull
  public final ExpandableLinearLayout nextEpisodeContainer;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final TextView nextEpisodeTitle;

  /**
   * The views arrive already found and cast; because the fields are final, they never change after
   * construction.
   */
  protected NextEpisodeAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextEpisodeCloseButton, ExpandableLinearLayout nextEpisodeContainer,
      ImageView nextEpisodeImage, TextView nextEpisodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextEpisodeCloseButton = nextEpisodeCloseButton;
    this.nextEpisodeContainer = nextEpisodeContainer;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeTitle = nextEpisodeTitle;
  }

  @NonNull
  public static NextEpisodeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextEpisodeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates next_episode_animation and returns its binding typed as this class;
    // with attachToRoot true the view is also added to root.
    return ViewDataBinding.<NextEpisodeAnimationBinding>inflateInternal(inflater, R.layout.next_episode_animation, root, attachToRoot, component);
  }

  @NonNull
  public static NextEpisodeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextEpisodeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<NextEpisodeAnimationBinding>inflateInternal(inflater, R.layout.next_episode_animation, null, false, component);
  }

  public static NextEpisodeAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextEpisodeAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (NextEpisodeAnimationBinding)bind(component, view, R.layout.next_episode_animation);
  }
}
