/*
 * Binds the layout_product_package_all_episodes layout, exposing its arrow image and its
 * all-episodes label to calling code. The class never constructs itself. A concrete subclass comes
 * from the static inflate overloads, which inflate R.layout.layout_product_package_all_episodes,
 * or from bind, which attaches to a view tree already inflated from it. Overloads that lack a
 * component parameter supply DataBindingUtil.getDefaultComponent().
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

import com.tallenex.digitoon.R;

public abstract class LayoutProductPackageAllEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtAllEpisodes;

  /**
   * Stores the found views once; both fields are final, so a binding stays tied to the views it
   * was built with.
   */
  protected LayoutProductPackageAllEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, TextView txtAllEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.txtAllEpisodes = txtAllEpisodes;
  }

  @NonNull
  public static LayoutProductPackageAllEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument form reaches this method with the default component.
   */
  @NonNull
  @Deprecated
  public static LayoutProductPackageAllEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductPackageAllEpisodesBinding>inflateInternal(inflater, R.layout.layout_product_package_all_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductPackageAllEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static LayoutProductPackageAllEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProductPackageAllEpisodesBinding>inflateInternal(inflater, R.layout.layout_product_package_all_episodes, null, false, component);
  }

  public static LayoutProductPackageAllEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductPackageAllEpisodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutProductPackageAllEpisodesBinding)bind(component, view, R.layout.layout_product_package_all_episodes);
  }
}
