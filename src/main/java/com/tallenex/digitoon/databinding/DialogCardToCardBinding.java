/*
 * Gives typed access to the single button of the dialog_card_to_card layout. Static factories
 * either inflate the layout or attach to an existing view. Overloads without a component forward
 * DataBindingUtil's default component, and the others pass the layout id to ViewDataBinding, which
 * builds the concrete binding. No bindable variables are declared, so the class exposes only the
 * view and offers no setters.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Abstract, and reached only through inflate or bind, which return the layout-specific subclass.
 */
public abstract class DialogCardToCardBinding extends ViewDataBinding {
  @NonNull
  public final Button cardToCardDialogBtn;

  protected DialogCardToCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cardToCardDialogBtn) {
    // The button arrives already located in the inflated hierarchy; _localFieldCount reserves the
    // subclass's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardToCardDialogBtn = cardToCardDialogBtn;
  }

  @NonNull
  public static DialogCardToCardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogCardToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardToCardBinding>inflateInternal(inflater, R.layout.dialog_card_to_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardToCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogCardToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the dialog root comes back detached and
    // ready to be set as dialog content.
    return ViewDataBinding.<DialogCardToCardBinding>inflateInternal(inflater, R.layout.dialog_card_to_card, null, false, component);
  }

  @NonNull
  public static DialogCardToCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogCardToCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_card_to_card, because the binding is resolved by that layout
    // id before the cast.
    return (DialogCardToCardBinding)bind(component, view, R.layout.dialog_card_to_card);
  }
}
