/*
 * Provides the typed binding for the item_rescue_popup_button layout. It exposes the
 * MaterialButton and keeps the MessageBox whose values the button shows. Static factories inflate
 * the layout or bind an existing view, always through R.layout.item_rescue_popup_button.
 * ItemRescuePopupButtonBindingImpl implements setBox and applies the box's text and colour to the
 * button.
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
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.offermanager.model.MessageBox;

public abstract class ItemRescuePopupButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @Bindable
  protected MessageBox mBox;

  protected ItemRescuePopupButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  /**
   * The implementation stores the box, marks it dirty and schedules a rebind rather than touching
   * the button directly.
   */
  public abstract void setBox(@Nullable MessageBox box);

  @Nullable
  public MessageBox getBox() {
    return mBox;
  }

  @NonNull
  public static ItemRescuePopupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root supplies layout
    // parameters but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupButtonBinding>inflateInternal(inflater, R.layout.item_rescue_popup_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescuePopupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters wait until the view is added to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupButtonBinding>inflateInternal(inflater, R.layout.item_rescue_popup_button, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_rescue_popup_button layout, since the lookup is
   * keyed by that layout id.
   */
  public static ItemRescuePopupButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRescuePopupButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRescuePopupButtonBinding)bind(component, view, R.layout.item_rescue_popup_button);
  }
}
