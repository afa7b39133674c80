/*
 * Holds typed references to five views of the update_dialog layout: two MaterialButtons, their
 * LinearLayout container, a close ImageView and a message TextView. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.update_dialog. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The views
 * themselves are supplied by a subclass constructor after the layout is mapped.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class UpdateDialogBinding extends ViewDataBinding {

  public final MaterialButton btnNotNow;
  public final MaterialButton btnUpdate;
  public final LinearLayout containerButtons;
  public final ImageView imgClose;
  public final TextView txtMessage;

  /**
   * Each view field is final and assigned exactly once here, from arguments the subclass picks out
   * of its mapped binding array.
   */
  protected UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNotNow, MaterialButton btnUpdate, LinearLayout containerButtons,
      ImageView imgClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotNow = btnNotNow;
    this.btnUpdate = btnUpdate;
    this.containerButtons = containerButtons;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight through with the layout id, so a non-null root with
    // attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<UpdateDialogBinding>inflateInternal(inflater, R.layout.update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false means the returned view is not attached; the caller must add it
    // to a parent itself.
    return ViewDataBinding.<UpdateDialogBinding>inflateInternal(inflater, R.layout.update_dialog, null, false, component);
  }

  public static UpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the update_dialog layout.
    return (UpdateDialogBinding)bind(component, view, R.layout.update_dialog);
  }
}
