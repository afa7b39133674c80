/*
 * Base binding for the home_product_list layout. It exposes the title TextView and the product
 * RecyclerView and holds one bindable Homeitem. The concrete subclass implements setHomeitem,
 * which stores the item and schedules a rebind. getHomeitem returns that field, which is null
 * until set. The static inflate and bind overloads create or attach the binding, and those without
 * a component use DataBindingUtil's default.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Homeitem;

public abstract class HomeProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeProductListTitleTextView;

  @NonNull
  public final RecyclerView homeProductRecyclerView;

  @Bindable
  protected Homeitem mHomeitem;

  protected HomeProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeProductListTitleTextView, RecyclerView homeProductRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeProductListTitleTextView = homeProductListTitleTextView;
    this.homeProductRecyclerView = homeProductRecyclerView;
  }

  /**
   * HomeProductListBindingImpl implements this by storing the item, marking bit 0x1 dirty and
   * requesting a rebind.
   */
  public abstract void setHomeitem(@Nullable Homeitem homeitem);

  @Nullable
  public Homeitem getHomeitem() {
    return mHomeitem;
  }

  @NonNull
  public static HomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeProductListBinding)ViewDataBinding.<HomeProductListBinding>inflateInternal(inflater, R.layout.home_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeProductListBinding)ViewDataBinding.<HomeProductListBinding>inflateInternal(inflater, R.layout.home_product_list, null, false, component);
  }

  public static HomeProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_product_list layout for the cast to hold.
    return (HomeProductListBinding)bind(component, view, R.layout.home_product_list);
  }
}
