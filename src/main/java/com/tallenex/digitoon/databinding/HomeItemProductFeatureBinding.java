/*
 * Declares the avatar ImageView, the RelativeLayout container, the name TextView and the Product
 * variable for the product-feature home row, plus static factories tied to
 * home_item_product_feature. A subclass passes the three views into the constructor and implements
 * setProduct; getProduct returns whatever that setter left in mProduct. Inflate overloads without
 * a component supply DataBindingUtil's default component and go through inflateInternal, while
 * bind wraps a view that is already inflated.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class HomeItemProductFeatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeItemFeatureAvatarIv;

  @NonNull
  public final RelativeLayout homeItemFeatureContainer;

  @NonNull
  public final TextView homeItemFeatureNameTv;

  /**
   * Null until a subclass's setProduct stores a Product.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Each view is stored once in a final field. The order of arguments must match the order in
   * which the subclass takes the views from its bindings array.
   */
  protected HomeItemProductFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeItemFeatureAvatarIv,
      RelativeLayout homeItemFeatureContainer, TextView homeItemFeatureNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemFeatureAvatarIv = homeItemFeatureAvatarIv;
    this.homeItemFeatureContainer = homeItemFeatureContainer;
    this.homeItemFeatureNameTv = homeItemFeatureNameTv;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * root may be null. With attachToRoot false, root only supplies layout parameters to the new
   * view.
   */
  @NonNull
  public static HomeItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemProductFeatureBinding>inflateInternal(inflater, R.layout.home_item_product_feature, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemProductFeatureBinding>inflateInternal(inflater, R.layout.home_item_product_feature, null, false, component);
  }

  public static HomeItemProductFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload with a component is deprecated; the one-argument bind fills in the default
   * component.
   */
  @Deprecated
  public static HomeItemProductFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemProductFeatureBinding)bind(component, view, R.layout.home_item_product_feature);
  }
}
