/*
 * Gives callers the views of the tab_fragment_history layout: the root ConstraintLayout, a
 * RecyclerView, a SwipeRefreshLayout, a TextView and the ConnectionErrorBinding of an included
 * layout. It also holds a bindable HistoryTabViewModel. Callers obtain an instance from inflate or
 * bind and then call setViewModel, which the concrete subclass implements to store the model and
 * schedule a rebind; getViewModel just returns the stored field.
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
import com.tallenex.digitoon.presentation.profile.historytab.HistoryTabViewModel;

public abstract class TabFragmentHistoryBinding extends ViewDataBinding {
  /**
   * A binding rather than a view, with its own getRoot(); the subclass keeps it in step with this
   * binding's lifecycle owner and rebind passes.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final TextView downloadNoData;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final RecyclerView historyListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout historyListSwiperefresh;

  /**
   * Written only through setViewModel in the subclass and null until then; expressions evaluated
   * while it is null read no values from it.
   */
  @Bindable
  protected HistoryTabViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class reserves for this layout's
   * expressions.
   */
  protected TabFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, TextView downloadNoData,
      ConstraintLayout historyContainer, RecyclerView historyListRecyclerView,
      SwipeRefreshLayout historyListSwiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.downloadNoData = downloadNoData;
    this.historyContainer = historyContainer;
    this.historyListRecyclerView = historyListRecyclerView;
    this.historyListSwiperefresh = historyListSwiperefresh;
  }

  @NonNull
  public static TabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_fragment_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for R.layout.tab_fragment_history through inflateInternal, with
    // the type argument avoiding a cast.
    return ViewDataBinding.<TabFragmentHistoryBinding>inflateInternal(inflater, R.layout.tab_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, because the forwarded overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_fragment_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabFragmentHistoryBinding>inflateInternal(inflater, R.layout.tab_fragment_history, null, false, component);
  }

  public static TabFragmentHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated tab_fragment_history root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TabFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabFragmentHistoryBinding)bind(component, view, R.layout.tab_fragment_history);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change on
   * the next executeBindings pass, not during this call.
   */
  public abstract void setViewModel(@Nullable HistoryTabViewModel viewModel);

  @Nullable
  public HistoryTabViewModel getViewModel() {
    return mViewModel;
  }
}
