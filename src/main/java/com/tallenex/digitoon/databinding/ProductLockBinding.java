/*
 * Typed holder for the product_lock layout, keeping final references to the lock screen's views,
 * an included toolbar binding and a loading-state LiveData variable. The static inflate and bind
 * methods pass the layout id to ViewDataBinding and cast the result. Setting the variable is left
 * to the concrete subclass, which watches it.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.tallenex.digitoon.R;

public abstract class ProductLockBinding extends ViewDataBinding {
  @NonNull
  public final TextView lockErrorDescription;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView sorryTv;

  /**
   * Binding of the included toolbar layout, held as a nested binding rather than as a plain view.
   */
  @NonNull
  public final LockToolbarBinding toolbarIncluded;

  @NonNull
  public final Guideline verticalGuideLine;

  /**
   * Written only through setDataLoading, so the subclass can register an observer on it; the
   * getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected MutableLiveData<Boolean> mDataLoading;

  protected ProductLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lockErrorDescription, ProgressBar progressbar, TextView sorryTv,
      LockToolbarBinding toolbarIncluded, Guideline verticalGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockErrorDescription = lockErrorDescription;
    this.progressbar = progressbar;
    this.sorryTv = sorryTv;
    this.toolbarIncluded = toolbarIncluded;
    this.verticalGuideLine = verticalGuideLine;
  }

  @NonNull
  public static ProductLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any custom binding adapters come from the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because product_lock inflates to this binding type.
    return (ProductLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ProductLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached anywhere until the caller adds it.
    return (ProductLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_lock, null, false, component);
  }

  public static ProductLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @Nullable
  public static ProductLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated product_lock view instead of inflating a new one; the result is
    // marked nullable.
    return (ProductLockBinding)bind(component, view, R.layout.product_lock);
  }

  @Nullable
  public MutableLiveData<Boolean> getDataLoading() {
    return mDataLoading;
  }

  public abstract void setDataLoading(@Nullable MutableLiveData<Boolean> dataLoading);
}
