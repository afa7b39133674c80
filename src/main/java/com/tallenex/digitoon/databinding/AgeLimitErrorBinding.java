package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the age_limit_error layout.
 */
public abstract class AgeLimitErrorBinding extends ViewDataBinding {
  /**
   * This layout exposes no child views, so only the root is kept.
   */
  protected AgeLimitErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AgeLimitErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeLimitErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates age_limit_error. The attach behaviour follows LayoutInflater for the given root.
    return ViewDataBinding.<AgeLimitErrorBinding>inflateInternal(inflater, R.layout.age_limit_error, root, attachToRoot, component);
  }

  @NonNull
  public static AgeLimitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeLimitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent, so it has no parent layout params.
    return ViewDataBinding.<AgeLimitErrorBinding>inflateInternal(inflater, R.layout.age_limit_error, null, false, component);
  }

  public static AgeLimitErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgeLimitErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view was inflated from age_limit_error.
    return (AgeLimitErrorBinding)bind(component, view, R.layout.age_limit_error);
  }
}
