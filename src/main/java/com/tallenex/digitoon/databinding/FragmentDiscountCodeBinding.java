/*
 * Exposes the discount code layout's submit button, code input field and the nested binding of an
 * included payment toolbar, along with a PaymentViewModel variable. Static inflate and bind
 * overloads without a component forward to the ones that take DataBindingUtil's default component,
 * which build the binding from fragment_discount_code. setViewModel is left to the subclass.
 * getViewModel returns mViewModel, which stays null until that setter runs.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentDiscountCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmitCode;

  @NonNull
  public final TextInputEditText edtCode;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The binding of the included toolbar layout, not a View; the subclass forwards invalidation,
   * the lifecycle owner and rebinds to it.
   */
  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the three views come from the
   * subclass's resolved slots.
   */
  protected FragmentDiscountCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmitCode, TextInputEditText edtCode,
      PaymentToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitCode = btnSubmitCode;
    this.edtCode = edtCode;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscountCodeBinding>inflateInternal(inflater, R.layout.fragment_discount_code, null, false, component);
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscountCodeBinding>inflateInternal(inflater, R.layout.fragment_discount_code, root, attachToRoot, component);
  }

  public static FragmentDiscountCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_discount_code.
    return (FragmentDiscountCodeBinding)bind(component, view, R.layout.fragment_discount_code);
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }
}
