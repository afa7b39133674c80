/*
 * Gives typed access to the five views of the custom_date_picker layout: three NumberPicker fields
 * plus save and cancel buttons. It holds no bindable variables, so the binding only locates views,
 * and setting picker values or handling the buttons is left to the caller. Every static inflate
 * and bind method reaches ViewDataBinding with R.layout.custom_date_picker, which builds the
 * concrete subclass.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class CustomDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelDate;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final MaterialButton saveDate;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * dayPicker, monthPicker and yearPicker share a type. A change in argument order would still
   * compile but silently bind the wrong pickers, so the order must match the subclass call.
   */
  protected CustomDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelDate, NumberPicker dayPicker, NumberPicker monthPicker,
      MaterialButton saveDate, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDate = cancelDate;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.saveDate = saveDate;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDatePickerBinding>inflateInternal(inflater, R.layout.custom_date_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params come from one and the caller must add the
    // view itself.
    return ViewDataBinding.<CustomDatePickerBinding>inflateInternal(inflater, R.layout.custom_date_picker, null, false, component);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the custom_date_picker layout for the cast to hold.
    return (CustomDatePickerBinding)bind(component, view, R.layout.custom_date_picker);
  }
}
