/*
 * Declares the binding for the file-SKU selection layout: a RecyclerView, an included
 * payment-toolbar binding and a bindable PaymentViewModel slot. Static inflate and bind factories
 * build it for R.layout.fragment_select_file_sku. A subclass supplies the view references through
 * the constructor and implements setViewModel.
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

public abstract class FragmentSelectFileSkuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFiles;

  /**
   * The toolbar is an included layout, so its views are reached through this nested binding rather
   * than directly.
   */
  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  /**
   * Written by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The references are stored once as final fields. _localFieldCount goes to the base class as the
   * number of observed sources.
   */
  protected FragmentSelectFileSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewFiles, PaymentToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFiles = recyclerViewFiles;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attaching to root depends on attachToRoot.
   */
  @NonNull
  public static FragmentSelectFileSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectFileSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectFileSkuBinding>inflateInternal(inflater, R.layout.fragment_select_file_sku, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentSelectFileSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectFileSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectFileSkuBinding>inflateInternal(inflater, R.layout.fragment_select_file_sku, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentSelectFileSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFileSkuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectFileSkuBinding)bind(component, view, R.layout.fragment_select_file_sku);
  }
}
