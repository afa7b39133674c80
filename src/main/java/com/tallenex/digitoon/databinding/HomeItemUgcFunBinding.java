/*
 * Holds the background image, RecyclerView and title TextView of the home_item_ugc_fun layout. It
 * offers static entry points that inflate that layout or attach to an already inflated view. It
 * declares no bound variables, so the views are filled through the public fields. Each overload
 * without a component forwards with DataBindingUtil's default component, ending in a cast of
 * inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class HomeItemUgcFunBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located by the subclass. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected HomeItemUgcFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeItemUgcFunBinding)ViewDataBinding.<HomeItemUgcFunBinding>inflateInternal(inflater, R.layout.home_item_ugc_fun, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeItemUgcFunBinding)ViewDataBinding.<HomeItemUgcFunBinding>inflateInternal(inflater, R.layout.home_item_ugc_fun, null, false, component);
  }

  public static HomeItemUgcFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemUgcFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a home_item_ugc_fun layout. The layout id
    // tells bind which binding class to build.
    return (HomeItemUgcFunBinding)bind(component, view, R.layout.home_item_ugc_fun);
  }
}
