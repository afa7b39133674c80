package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the dialog_login_attention layout.
 */
public abstract class DialogLoginAttentionBinding extends ViewDataBinding {
  /**
   * Non-null and final; filled once from slot 2 of the implementation's binding array.
   */
  @NonNull
  public final Button acceptLoginBtn;

  /**
   * Non-null and final; filled once from slot 1.
   */
  @NonNull
  public final ImageView closeBtn;

  /**
   * The implementation passes the views in this parameter order, which differs from their slot
   * order.
   */
  protected DialogLoginAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptLoginBtn, ImageView closeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptLoginBtn = acceptLoginBtn;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static DialogLoginAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginAttentionBinding>inflateInternal(inflater, R.layout.dialog_login_attention, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and ignores
    // any parent layout params.
    return ViewDataBinding.<DialogLoginAttentionBinding>inflateInternal(inflater, R.layout.dialog_login_attention, null, false, component);
  }

  public static DialogLoginAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_login_attention, or the cast to this type fails.
    return (DialogLoginAttentionBinding)bind(component, view, R.layout.dialog_login_attention);
  }
}
