/*
 * Typed handle for the home_item_product_normal layout. It holds an avatar ImageView, a
 * RelativeLayout container and a name TextView, plus one bindable Product. The static inflate and
 * bind factories delegate to ViewDataBinding, either inflating the layout or wrapping a view
 * already inflated from it. The binding library supplies the concrete subclass, which implements
 * setProduct and keeps mProduct current.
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

public abstract class HomeItemProductNormalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView homeItemNormalAvatarIv;

  @NonNull
  public final RelativeLayout homeItemNormalContainer;

  @NonNull
  public final TextView homeItemNormalNameTv;

  /**
   * Written by the subclass setter. getProduct returns it unchanged, so it is null until a product
   * is set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the shown subclass passes
   * 0. The three view references are fixed for the life of the binding.
   */
  protected HomeItemProductNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeItemNormalAvatarIv, RelativeLayout homeItemNormalContainer,
      TextView homeItemNormalNameTv) {
    // The superclass constructor runs first so the binding is attached to its root view before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemNormalAvatarIv = homeItemNormalAvatarIv;
    this.homeItemNormalContainer = homeItemNormalContainer;
    this.homeItemNormalNameTv = homeItemNormalNameTv;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static HomeItemProductNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_normal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_item_product_normal and creates the matching binding. With attachToRoot false,
    // the parent only supplies layout parameters.
    return ViewDataBinding.<HomeItemProductNormalBinding>inflateInternal(inflater, R.layout.home_item_product_normal, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProductNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_normal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent inflates the row detached, with no container layout parameters.
    return ViewDataBinding.<HomeItemProductNormalBinding>inflateInternal(inflater, R.layout.home_item_product_normal, null, false, component);
  }

  @NonNull
  public static HomeItemProductNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast holds only for a view
    // inflated from this layout.
    return (HomeItemProductNormalBinding)bind(component, view, R.layout.home_item_product_normal);
  }
}
