/*
 * Gives typed access to the views of the dialog_pin_kidsmode layout: two LinearLayouts, two images
 * and three texts. The static factories inflate that layout or attach to an existing view. Each
 * one goes through ViewDataBinding with R.layout.dialog_pin_kidsmode and casts the returned
 * binding to this type. Calls without a component get DataBindingUtil.getDefaultComponent().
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

import com.tallenex.digitoon.R;

public abstract class DialogPinKidsmodeBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button, so click listeners and enabled state must be set on the
   * container itself; pinBtn is the same.
   */
  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLikeFun;

  @NonNull
  public final LinearLayout pinBtn;

  @NonNull
  public final TextView tvLikeFun;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives seven views in field-name order; each must match its parameter's type, or the cast in
   * the subclass fails at construction.
   */
  protected DialogPinKidsmodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCancel, ImageView imgClose, ImageView ivLikeFun, LinearLayout pinBtn,
      TextView tvLikeFun, TextView txtMessage, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.imgClose = imgClose;
    this.ivLikeFun = ivLikeFun;
    this.pinBtn = pinBtn;
    this.tvLikeFun = tvLikeFun;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogPinKidsmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot carry the usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinKidsmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPinKidsmodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pin_kidsmode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPinKidsmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinKidsmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from the XML root are not applied until the view is placed
    // in a container.
    return (DialogPinKidsmodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pin_kidsmode, null, false, component);
  }

  public static DialogPinKidsmodeBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from dialog_pin_kidsmode, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPinKidsmodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPinKidsmodeBinding)bind(component, view, R.layout.dialog_pin_kidsmode);
  }
}
