/*
 * Gives typed access to the avatar image, the cancel image, the support button and the
 * error-message text of the dialog_contact_support layout. Static factories either inflate that
 * layout or attach to an existing view. Overloads without a component forward DataBindingUtil's
 * default component, and the others pass the layout id to ViewDataBinding, which builds the
 * concrete binding. No bindable variables are declared, so callers fill the message and wire the
 * buttons through the public fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Abstract; callers get the layout-specific subclass from inflate or bind.
 */
public abstract class DialogContactSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button supportBtn;

  @NonNull
  public final TextView tvErrorMessage;

  protected DialogContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView cancelBtn, Button supportBtn, TextView tvErrorMessage) {
    // Views arrive already located in the inflated hierarchy; _localFieldCount reserves the
    // subclass's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelBtn = cancelBtn;
    this.supportBtn = supportBtn;
    this.tvErrorMessage = tvErrorMessage;
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set on DataBindingUtil applies here as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContactSupportBinding>inflateInternal(inflater, R.layout.dialog_contact_support, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached and has no
    // layout params from a container.
    return ViewDataBinding.<DialogContactSupportBinding>inflateInternal(inflater, R.layout.dialog_contact_support, null, false, component);
  }

  @NonNull
  public static DialogContactSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogContactSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_contact_support, because that layout id selects the binding
    // before the cast.
    return (DialogContactSupportBinding)bind(component, view, R.layout.dialog_contact_support);
  }
}
