/*
 * Declares the typed view holder for the operator package list item: an avatar image, a container
 * and a title, plus a bindable OperatorPackage for a concrete subclass to apply. Every static
 * factory routes to ViewDataBinding.inflateInternal or bind with layout
 * item_payment_operator_package, so the data binding mapper chooses the concrete class returned.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.OperatorPackage;

public abstract class ItemPaymentOperatorPackageBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, assigned once from views the subclass located in the
   * inflated layout.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout operatorPackageContainer;

  @NonNull
  public final TextView operatorPackageTitle;

  /**
   * Holds the last value given to the subclass setter, and the getter returns it even before
   * bindings have executed.
   */
  @Bindable
  protected OperatorPackage mOperatorPackage;

  /**
   * _localFieldCount sizes the observable-field listener slots that the base class keeps.
   */
  protected ItemPaymentOperatorPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout operatorPackageContainer,
      TextView operatorPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.operatorPackageContainer = operatorPackageContainer;
    this.operatorPackageTitle = operatorPackageTitle;
  }

  /**
   * Implementations record the change and schedule a rebind, so the avatar and title update on a
   * later pass.
   */
  public abstract void setOperatorPackage(@Nullable OperatorPackage operatorPackage);

  @Nullable
  public OperatorPackage getOperatorPackage() {
    return mOperatorPackage;
  }

  @NonNull
  public static ItemPaymentOperatorPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentOperatorPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout params to the inflated view, and with attachToRoot true the view is
    // added to it as well.
    return ViewDataBinding.<ItemPaymentOperatorPackageBinding>inflateInternal(inflater, R.layout.item_payment_operator_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentOperatorPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentOperatorPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPaymentOperatorPackageBinding>inflateInternal(inflater, R.layout.item_payment_operator_package, null, false, component);
  }

  public static ItemPaymentOperatorPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPaymentOperatorPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_payment_operator_package for the mapper to return
    // this type, which the cast depends on.
    return (ItemPaymentOperatorPackageBinding)bind(component, view, R.layout.item_payment_operator_package);
  }
}
