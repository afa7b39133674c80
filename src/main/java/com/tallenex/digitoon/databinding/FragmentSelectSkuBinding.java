/*
 * Abstract binding for the SKU selection layout. It holds the layout's RecyclerViews, text views,
 * barrier and progress views, plus the included payment toolbar binding, as final fields, along
 * with a bindable PaymentViewModel that subclasses store through setViewModel. Static inflate and
 * bind methods create the binding for R.layout.fragment_select_sku or attach it to an existing
 * view. The overloads without a component use DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentSelectSkuBinding extends ViewDataBinding {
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

  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtNoSub;

  @NonNull
  public final TextView txtSubHistory;

  @NonNull
  public final TextView txtSubRemaining;

  @NonNull
  public final TextView txtTraffic;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressFull;

  /**
   * Holds the value last passed to the subclass's setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Every view field is
   * final and is set only here.
   */
  protected FragmentSelectSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, RecyclerView recyclerViewFooter, RecyclerView recyclerViewGroupPackages,
      RecyclerView recyclerViewHeader, RecyclerView recyclerViewProductPackages,
      PaymentToolbarBinding toolbarInclude, TextView txtDiscount, TextView txtNoSub,
      TextView txtSubHistory, TextView txtSubRemaining, TextView txtTraffic, View viewProgress,
      View viewProgressFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.recyclerViewFooter = recyclerViewFooter;
    this.recyclerViewGroupPackages = recyclerViewGroupPackages;
    this.recyclerViewHeader = recyclerViewHeader;
    this.recyclerViewProductPackages = recyclerViewProductPackages;
    this.toolbarInclude = toolbarInclude;
    this.txtDiscount = txtDiscount;
    this.txtNoSub = txtNoSub;
    this.txtSubHistory = txtSubHistory;
    this.txtSubRemaining = txtSubRemaining;
    this.txtTraffic = txtTraffic;
    this.viewProgress = viewProgress;
    this.viewProgressFull = viewProgressFull;
  }

  /**
   * Implemented by subclasses, which store the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    // Returns the last view model stored, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, following the
    // LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_sku and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentSelectSkuBinding>inflateInternal(inflater, R.layout.fragment_select_sku, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached to any container.
    return ViewDataBinding.<FragmentSelectSkuBinding>inflateInternal(inflater, R.layout.fragment_select_sku, null, false, component);
  }

  public static FragmentSelectSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_select_sku layout.
    return (FragmentSelectSkuBinding)bind(component, view, R.layout.fragment_select_sku);
  }
}
