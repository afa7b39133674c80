/*
 * Declares the binding type for a dark-themed purchase item card: an image, the card container,
 * and title, continuation title, price and expired-price text views, plus the bindable
 * subscription they present. Instances come from inflating the dark purchase item layout or from
 * binding a view already built from it. Each helper without a component argument hands
 * DataBindingUtil's default component to the overload that takes one, and those call the inflate
 * or bind routines of ViewDataBinding. The shown subscription is changed through the abstract
 * setSub, whose implementation must store it and schedule a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;

public abstract class PurchaseItemDarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView purchaseImage;

  @NonNull
  public final CardView purchaseItemContainer;

  @NonNull
  public final TextView purchaseOptionExpiredPrice;

  @NonNull
  public final TextView purchaseOptionPrice;

  @NonNull
  public final TextView purchaseOptionTitle;

  @NonNull
  public final TextView purchaseOptionTitleCont;

  /**
   * Holds the subscription read during binding; subclasses assign it only in setSub.
   */
  @Bindable
  protected AvailableSub mSub;

  /**
   * Every view reference is final and set once here; the local field count is handed to the
   * superclass to size its observer slots.
   */
  protected PurchaseItemDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView purchaseImage, CardView purchaseItemContainer,
      TextView purchaseOptionExpiredPrice, TextView purchaseOptionPrice,
      TextView purchaseOptionTitle, TextView purchaseOptionTitleCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseImage = purchaseImage;
    this.purchaseItemContainer = purchaseItemContainer;
    this.purchaseOptionExpiredPrice = purchaseOptionExpiredPrice;
    this.purchaseOptionPrice = purchaseOptionPrice;
    this.purchaseOptionTitle = purchaseOptionTitle;
    this.purchaseOptionTitleCont = purchaseOptionTitleCont;
  }

  /**
   * Implementations store the subscription and request a rebind; null is allowed.
   */
  public abstract void setSub(@Nullable AvailableSub sub);

  @Nullable
  public AvailableSub getSub() {
    return mSub;
  }

  @NonNull
  public static PurchaseItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the card is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PurchaseItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dark purchase item layout and returns its binding, typed to this class.
    return ViewDataBinding.<PurchaseItemDarkBinding>inflateInternal(inflater, R.layout.purchase_item_dark, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PurchaseItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<PurchaseItemDarkBinding>inflateInternal(inflater, R.layout.purchase_item_dark, null, false, component);
  }

  public static PurchaseItemDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PurchaseItemDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the dark purchase item layout; the result is cast to this type.
    return (PurchaseItemDarkBinding)bind(component, view, R.layout.purchase_item_dark);
  }
}
