/*
 * Exposes the views of the R.layout.item_payment_product_package_super_collection layout as typed
 * fields and holds the ProductPackage they show. The view set and field names match the
 * single-file binding, but every inflate and bind method here uses this layout's resource id. The
 * two are therefore separate types and cannot stand in for each other. Callers inflate or bind
 * first, then pass a package through setProductPackage, which a subclass must implement.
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

public abstract class ItemPaymentProductPackageSuperCollectionBinding extends ViewDataBinding {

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
   * Package backing the views; it starts null and getProductPackage returns whatever the subclass
   * setter last stored.
   */
  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * Keeps each view located in the inflated tree in a final field, so the fields never change
   * after construction; the three leading arguments go straight to ViewDataBinding.
   */
  protected ItemPaymentProductPackageSuperCollectionBinding(Object _bindingComponent, View _root,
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
   * Subclasses decide how a new package reaches the views; the parameter is nullable, so clearing
   * the package is a valid call.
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
  public static ItemPaymentProductPackageSuperCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSuperCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false for attaching, matching the single-argument overload but with a
    // chosen binding component.
    return ViewDataBinding.<ItemPaymentProductPackageSuperCollectionBinding>inflateInternal(inflater, R.layout.item_payment_product_package_super_collection, null, false, component);
  }

  /**
   * The parent supplies layout parameters for the new root; attachToRoot decides whether the tree
   * is added to that parent at once.
   */
  @NonNull
  public static ItemPaymentProductPackageSuperCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSuperCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentProductPackageSuperCollectionBinding>inflateInternal(inflater, R.layout.item_payment_product_package_super_collection, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  @NonNull
  public static ItemPaymentProductPackageSuperCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageSuperCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemPaymentProductPackageSuperCollectionBinding)bind(component, view, R.layout.item_payment_product_package_super_collection);
  }
}
