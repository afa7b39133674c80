/*
 * Declares the typed view holder for a product package collection item: fifteen view fields and a
 * bindable ProductPackage. Any concrete subclass supplies the located views through the
 * constructor and implements setProductPackage. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with layout
 * item_payment_product_package_collection_product, so the data binding mapper picks the concrete
 * instance. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.ProductPackage;

public abstract class ItemPaymentProductPackageCollectionProductBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, so references stay fixed for the binding's lifetime and
   * cannot be reassigned.
   */
  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final MaterialCardView cardSkuImage;

  @NonNull
  public final ImageView imgExtend;

  @NonNull
  public final ImageView imgTicketLeft;

  @NonNull
  public final ImageView imgTicketRight;

  @NonNull
  public final LinearLayout priceContainer;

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

  @NonNull
  public final TextView txtDiscountPercentage;

  @NonNull
  public final TextView txtExtend;

  @NonNull
  public final TextView txtExtendN;

  @NonNull
  public final ImageView viewDivider;

  /**
   * Written by the subclass setter; the getter exposes the last value set, whether or not a
   * binding pass has applied it yet.
   */
  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * The view arguments come in the order the subclass passes them, each matching one field below,
   * and _localFieldCount sizes the base class's observable-field listener slots.
   */
  protected ItemPaymentProductPackageCollectionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGet, MaterialCardView cardSkuImage,
      ImageView imgExtend, ImageView imgTicketLeft, ImageView imgTicketRight,
      LinearLayout priceContainer, TextView skuDescription, ImageView skuImage, TextView skuPrice,
      TextView skuPriceShow, TextView skuTitle, TextView txtDiscountPercentage, TextView txtExtend,
      TextView txtExtendN, ImageView viewDivider) {
    // The base constructor must run first, and the view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.cardSkuImage = cardSkuImage;
    this.imgExtend = imgExtend;
    this.imgTicketLeft = imgTicketLeft;
    this.imgTicketRight = imgTicketRight;
    this.priceContainer = priceContainer;
    this.skuDescription = skuDescription;
    this.skuImage = skuImage;
    this.skuPrice = skuPrice;
    this.skuPriceShow = skuPriceShow;
    this.skuTitle = skuTitle;
    this.txtDiscountPercentage = txtDiscountPercentage;
    this.txtExtend = txtExtend;
    this.txtExtendN = txtExtendN;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations decide which of the views react to the package and when the new value is
   * applied.
   */
  public abstract void setProductPackage(@Nullable ProductPackage productPackage);

  @Nullable
  public ProductPackage getProductPackage() {
    // Returns the stored reference, or null when no package has been set.
    return mProductPackage;
  }

  @NonNull
  public static ItemPaymentProductPackageCollectionProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root provides layout params to the inflated view; when attachToRoot is true the view is
    // also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentProductPackageCollectionProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates item_payment_product_package_collection_product through the data binding path so
    // that the returned object is already bound to the new views.
    return ViewDataBinding.<ItemPaymentProductPackageCollectionProductBinding>inflateInternal(inflater, R.layout.item_payment_product_package_collection_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentProductPackageCollectionProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated view gets no container layout params until the caller attaches
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentProductPackageCollectionProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root with attachToRoot false, matching the single-argument inflate overload
    // above.
    return ViewDataBinding.<ItemPaymentProductPackageCollectionProductBinding>inflateInternal(inflater, R.layout.item_payment_product_package_collection_product, null, false, component);
  }

  public static ItemPaymentProductPackageCollectionProductBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPaymentProductPackageCollectionProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from item_payment_product_package_collection_product, so
    // that the mapper returns this binding type.
    return (ItemPaymentProductPackageCollectionProductBinding)bind(component, view, R.layout.item_payment_product_package_collection_product);
  }
}
