/*
 * Base binding for the item_add_ugc_fun layout, which has no bindable variables or public view
 * fields. Its static methods only inflate that layout or bind an existing view, and return the
 * subclass the runtime creates.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ItemAddUgcFunBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; the subclass passes 0 because it observes nothing.
   */
  protected ItemAddUgcFunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the root.
    return ViewDataBinding.<ItemAddUgcFunBinding>inflateInternal(inflater, R.layout.item_add_ugc_fun, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAddUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemAddUgcFunBinding>inflateInternal(inflater, R.layout.item_add_ugc_fun, null, false, component);
  }

  public static ItemAddUgcFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddUgcFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_add_ugc_fun layout.
    return (ItemAddUgcFunBinding)bind(component, view, R.layout.item_add_ugc_fun);
  }
}
