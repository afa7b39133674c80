/*
 * Wraps the unlock-product confirmation layout, exposing its yes and no MaterialButtons, a close
 * image and the message text as final fields, with no bound variables. All inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.dialog_unlock_product. The bind overloads cast
 * what ViewDataBinding.bind returns for that layout id. Button handling and message text are left
 * to the caller.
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

public abstract class DialogUnlockProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMessage;

  /**
   * Keeps each view as passed, with btnNo before btnYes; _localFieldCount goes unchanged to the
   * base class.
   */
  protected DialogUnlockProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNo, MaterialButton btnYes, ImageView imgClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogUnlockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one. With attachToRoot
    // true, the views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockProductBinding>inflateInternal(inflater, R.layout.dialog_unlock_product, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is detached until the caller
    // adds it.
    return ViewDataBinding.<DialogUnlockProductBinding>inflateInternal(inflater, R.layout.dialog_unlock_product, null, false, component);
  }

  public static DialogUnlockProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_unlock_product, because the base bind
    // selects the class by that layout id.
    return (DialogUnlockProductBinding)bind(component, view, R.layout.dialog_unlock_product);
  }
}
