package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

/**
 * Holds the views of the dialog_login layout.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  /**
   * Non-null MaterialButton, final; filled once from slot 2 of the implementation's binding array.
   */
  @NonNull
  public final MaterialButton acceptLoginBtn;

  /**
   * Non-null and final; filled once from slot 1.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * The implementation passes the views in this parameter order, which differs from their slot
   * order.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptLoginBtn, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptLoginBtn = acceptLoginBtn;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and ignores
    // any parent layout params.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_login, or the cast to this type fails.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
