/*
 * Declares the typed handle for the fragment_category layout. It holds public fields for the app
 * bar, the included connection error layout, the swipe-refresh container, the RelativeLayout root
 * and two RecyclerViews, plus a bindable CategoryViewModel slot. The static inflate and bind
 * factories resolve to the library's inflateInternal or bind with R.layout.fragment_category.
 * FragmentCategoryBindingImpl supplies the fields and setViewModel.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.category.CategoryViewModel;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarCategoryFragment;

  /**
   * Binding of the included connection error layout. The concrete subclass toggles the visibility
   * of its root and hands it the same view model.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final SwipeRefreshLayout productListFragmentCategorySwiperefresh;

  /**
   * Filled from slot 0 of the mapped views, so this field is the layout's root.
   */
  @NonNull
  public final RelativeLayout productListFragmentContainer;

  @NonNull
  public final RecyclerView recyclerFragmentCategory;

  @NonNull
  public final RecyclerView recyclerProductListFragmentCategory;

  /**
   * Null until setViewModel runs; getViewModel returns the value last set.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarCategoryFragment, ConnectionErrorBinding connectionError,
      SwipeRefreshLayout productListFragmentCategorySwiperefresh,
      RelativeLayout productListFragmentContainer, RecyclerView recyclerFragmentCategory,
      RecyclerView recyclerProductListFragmentCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarCategoryFragment = appbarCategoryFragment;
    this.connectionError = connectionError;
    this.productListFragmentCategorySwiperefresh = productListFragmentCategorySwiperefresh;
    this.productListFragmentContainer = productListFragmentContainer;
    this.recyclerFragmentCategory = recyclerFragmentCategory;
    this.recyclerProductListFragmentCategory = recyclerProductListFragmentCategory;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to the parent or the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_category.
   */
  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
