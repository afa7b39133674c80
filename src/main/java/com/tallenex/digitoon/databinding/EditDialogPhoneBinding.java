/*
 * Holds the phone edit dialog's number field and its save and cancel buttons. They are obtained by
 * inflating R.layout.edit_dialog_phone or by binding a view already inflated from it. All
 * overloads route to ViewDataBinding with that layout id, and the ones without a component supply
 * DataBindingUtil's default component first. The library creates the concrete binding, which hands
 * the three views to the protected constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class EditDialogPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelPhone;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final MaterialButton savePhone;

  protected EditDialogPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelPhone, EditText phoneEditText, MaterialButton savePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPhone = cancelPhone;
    this.phoneEditText = phoneEditText;
    this.savePhone = savePhone;
  }

  @NonNull
  public static EditDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolving the default component here lets this overload reuse the deprecated one's body.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhoneBinding>inflateInternal(inflater, R.layout.edit_dialog_phone, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<EditDialogPhoneBinding>inflateInternal(inflater, R.layout.edit_dialog_phone, null, false, component);
  }

  public static EditDialogPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a general ViewDataBinding, hence the cast. The view must be the root of
    // edit_dialog_phone.
    return (EditDialogPhoneBinding)bind(component, view, R.layout.edit_dialog_phone);
  }
}
