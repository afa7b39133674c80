/*
 * Wraps the purchase option item layout, which includes both a dark and a light purchase item
 * binding, and exposes sub and isFromPlayer variables whose setters the concrete subclass
 * supplies. The static factories inflate R.layout.purchase_option_item or bind its existing root,
 * in each case through ViewDataBinding.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;

public abstract class PurchaseOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final PurchaseItemDarkBinding darkPurchaseItem;

  @NonNull
  public final PurchaseItemLightBinding lightPurchaseItem;

  @Bindable
  protected AvailableSub mSub;

  /**
   * A boxed Boolean, so it stays null until setIsFromPlayer is called.
   */
  @Bindable
  protected Boolean mIsFromPlayer;

  protected PurchaseOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PurchaseItemDarkBinding darkPurchaseItem, PurchaseItemLightBinding lightPurchaseItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkPurchaseItem = darkPurchaseItem;
    // Registering each included binding as contained ties it to this binding, so its pending
    // bindings run when this binding executes.
    setContainedBinding(this.darkPurchaseItem);
    this.lightPurchaseItem = lightPurchaseItem;
    setContainedBinding(this.lightPurchaseItem);
  }

  public abstract void setSub(@Nullable AvailableSub Sub);

  @Nullable
  public AvailableSub getSub() {
    return mSub;
  }

  public abstract void setIsFromPlayer(@Nullable Boolean isFromPlayer);

  @Nullable
  public Boolean getIsFromPlayer() {
    return mIsFromPlayer;
  }

  @NonNull
  public static PurchaseOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseOptionItemBinding>inflateInternal(inflater, R.layout.purchase_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseOptionItemBinding>inflateInternal(inflater, R.layout.purchase_option_item, null, false, component);
  }

  public static PurchaseOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of purchase_option_item for the cast to succeed.
    return (PurchaseOptionItemBinding)bind(component, view, R.layout.purchase_option_item);
  }
}
