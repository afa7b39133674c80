/*
 * Typed holder for the product_package_not_defined_item layout, keeping final references to its
 * barrier, price container, root container, image and four text views, plus a ProductPackage
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding and cast the
 * result. The concrete subclass implements setProductPackage and writes the package's fields into
 * the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public abstract class ProductPackageNotDefinedItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ConstraintLayout productPackageContainer;

  @NonNull
  public final TextView skuDescription;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuPriceShow;

  @NonNull
  public final TextView skuTitle;

  /**
   * Set only through setProductPackage; getProductPackage returns the last value set, which may be
   * null.
   */
  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * Each view argument is stored as given; the subclass decides which slot of the mapped view
   * array goes into which parameter.
   */
  protected ProductPackageNotDefinedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, LinearLayout priceContainer,
      ConstraintLayout productPackageContainer, TextView skuDescription, ImageView skuImage,
      TextView skuPrice, TextView skuPriceShow, TextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.priceContainer = priceContainer;
    this.productPackageContainer = productPackageContainer;
    this.skuDescription = skuDescription;
    this.skuImage = skuImage;
    this.skuPrice = skuPrice;
    this.skuPriceShow = skuPriceShow;
    this.skuTitle = skuTitle;
  }

  @NonNull
  public static ProductPackageNotDefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so custom binding adapters come from the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductPackageNotDefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument and the cast both rely on this layout id inflating to this
    // binding type.
    return (ProductPackageNotDefinedItemBinding) ViewDataBinding.<ProductPackageNotDefinedItemBinding>inflateInternal(inflater, R.layout.product_package_not_defined_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPackageNotDefinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductPackageNotDefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return (ProductPackageNotDefinedItemBinding) ViewDataBinding.<ProductPackageNotDefinedItemBinding>inflateInternal(inflater, R.layout.product_package_not_defined_item, null, false, component);
  }

  /**
   * Single-argument form that fills in the default component.
   */
  public static ProductPackageNotDefinedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @Nullable
  public static ProductPackageNotDefinedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating another.
    return (ProductPackageNotDefinedItemBinding)bind(component, view, R.layout.product_package_not_defined_item);
  }

  @Nullable
  public ProductPackage getProductPackage() {
    return mProductPackage;
  }

  public abstract void setProductPackage(@Nullable ProductPackage productPackage);
}
