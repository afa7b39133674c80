/*
 * Declares the typed view holder for the group package list item: two view fields and a bindable
 * OperatorPackage whose title a concrete subclass pushes into groupPackageTitle. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with layout
 * item_payment_group_package, so the data binding mapper picks the concrete class that comes back.
 * The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.OperatorPackage;

public abstract class ItemPaymentGroupPackageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout groupPackageContainer;

  @NonNull
  public final TextView groupPackageTitle;

  /**
   * Only the subclass setter writes this, and the getter returns it directly, so a newly set value
   * can be read back before any binding pass has run.
   */
  @Bindable
  protected OperatorPackage mOperatorPackage;

  /**
   * The subclass finds the views and passes them in; _localFieldCount sizes the slots for
   * observable-field listeners.
   */
  protected ItemPaymentGroupPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout groupPackageContainer, TextView groupPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPackageContainer = groupPackageContainer;
    this.groupPackageTitle = groupPackageTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the title changes on a
   * later pass and not inside this call.
   */
  public abstract void setOperatorPackage(@Nullable OperatorPackage operatorPackage);

  @Nullable
  public OperatorPackage getOperatorPackage() {
    return mOperatorPackage;
  }

  @NonNull
  public static ItemPaymentGroupPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentGroupPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params for the inflated view even when attachToRoot is false; with
    // true the view is also added to root.
    return ViewDataBinding.<ItemPaymentGroupPackageBinding>inflateInternal(inflater, R.layout.item_payment_group_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentGroupPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentGroupPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a view with no parent and no container layout params.
    return ViewDataBinding.<ItemPaymentGroupPackageBinding>inflateInternal(inflater, R.layout.item_payment_group_package, null, false, component);
  }

  public static ItemPaymentGroupPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPaymentGroupPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_payment_group_package, so that
    // the mapper returns this binding type.
    return (ItemPaymentGroupPackageBinding)bind(component, view, R.layout.item_payment_group_package);
  }
}
