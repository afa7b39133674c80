/*
 * Binding for the not_handled_row_mode layout, which exposes no view fields and no variables.
 * Beyond ViewDataBinding itself, it offers only static inflate and bind overloads, each reaching
 * the layout by its resource id.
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

public abstract class NotHandledRowModeBinding extends ViewDataBinding {
  /**
   * No views are passed in, only the component, the root and the observable field count.
   */
  protected NotHandledRowModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotHandledRowModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotHandledRowModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates not_handled_row_mode; attachToRoot decides whether the view is also
    // added to root.
    return ViewDataBinding.<NotHandledRowModeBinding>inflateInternal(inflater, R.layout.not_handled_row_mode, root, attachToRoot, component);
  }

  @NonNull
  public static NotHandledRowModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotHandledRowModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<NotHandledRowModeBinding>inflateInternal(inflater, R.layout.not_handled_row_mode, null, false, component);
  }

  public static NotHandledRowModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotHandledRowModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new one; the cast relies on
    // the layout id matching this class.
    return (NotHandledRowModeBinding)bind(component, view, R.layout.not_handled_row_mode);
  }
}
