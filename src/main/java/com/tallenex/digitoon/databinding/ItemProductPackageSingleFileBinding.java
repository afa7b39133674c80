/*
 * Declares the view references and the ProductPackage variable for the
 * item_product_package_single_file layout, leaving setProductPackage to a concrete subclass. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads. Those create the binding through ViewDataBinding, either by inflating
 * the layout or by binding an existing root view.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public abstract class ItemProductPackageSingleFileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final MaterialCardView productPackageContainer;

  @NonNull
  public final TextView skuDescription;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuPriceShow;

  @NonNull
  public final TextView skuTitle;

  /**
   * Written by the subclass's setProductPackage and returned as-is by getProductPackage; it is
   * null until a package is set.
   */
  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the seven views are stored for
   * direct access.
   */
  protected ItemProductPackageSingleFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGet, LinearLayout priceContainer,
      MaterialCardView productPackageContainer, TextView skuDescription, TextView skuPrice,
      TextView skuPriceShow, TextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.priceContainer = priceContainer;
    this.productPackageContainer = productPackageContainer;
    this.skuDescription = skuDescription;
    this.skuPrice = skuPrice;
    this.skuPriceShow = skuPriceShow;
    this.skuTitle = skuTitle;
  }

  /**
   * Each concrete subclass must store the package and schedule a rebind of the views.
   */
  public abstract void setProductPackage(@Nullable ProductPackage productPackage);

  @Nullable
  public ProductPackage getProductPackage() {
    return mProductPackage;
  }

  @NonNull
  public static ItemProductPackageSingleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductPackageSingleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_product_package_single_file; the component is an Object, and null is
    // allowed.
    return ViewDataBinding.<ItemProductPackageSingleFileBinding>inflateInternal(inflater, R.layout.item_product_package_single_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductPackageSingleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductPackageSingleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductPackageSingleFileBinding>inflateInternal(inflater, R.layout.item_product_package_single_file, null, false, component);
  }

  /**
   * The view must be the root of item_product_package_single_file already inflated; the default
   * component is supplied.
   */
  public static ItemProductPackageSingleFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductPackageSingleFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ItemProductPackageSingleFileBinding)bind(component, view, R.layout.item_product_package_single_file);
  }
}
