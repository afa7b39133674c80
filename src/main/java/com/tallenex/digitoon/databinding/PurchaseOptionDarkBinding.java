/*
 * Holds the RecyclerView of the dark purchase options layout and a PaymentViewModel variable, with
 * static factories that inflate R.layout.purchase_option_dark or bind an existing root. The
 * concrete subclass implements setViewModel and passes the view model's list of subscriptions to
 * the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class PurchaseOptionDarkBinding extends ViewDataBinding {
  @Bindable
  protected PaymentViewModel mViewModel;

  @NonNull
  public final RecyclerView paymentOptionRecyclerView;

  protected PurchaseOptionDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView paymentOptionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentOptionRecyclerView = paymentOptionRecyclerView;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel ViewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchaseOptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not need the deprecated component
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseOptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is inflated against root's layout params but is not added
    // to root.
    return ViewDataBinding.<PurchaseOptionDarkBinding>inflateInternal(inflater, R.layout.purchase_option_dark, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOptionDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseOptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseOptionDarkBinding>inflateInternal(inflater, R.layout.purchase_option_dark, null, false, component);
  }

  public static PurchaseOptionDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOptionDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of purchase_option_dark for the cast to succeed.
    return (PurchaseOptionDarkBinding)bind(component, view, R.layout.purchase_option_dark);
  }
}
