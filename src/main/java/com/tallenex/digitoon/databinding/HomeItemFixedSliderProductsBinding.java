/*
 * Declares the card and feature-avatar ImageView handles and the Product variable for one product
 * tile inside the fixed slider, plus static factories tied to home_item_fixed_slider_products. A
 * concrete subclass supplies the views and implements setProduct, which stores the value in
 * mProduct and schedules a rebind; getProduct returns that field. The factories without a
 * component use DataBindingUtil's default component and go through inflateInternal or bind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class HomeItemFixedSliderProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgFeatureAvatar;

  /**
   * Holds the whole Product, of which the subclass reads only the feature avatar. It is null until
   * setProduct runs.
   */
  @Bindable
  protected Product mProduct;

  protected HomeItemFixedSliderProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView container, ImageView imgFeatureAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgFeatureAvatar = imgFeatureAvatar;
  }

  /**
   * An implementation must store the value in mProduct for getProduct to return it.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * root may be null. With attachToRoot false, root is used only for layout parameters.
   */
  @NonNull
  public static HomeItemFixedSliderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedSliderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedSliderProductsBinding>inflateInternal(inflater, R.layout.home_item_fixed_slider_products, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemFixedSliderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedSliderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedSliderProductsBinding>inflateInternal(inflater, R.layout.home_item_fixed_slider_products, null, false, component);
  }

  /**
   * Wraps a tile view that is already inflated instead of inflating a new one.
   */
  public static HomeItemFixedSliderProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemFixedSliderProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemFixedSliderProductsBinding)bind(component, view, R.layout.home_item_fixed_slider_products);
  }
}
