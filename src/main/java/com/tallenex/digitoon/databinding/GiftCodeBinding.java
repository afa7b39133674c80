/*
 * Exposes the gift-code layout's button and text field as final view references and provides the
 * inflate and bind entry points for that layout. Every overload resolves to inflateInternal or the
 * base bind with R.layout.gift_code, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

@SuppressWarnings("unchecked")
public abstract class GiftCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button giftCodeButton;

  @NonNull
  public final EditText giftCodeEt;

  /**
   * Stores the two views resolved by the subclass; both are final, so they stay fixed for the
   * binding's lifetime.
   */
  protected GiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button giftCodeButton, EditText giftCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCodeButton = giftCodeButton;
    this.giftCodeEt = giftCodeEt;
  }

  @NonNull
  public static GiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a null root it gets no parent layout
    // params.
    return ViewDataBinding.<GiftCodeBinding>inflateInternal(inflater, R.layout.gift_code, root, attachToRoot, component);
  }

  @NonNull
  public static GiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view tree, so the caller places the binding's root into a hierarchy
    // itself.
    return ViewDataBinding.<GiftCodeBinding>inflateInternal(inflater, R.layout.gift_code, null, false, component);
  }

  public static GiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one, and that view must come from
    // R.layout.gift_code.
    return (GiftCodeBinding)bind(component, view, R.layout.gift_code);
  }
}
