/*
 * Holds the close button and the two purchase buttons of the payment option dialog layout, with no
 * bindable variables, so click handling and other behaviour rest with whoever uses the views. The
 * static inflate and bind methods pass the layout resource id to ViewDataBinding, which builds the
 * concrete implementation and fills these fields through the constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class FragmentPaymentOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button singlePurchaseBtn;

  @NonNull
  public final Button subscribePurchaseBtn;

  /**
   * The view fields are final and set once here from the views found in the inflated layout.
   */
  protected FragmentPaymentOptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, Button singlePurchaseBtn,
      Button subscribePurchaseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.singlePurchaseBtn = singlePurchaseBtn;
    this.subscribePurchaseBtn = subscribePurchaseBtn;
  }

  /**
   * Uses the default binding component and no parent container, so the root is neither attached
   * nor given parent-based layout params.
   */
  @NonNull
  public static FragmentPaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_option_dialog, null, false, component);
  }

  @NonNull
  public static FragmentPaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_option_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a root view of this dialog layout that was already inflated elsewhere.
   */
  public static FragmentPaymentOptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentOptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaymentOptionDialogBinding)bind(component, view, R.layout.fragment_payment_option_dialog);
  }
}
