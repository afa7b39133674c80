package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.home.HomeViewModel;

/**
 * Holds the views of the fragment_home layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * This holds the binding of an included layout rather than a plain view.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final CoordinatorLayout homeFragment;

  @NonNull
  public final SwipeRefreshLayout homeListSwiperefresh;

  @NonNull
  public final RecyclerView recyclerFragmentHome;

  @NonNull
  public final RecyclerView rootCategoryRv;

  /**
   * The field is protected so setViewModel in the implementation can store it. It stays null until
   * that call.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Five views come in as fixed final fields. The order of the parameters is what the
   * implementation must follow when passing its slots.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, CoordinatorLayout homeFragment,
      SwipeRefreshLayout homeListSwiperefresh, RecyclerView recyclerFragmentHome,
      RecyclerView rootCategoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.homeFragment = homeFragment;
    this.homeListSwiperefresh = homeListSwiperefresh;
    this.recyclerFragmentHome = recyclerFragmentHome;
    this.rootCategoryRv = rootCategoryRv;
  }

  /**
   * Passing null is allowed by the annotation, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // This can return null before setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fragment_home layout id selects which binding class inflateInternal returns.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
