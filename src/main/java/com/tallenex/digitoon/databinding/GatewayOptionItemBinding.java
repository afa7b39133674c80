/*
 * Declares the binding type for a single payment-gateway row: public view fields for the barrier,
 * avatar, texts and card container, plus the bindable operator the row shows. Concrete bindings
 * get a context to build from by inflating the gateway row layout or by attaching to an already
 * inflated view. Every helper without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. Setting the operator goes through the abstract
 * setPayment, which subclasses must implement to store the value and schedule a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Operator;

public abstract class GatewayOptionItemBinding extends ViewDataBinding {
  /**
   * Marked nullable, so code that reads the barrier or either text view must handle null.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final View operatorAvatar;

  @Nullable
  public final TextView operatorDescription;

  @Nullable
  public final TextView operatorTitle;

  @NonNull
  public final CardView paymentItemContainer;

  /**
   * Holds the operator read during binding; subclasses write it only in setPayment.
   */
  @Bindable
  protected Operator mPayment;

  /**
   * The local field count goes straight to the superclass, which sizes its observer slots from it.
   */
  protected GatewayOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View operatorAvatar, TextView operatorDescription,
      TextView operatorTitle, CardView paymentItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.operatorAvatar = operatorAvatar;
    this.operatorDescription = operatorDescription;
    this.operatorTitle = operatorTitle;
    this.paymentItemContainer = paymentItemContainer;
  }

  /**
   * Implementations store the operator and request a rebind; a null operator is allowed.
   */
  public abstract void setPayment(@Nullable Operator payment);

  @Nullable
  public Operator getPayment() {
    return mPayment;
  }

  @NonNull
  public static GatewayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GatewayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayOptionItemBinding>inflateInternal(inflater, R.layout.gateway_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GatewayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<GatewayOptionItemBinding>inflateInternal(inflater, R.layout.gateway_option_item, null, false, component);
  }

  public static GatewayOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GatewayOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from the gateway row layout; the result is cast to this type.
    return (GatewayOptionItemBinding)bind(component, view, R.layout.gateway_option_item);
  }
}
