/*
 * Provides the typed binding for the item_rescue_popup_input layout. It exposes the button and the
 * TextInputEditText and keeps the MessageBox that drives them. Static factories inflate the layout
 * or bind an existing view, always through R.layout.item_rescue_popup_input.
 * ItemRescuePopupInputBindingImpl implements setBox and writes the box's values into the button
 * and the input's hint. The text the user types is not bound here; callers read it from et.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.offermanager.model.MessageBox;

public abstract class ItemRescuePopupInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextInputEditText et;

  @Bindable
  protected MessageBox mBox;

  protected ItemRescuePopupInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, TextInputEditText et) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.et = et;
  }

  /**
   * The implementation stores the box, marks it dirty and schedules a rebind rather than updating
   * the views immediately.
   */
  public abstract void setBox(@Nullable MessageBox box);

  @Nullable
  public MessageBox getBox() {
    return mBox;
  }

  @NonNull
  public static ItemRescuePopupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupInputBinding>inflateInternal(inflater, R.layout.item_rescue_popup_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescuePopupInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root wait until the view is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupInputBinding>inflateInternal(inflater, R.layout.item_rescue_popup_input, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_rescue_popup_input layout, because the lookup is
   * keyed by that layout id.
   */
  public static ItemRescuePopupInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRescuePopupInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRescuePopupInputBinding)bind(component, view, R.layout.item_rescue_popup_input);
  }
}
