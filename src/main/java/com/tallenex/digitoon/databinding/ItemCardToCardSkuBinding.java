/*
 * Declares the binding type for one card-to-card subscription row: a radio button, two price text
 * views, a divider, a guideline and the row container, plus the bindable subscription it displays.
 * Rows come from inflating the card-to-card SKU layout or from binding an existing view of that
 * layout. Helpers without a component argument forward DataBindingUtil's default component to the
 * overloads that accept one. The displayed item changes through the abstract setSku, which
 * concrete bindings implement to store it and schedule a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;

public abstract class ItemCardToCardSkuBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  /**
   * The radio button carries both the selection state and the item's name in its text.
   */
  @NonNull
  public final RadioButton offerSelect;

  @NonNull
  public final ConstraintLayout skuContainer;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuPriceShow;

  /**
   * Holds the subscription read during binding; subclasses write it only in setSku.
   */
  @Bindable
  protected AvailableSub mSku;

  /**
   * The local field count goes to the superclass, which sizes its observer slots from it.
   */
  protected ItemCardToCardSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guideline, RadioButton offerSelect, ConstraintLayout skuContainer,
      TextView skuPrice, TextView skuPriceShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideline = guideline;
    this.offerSelect = offerSelect;
    this.skuContainer = skuContainer;
    this.skuPrice = skuPrice;
    this.skuPriceShow = skuPriceShow;
  }

  /**
   * Implementations store the item and request a rebind; null is accepted.
   */
  public abstract void setSku(@Nullable AvailableSub sku);

  @Nullable
  public AvailableSub getSku() {
    return mSku;
  }

  @NonNull
  public static ItemCardToCardSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row joins root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardToCardSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardToCardSkuBinding>inflateInternal(inflater, R.layout.item_card_to_card_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardToCardSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardToCardSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated unattached.
    return ViewDataBinding.<ItemCardToCardSkuBinding>inflateInternal(inflater, R.layout.item_card_to_card_sku, null, false, component);
  }

  public static ItemCardToCardSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCardToCardSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the card-to-card SKU layout; the result is cast to this type.
    return (ItemCardToCardSkuBinding)bind(component, view, R.layout.item_card_to_card_sku);
  }
}
