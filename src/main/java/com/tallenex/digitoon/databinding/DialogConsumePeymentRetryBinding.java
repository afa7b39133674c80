/*
 * Gives typed access to the failure text and the two buttons, retry and support, of the
 * dialog_consume_peyment_retry layout. Static factories either inflate the layout or attach to an
 * existing view. Overloads without a component forward DataBindingUtil's default component, and
 * the rest pass the layout id to ViewDataBinding, which creates the concrete binding. No bindable
 * variables are declared, so callers set the text and attach click listeners through the public
 * fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Abstract; instances come only from inflate or bind, which return the subclass tied to this
 * layout.
 */
public abstract class DialogConsumePeymentRetryBinding extends ViewDataBinding {
  @NonNull
  public final TextView failedTv;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button supportButton;

  protected DialogConsumePeymentRetryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView failedTv, Button retryButton, Button supportButton) {
    // Views arrive already located in the inflated hierarchy; _localFieldCount reserves the
    // subclass's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.failedTv = failedTv;
    this.retryButton = retryButton;
    this.supportButton = supportButton;
  }

  @NonNull
  public static DialogConsumePeymentRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed on DataBindingUtil applies to
    // this dialog too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogConsumePeymentRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConsumePeymentRetryBinding>inflateInternal(inflater, R.layout.dialog_consume_peyment_retry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConsumePeymentRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogConsumePeymentRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without container layout
    // params.
    return ViewDataBinding.<DialogConsumePeymentRetryBinding>inflateInternal(inflater, R.layout.dialog_consume_peyment_retry, null, false, component);
  }

  @NonNull
  public static DialogConsumePeymentRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogConsumePeymentRetryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from dialog_consume_peyment_retry, since the binding is
    // resolved by that layout id and then cast.
    return (DialogConsumePeymentRetryBinding)bind(component, view, R.layout.dialog_consume_peyment_retry);
  }
}
