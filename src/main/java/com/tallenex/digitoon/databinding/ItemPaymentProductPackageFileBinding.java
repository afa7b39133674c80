/*
 * Declares the typed view handles and the bound ProductPackage for the
 * item_payment_product_package_file layout. It also provides the static entry points that inflate
 * that layout or wrap an existing view. Each overload without a component delegates with
 * DataBindingUtil.getDefaultComponent(). The overloads taking a component ask ViewDataBinding to
 * build the binding for this layout resource and return it as this type. A subclass implements
 * setProductPackage, fills mProductPackage and pushes its values onto the views.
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

public abstract class ItemPaymentProductPackageFileBinding extends ViewDataBinding {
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

  /**
   * A nested binding for an included layout, not a plain view. The subclass makes it a child of
   * its own binding.
   */
  @NonNull
  public final LayoutProductPackageAllEpisodesBinding incAllEpisodes;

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

  @Bindable
  protected ProductPackage mProductPackage;

  /**
   * _localFieldCount tells the base class how many observable slots to track. Every view argument
   * is stored as given in a final field, so the handles never change after construction.
   */
  protected ItemPaymentProductPackageFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGet, MaterialCardView cardSkuImage, ImageView imgExtend,
      ImageView imgTicketLeft, ImageView imgTicketRight,
      LayoutProductPackageAllEpisodesBinding incAllEpisodes, LinearLayout priceContainer,
      TextView skuDescription, ImageView skuImage, TextView skuPrice, TextView skuPriceShow,
      TextView skuTitle, TextView txtDiscountPercentage, TextView txtExtend, TextView txtExtendN,
      ImageView viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.cardSkuImage = cardSkuImage;
    this.imgExtend = imgExtend;
    this.imgTicketLeft = imgTicketLeft;
    this.imgTicketRight = imgTicketRight;
    this.incAllEpisodes = incAllEpisodes;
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
   * An implementation stores the package and schedules a rebind, and must accept null.
   */
  public abstract void setProductPackage(@Nullable ProductPackage productPackage);

  /**
   * Returns the last stored package, which is null before any set.
   */
  @Nullable
  public ProductPackage getProductPackage() {
    return mProductPackage;
  }

  @NonNull
  public static ItemPaymentProductPackageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentProductPackageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded to inflateInternal with the fixed layout resource. When
   * attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentProductPackageFileBinding>inflateInternal(inflater, R.layout.item_payment_product_package_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentProductPackageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentProductPackageFileBinding>inflateInternal(inflater, R.layout.item_payment_product_package_file, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemPaymentProductPackageFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentProductPackageFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPaymentProductPackageFileBinding)bind(component, view, R.layout.item_payment_product_package_file);
  }
}
