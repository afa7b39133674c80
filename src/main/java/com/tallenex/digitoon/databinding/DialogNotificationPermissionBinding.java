/*
 * Gives typed access to three views of the dialog_notification_permission layout: a Material
 * button, a close image and a message text. The static factories inflate the layout or bind an
 * existing view. All of them end in ViewDataBinding calls keyed by
 * R.layout.dialog_notification_permission, and the result is cast to this type. The short
 * overloads add DataBindingUtil.getDefaultComponent(), while the component-taking forms are
 * deprecated entry points that pass a caller-chosen component through unchanged.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMessage;

  /**
   * Parameters follow field-name order; a subclass supplies each view from whatever slot its
   * mapping assigned.
   */
  protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOk, ImageView imgClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; otherwise root only shapes layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNotificationPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view, for
    // instance to a dialog.
    return (DialogNotificationPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, component);
  }

  public static DialogNotificationPermissionBinding bind(@NonNull View view) {
    // Use on a view inflated from dialog_notification_permission to reach its button, close image
    // and message.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNotificationPermissionBinding)bind(component, view, R.layout.dialog_notification_permission);
  }
}
