/*
 * Abstract binding for the operator selection layout. It holds the layout's views and the included
 * payment toolbar binding as final fields, along with a bindable PaymentViewModel that subclasses
 * store through setViewModel. Static inflate and bind methods create the binding for
 * R.layout.fragment_select_operator or attach it to an existing view. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentSelectOperatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSkuDetails;

  @NonNull
  public final RecyclerView operatorPackageRv;

  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  @NonNull
  public final TextView txtSelectOperator;

  @NonNull
  public final TextView txtSkuName;

  @NonNull
  public final TextView txtSkuPrice;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view fields are
   * assigned once here and never change afterwards.
   */
  protected FragmentSelectOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerSkuDetails, RecyclerView operatorPackageRv,
      PaymentToolbarBinding toolbarInclude, TextView txtSelectOperator, TextView txtSkuName,
      TextView txtSkuPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSkuDetails = containerSkuDetails;
    this.operatorPackageRv = operatorPackageRv;
    this.toolbarInclude = toolbarInclude;
    this.txtSelectOperator = txtSelectOperator;
    this.txtSkuName = txtSkuName;
    this.txtSkuPrice = txtSkuPrice;
  }

  /**
   * Subclasses store the value in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: when it is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectOperatorBinding>inflateInternal(inflater, R.layout.fragment_select_operator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false inflates the layout detached from any container.
    return ViewDataBinding.<FragmentSelectOperatorBinding>inflateInternal(inflater, R.layout.fragment_select_operator, null, false, component);
  }

  public static FragmentSelectOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_select_operator layout for this cast to hold.
    return (FragmentSelectOperatorBinding)bind(component, view, R.layout.fragment_select_operator);
  }
}
