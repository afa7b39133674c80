/*
 * Gives typed access to the views of the gender edit dialog, either by inflating
 * R.layout.edit_dialog_gender or by attaching to a view already inflated from it. Every overload
 * ends in a ViewDataBinding call that carries that layout id. From it the data binding library
 * builds the concrete subclass, which passes the views it finds to the protected constructor.
 * Callers use the public fields to hook up the save and cancel buttons and the boy and girl
 * choices.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class EditDialogGenderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelGender;

  @NonNull
  public final LinearLayout containerBoy;

  @NonNull
  public final LinearLayout containerGirl;

  @NonNull
  public final ImageView imgBoyBox;

  @NonNull
  public final ImageView imgGirlBox;

  @NonNull
  public final MaterialButton saveGender;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views must arrive in parameter order,
   * already cast by the subclass.
   */
  protected EditDialogGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelGender, LinearLayout containerBoy, LinearLayout containerGirl,
      ImageView imgBoyBox, ImageView imgGirlBox, MaterialButton saveGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelGender = cancelGender;
    this.containerBoy = containerBoy;
    this.containerGirl = containerGirl;
    this.imgBoyBox = imgBoyBox;
    this.imgGirlBox = imgGirlBox;
    this.saveGender = saveGender;
  }

  @NonNull
  public static EditDialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogGenderBinding>inflateInternal(inflater, R.layout.edit_dialog_gender, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogGenderBinding>inflateInternal(inflater, R.layout.edit_dialog_gender, null, false, component);
  }

  public static EditDialogGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of edit_dialog_gender.
    // The cast narrows the general ViewDataBinding that bind returns.
    return (EditDialogGenderBinding)bind(component, view, R.layout.edit_dialog_gender);
  }
}
