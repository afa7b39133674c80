/*
 * Exposes the discount packages layout's four RecyclerViews (header, group packages, product
 * packages and footer), a ConstraintLayout Barrier and the included payment toolbar's binding,
 * along with a PaymentViewModel variable. Each inflate or bind overload without a component
 * forwards to the overload that uses DataBindingUtil's default component. That overload builds the
 * binding from fragment_discount_packages through ViewDataBinding. The concrete subclass supplies
 * the views through the protected constructor and implements setViewModel. getViewModel returns
 * mViewModel, which stays null until that setter runs.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentDiscountPackagesBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView recyclerViewFooter;

  @NonNull
  public final RecyclerView recyclerViewGroupPackages;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  @NonNull
  public final RecyclerView recyclerViewProductPackages;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The binding of the included toolbar layout rather than a View; its own views are reached
   * through its fields.
   */
  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
   * subclass registers.
   */
  protected FragmentDiscountPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, RecyclerView recyclerViewFooter,
      RecyclerView recyclerViewGroupPackages, RecyclerView recyclerViewHeader,
      RecyclerView recyclerViewProductPackages, PaymentToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.recyclerViewFooter = recyclerViewFooter;
    this.recyclerViewGroupPackages = recyclerViewGroupPackages;
    this.recyclerViewHeader = recyclerViewHeader;
    this.recyclerViewProductPackages = recyclerViewProductPackages;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static FragmentDiscountPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentDiscountPackagesBinding>inflateInternal(inflater, R.layout.fragment_discount_packages, null, false, component);
  }

  @NonNull
  public static FragmentDiscountPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscountPackagesBinding>inflateInternal(inflater, R.layout.fragment_discount_packages, root, attachToRoot, component);
  }

  public static FragmentDiscountPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_discount_packages.
    return (FragmentDiscountPackagesBinding)bind(component, view, R.layout.fragment_discount_packages);
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }
}
