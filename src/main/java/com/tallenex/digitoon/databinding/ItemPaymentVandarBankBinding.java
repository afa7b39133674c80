/*
 * Declares the binding for a bank list item: three view fields filled once by the constructor, a
 * bindable VandarBank that the subclass setter stores and displays, and static inflate and bind
 * helpers that all resolve to the item_payment_vandar_bank layout.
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
import com.tallenex.digitoon.data.model.VandarBank;

public abstract class ItemPaymentVandarBankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout operatorPackageContainer;

  @NonNull
  public final TextView operatorPackageTitle;

  /**
   * Written by the subclass's setBank; getBank only reads it back, so it is null until a bank is
   * set.
   */
  @Bindable
  protected VandarBank mBank;

  /**
   * The views arrive already found and cast by the subclass and stay as final fields for the life
   * of the binding.
   */
  protected ItemPaymentVandarBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout operatorPackageContainer, TextView operatorPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.operatorPackageContainer = operatorPackageContainer;
    this.operatorPackageTitle = operatorPackageTitle;
  }

  public abstract void setBank(@Nullable VandarBank bank);

  @Nullable
  public VandarBank getBank() {
    return mBank;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the new view is added
   * to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ItemPaymentVandarBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentVandarBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentVandarBankBinding>inflateInternal(inflater, R.layout.item_payment_vandar_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemPaymentVandarBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentVandarBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentVandarBankBinding>inflateInternal(inflater, R.layout.item_payment_vandar_bank, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_payment_vandar_bank, using the default component.
   */
  @NonNull
  public static ItemPaymentVandarBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemPaymentVandarBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from the item_payment_vandar_bank layout.
    return (ItemPaymentVandarBankBinding)bind(component, view, R.layout.item_payment_vandar_bank);
  }
}
