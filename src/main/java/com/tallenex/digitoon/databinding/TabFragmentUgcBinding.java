/*
 * Declares the typed binding for the tab_fragment_ugc layout, exposing an included
 * connection-error binding, an empty-state TextView, the container, the list RecyclerView and its
 * SwipeRefreshLayout, plus a bindable UgcTabViewModel slot. The static inflate and bind overloads
 * look up that layout resource and pass the work to the data-binding library. Each overload
 * without a component argument forwards DataBindingUtil's default component. A concrete subclass
 * implements setViewModel and drives the views from the model.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.ugctab.UgcTabViewModel;

public abstract class TabFragmentUgcBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout, not a plain view. Its root visibility and its
   * view model are set by the subclass during binding.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final TextView downloadNoData;

  @NonNull
  public final ConstraintLayout ugcContainer;

  @NonNull
  public final RecyclerView ugcListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout ugcListSwiperefresh;

  /**
   * Holds the view model from the last setViewModel call, and getViewModel returns it; it is null
   * until a view model is set.
   */
  @Bindable
  protected UgcTabViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and it is
   * passed straight to the library base class.
   */
  protected TabFragmentUgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, TextView downloadNoData,
      ConstraintLayout ugcContainer, RecyclerView ugcListRecyclerView,
      SwipeRefreshLayout ugcListSwiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.downloadNoData = downloadNoData;
    this.ugcContainer = ugcContainer;
    this.ugcListRecyclerView = ugcListRecyclerView;
    this.ugcListSwiperefresh = ugcListSwiperefresh;
  }

  public abstract void setViewModel(@Nullable UgcTabViewModel viewModel);

  @Nullable
  public UgcTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabFragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabFragmentUgcBinding>inflateInternal(inflater, R.layout.tab_fragment_ugc, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is left detached.
    return ViewDataBinding.<TabFragmentUgcBinding>inflateInternal(inflater, R.layout.tab_fragment_ugc, null, false, component);
  }

  public static TabFragmentUgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentUgcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tab_fragment_ugc, the layout id given here.
    return (TabFragmentUgcBinding)bind(component, view, R.layout.tab_fragment_ugc);
  }
}
