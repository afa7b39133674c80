/*
 * Declares the binding for the fragment_active_subs layout. It exposes the container, a
 * RecyclerView, two TextViews, two plain Views and a PaymentToolbarBinding for an included layout.
 * It also holds two variables: a MutableLiveData of Isp and an ActiveSubsViewModel. The static
 * inflate and bind methods resolve the layout by resource id. The subclass supplies the setters,
 * maps the views and drives the toolbar binding along with its own bindings.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsViewModel;

public abstract class FragmentActiveSubsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activeSubContainer;

  @NonNull
  public final RecyclerView activeSubsRecyclerView;

  /**
   * A nested binding for the included payment_toolbar layout rather than a view; the subclass
   * invalidates it, runs its pass and hands it the same lifecycle owner.
   */
  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  @NonNull
  public final TextView txtNoSub;

  @NonNull
  public final TextView txtSubRemaining;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressFull;

  /**
   * Keeps the LiveData itself, not its value; the subclass setter only stores it, so assigning a
   * new one requests no rebind.
   */
  @Bindable
  protected MutableLiveData<Isp> mIsp;

  /**
   * The subclass reads showProgress from this model in each binding pass; a null model leaves the
   * progress bar hidden.
   */
  @Bindable
  protected ActiveSubsViewModel mViewModel;

  protected FragmentActiveSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeSubContainer, RecyclerView activeSubsRecyclerView,
      PaymentToolbarBinding toolbarInclude, TextView txtNoSub, TextView txtSubRemaining,
      View viewProgress, View viewProgressFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSubContainer = activeSubContainer;
    this.activeSubsRecyclerView = activeSubsRecyclerView;
    this.toolbarInclude = toolbarInclude;
    this.txtNoSub = txtNoSub;
    this.txtSubRemaining = txtSubRemaining;
    this.viewProgress = viewProgress;
    this.viewProgressFull = viewProgressFull;
  }

  @NonNull
  public static FragmentActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveSubsBinding>inflateInternal(inflater, R.layout.fragment_active_subs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentActiveSubsBinding>inflateInternal(inflater, R.layout.fragment_active_subs, null, false, component);
  }

  public static FragmentActiveSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveSubsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActiveSubsBinding)bind(component, view, R.layout.fragment_active_subs);
  }

  public abstract void setIsp(@Nullable MutableLiveData<Isp> isp);

  @Nullable
  public MutableLiveData<Isp> getIsp() {
    return mIsp;
  }

  public abstract void setViewModel(@Nullable ActiveSubsViewModel viewModel);

  @Nullable
  public ActiveSubsViewModel getViewModel() {
    return mViewModel;
  }
}
