/*
 * Holds a typed reference to the single media3 PlayerView of the yara_player_view_kids layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.yara_player_view_kids, and the overloads without a component argument pass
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

public abstract class YaraPlayerViewKidsBinding extends ViewDataBinding {

  public final PlayerView exoPlayerViewKids;

  /**
   * The PlayerView field is final and assigned once, from the view the subclass maps out of the
   * layout.
   */
  protected YaraPlayerViewKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerViewKids) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerViewKids = exoPlayerViewKids;
  }

  @NonNull
  public static YaraPlayerViewKidsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewKidsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot go through unchanged.
    return ViewDataBinding.<YaraPlayerViewKidsBinding>inflateInternal(inflater, R.layout.yara_player_view_kids, root, attachToRoot, component);
  }

  @NonNull
  public static YaraPlayerViewKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraPlayerViewKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view in a container.
    return ViewDataBinding.<YaraPlayerViewKidsBinding>inflateInternal(inflater, R.layout.yara_player_view_kids, null, false, component);
  }

  public static YaraPlayerViewKidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YaraPlayerViewKidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the
    // yara_player_view_kids layout.
    return (YaraPlayerViewKidsBinding)bind(component, view, R.layout.yara_player_view_kids);
  }
}
