/*
 * Holds a typed reference to the single media3 PlayerView of the yara_player_view_story_fun
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.yara_player_view_story_fun, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.tallenex.digitoon.R;

public abstract class YaraPlayerViewStoryFunBinding extends ViewDataBinding {

  public final PlayerView exoPlayerViewStoryFun;

  /**
   * The PlayerView field is final and assigned once, from the view the subclass maps out of the
   * layout.
   */
  protected YaraPlayerViewStoryFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerViewStoryFun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerViewStoryFun = exoPlayerViewStoryFun;
  }

  @NonNull
  public static YaraPlayerViewStoryFunBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewStoryFunBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which XML is inflated; root and attachToRoot are passed through as
    // given.
    return ViewDataBinding.<YaraPlayerViewStoryFunBinding>inflateInternal(inflater, R.layout.yara_player_view_story_fun, root, attachToRoot, component);
  }

  @NonNull
  public static YaraPlayerViewStoryFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewStoryFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the caller to add the view to its
    // container.
    return ViewDataBinding.<YaraPlayerViewStoryFunBinding>inflateInternal(inflater, R.layout.yara_player_view_story_fun, null, false, component);
  }

  public static YaraPlayerViewStoryFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YaraPlayerViewStoryFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the yara_player_view_story_fun
    // layout.
    return (YaraPlayerViewStoryFunBinding)bind(component, view, R.layout.yara_player_view_story_fun);
  }
}
