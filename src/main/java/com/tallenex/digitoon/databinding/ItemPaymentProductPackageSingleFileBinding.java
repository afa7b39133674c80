/*
 * Exposes the views of the R.layout.item_payment_product_package_single_file layout as typed
 * fields and holds the ProductPackage they display. The static inflate methods build a new view
 * tree from that layout, and the bind methods wrap a tree that is already inflated. Each returns
 * an instance whose concrete class supplies setProductPackage. Callers inflate or bind first, then
 * pass a package, and the binding writes its values into the views.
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

public abstract class ItemPaymentProductPackageSingleFileBinding extends ViewDataBinding {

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
   * Package shown by the views, returned unchanged by getProductPackage; it starts null and is
   * written by the concrete setProductPackage.
   */
  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * Receives each view already located in the inflated tree and keeps it in a final field, so the
   * fields never change after construction; the three leading arguments go straight to
   * ViewDataBinding.
   */
  protected ItemPaymentProductPackageSingleFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGet, MaterialCardView cardSkuImage,
      ImageView imgExtend, ImageView imgTicketLeft, ImageView imgTicketRight,
      LinearLayout priceContainer, TextView skuDescription, ImageView skuImage,
      TextView skuPrice, TextView skuPriceShow, TextView skuTitle,
      TextView txtDiscountPercentage, TextView txtExtend, TextView txtExtendN,
      ImageView viewDivider) {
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
   * Subclasses store the package and schedule a rebind; the parameter is nullable, so clearing the
   * package is a valid call.
   */
  public abstract void setProductPackage(@Nullable ProductPackage productPackage);

  @Nullable
  public ProductPackage getProductPackage() {
    return mProductPackage;
  }

  /**
   * Inflates with no parent, so no container layout parameters apply and the root is left detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemPaymentProductPackageSingleFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSingleFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so it behaves like the single-argument
    // overload but with a chosen binding component.
    return ViewDataBinding.<ItemPaymentProductPackageSingleFileBinding>inflateInternal(inflater, R.layout.item_payment_product_package_single_file, null, false, component);
  }

  /**
   * The parent supplies layout parameters for the new root; attachToRoot decides whether the tree
   * is added to that parent at once.
   */
  @NonNull
  public static ItemPaymentProductPackageSingleFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSingleFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentProductPackageSingleFileBinding>inflateInternal(inflater, R.layout.item_payment_product_package_single_file, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  @NonNull
  public static ItemPaymentProductPackageSingleFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSingleFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemPaymentProductPackageSingleFileBinding)bind(component, view, R.layout.item_payment_product_package_single_file);
  }
}
