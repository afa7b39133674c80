/*
 * Base binding for the product-list layout: it exposes the include for connection errors, the
 * product RecyclerView, a ConstraintLayout, the swipe-to-refresh container and the toolbar, plus a
 * bindable CategoryViewModel. The static factories inflate or wrap R.layout.fragment_product_list
 * through ViewDataBinding, which creates the concrete subclass that implements setViewModel.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.category.CategoryViewModel;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  /**
   * This is a view inside the layout and is passed in separately from the _root constructor
   * argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Remains null until setViewModel is called, and getViewModel returns it as it is.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Views are stored in the order they are given, so the subclass must pass its mapped views in
   * this order.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, RecyclerView recyclerViewProducts,
      ConstraintLayout root, SwipeRefreshLayout swipeToRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.recyclerViewProducts = recyclerViewProducts;
    this.root = root;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_product_list.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
