/*
 * Exposes the views of the store message dialog layout as final fields: a close image, a WebView,
 * a layout holding a "don't show again" CheckBox and a TextView, and an action Button. It declares
 * no bound variables, so loading the WebView, reading the CheckBox and handling clicks are left to
 * the caller. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_store_message. The bind overloads cast what ViewDataBinding.bind returns for
 * that layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class DialogStoreMessageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox dontShowAgainCheck;

  @NonNull
  public final ConstraintLayout dontShowLayout;

  @NonNull
  public final Button storeMessageButton;

  @NonNull
  public final ImageView storeMessageCloseButton;

  @NonNull
  public final WebView storeMessageWebView;

  @NonNull
  public final TextView textView;

  /**
   * Stores each view as passed; the order of parameters, not the order of views in the layout,
   * decides which field gets which view.
   */
  protected DialogStoreMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox dontShowAgainCheck, ConstraintLayout dontShowLayout, Button storeMessageButton,
      ImageView storeMessageCloseButton, WebView storeMessageWebView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dontShowAgainCheck = dontShowAgainCheck;
    this.dontShowLayout = dontShowLayout;
    this.storeMessageButton = storeMessageButton;
    this.storeMessageCloseButton = storeMessageCloseButton;
    this.storeMessageWebView = storeMessageWebView;
    this.textView = textView;
  }

  @NonNull
  public static DialogStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, null unless the app set one. With attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, like the other overloads taking an explicit component. The ones without
    // it pass the default component in.
    return ViewDataBinding.<DialogStoreMessageBinding>inflateInternal(inflater, R.layout.dialog_store_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller gets a detached root
    // view to place itself.
    return ViewDataBinding.<DialogStoreMessageBinding>inflateInternal(inflater, R.layout.dialog_store_message, null, false, component);
  }

  public static DialogStoreMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_store_message, since the base
    // bind chooses the binding class by that layout id.
    return (DialogStoreMessageBinding)bind(component, view, R.layout.dialog_store_message);
  }
}
