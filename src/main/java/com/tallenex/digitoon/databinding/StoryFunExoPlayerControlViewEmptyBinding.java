/*
 * Binds the story_fun_exo_player_control_view_empty layout and exposes a single view, its
 * ConstraintLayout, as controllerContainerStoryFunEmpty. The overloads without a component fill in
 * DataBindingUtil's default component and forward. The component-taking overloads pass the layout
 * id to ViewDataBinding's inflateInternal or bind, which build the concrete subclass.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class StoryFunExoPlayerControlViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controllerContainerStoryFunEmpty;

  /**
   * The container arrives already cast from a subclass and is stored once, so it stays the same
   * view for the life of the binding.
   */
  protected StoryFunExoPlayerControlViewEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controllerContainerStoryFunEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerContainerStoryFunEmpty = controllerContainerStoryFunEmpty;
  }

  @NonNull
  public static StoryFunExoPlayerControlViewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_fun_exo_player_control_view_empty,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StoryFunExoPlayerControlViewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses root for layout parameters, and when attachToRoot is true the inflated view is also
    // added to root.
    return ViewDataBinding.<StoryFunExoPlayerControlViewEmptyBinding>inflateInternal(inflater, R.layout.story_fun_exo_player_control_view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static StoryFunExoPlayerControlViewEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Always inflates detached, because the forwarded call passes null as parent and false for
    // attachToRoot, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_fun_exo_player_control_view_empty,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static StoryFunExoPlayerControlViewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StoryFunExoPlayerControlViewEmptyBinding>inflateInternal(inflater, R.layout.story_fun_exo_player_control_view_empty, null, false, component);
  }

  public static StoryFunExoPlayerControlViewEmptyBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the two-argument bind called with that
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StoryFunExoPlayerControlViewEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class is created, so the cast holds only for
    // a view inflated from this _empty layout.
    return (StoryFunExoPlayerControlViewEmptyBinding)bind(component, view, R.layout.story_fun_exo_player_control_view_empty);
  }
}
