/*
 * Holds typed references to six views of the yara_player_view layout: a media3 PlayerView, two
 * ImageButtons (back and unlock) and three AppCompatImageViews (grid, skip and reply actions).
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.yara_player_view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The views are supplied by a subclass constructor after
 * the layout is mapped.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.tallenex.digitoon.R;

public abstract class YaraPlayerViewBinding extends ViewDataBinding {

  public final ImageButton exoBack;
  public final PlayerView exoPlayerView;
  public final AppCompatImageView exoReplyAction;
  public final AppCompatImageView exoShowGrid;
  public final AppCompatImageView exoSkipToAction;
  public final ImageButton exoUnLock;

  /**
   * Each view field is final and set once here, from arguments the subclass takes from its mapped
   * binding array.
   */
  protected YaraPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton exoBack, PlayerView exoPlayerView, AppCompatImageView exoReplyAction,
      AppCompatImageView exoShowGrid, AppCompatImageView exoSkipToAction, ImageButton exoUnLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoBack = exoBack;
    this.exoPlayerView = exoPlayerView;
    this.exoReplyAction = exoReplyAction;
    this.exoShowGrid = exoShowGrid;
    this.exoSkipToAction = exoSkipToAction;
    this.exoUnLock = exoUnLock;
  }

  @NonNull
  public static YaraPlayerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which XML is inflated; root and attachToRoot go through
    // unchanged.
    return ViewDataBinding.<YaraPlayerViewBinding>inflateInternal(inflater, R.layout.yara_player_view, root, attachToRoot, component);
  }

  @NonNull
  public static YaraPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<YaraPlayerViewBinding>inflateInternal(inflater, R.layout.yara_player_view, null, false, component);
  }

  public static YaraPlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YaraPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the yara_player_view layout.
    return (YaraPlayerViewBinding)bind(component, view, R.layout.yara_player_view);
  }
}
