/*
 * Gives typed access to the verification-code dialog: the code text field, a verify button and a
 * send-again button. It is obtained by inflating R.layout.edit_dialog_phone_verify or by binding a
 * view of that layout. The inflate and bind overloads without a component add DataBindingUtil's
 * default one and forward to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding, so the library can build the concrete binding and fill these fields through the
 * protected constructor.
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

public abstract class EditDialogPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSendAgain;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final EditText verifyEditText;

  /**
   * Parameters follow alphabetical field order and must match the order in which the subclass
   * passes its views.
   */
  protected EditDialogPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSendAgain, MaterialButton btnVerify, EditText verifyEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAgain = btnSendAgain;
    this.btnVerify = btnVerify;
    this.verifyEditText = verifyEditText;
  }

  @NonNull
  public static EditDialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhoneVerifyBinding>inflateInternal(inflater, R.layout.edit_dialog_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhoneVerifyBinding>inflateInternal(inflater, R.layout.edit_dialog_phone_verify, null, false, component);
  }

  public static EditDialogPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so pass the root of edit_dialog_phone_verify.
    return (EditDialogPhoneVerifyBinding)bind(component, view, R.layout.edit_dialog_phone_verify);
  }
}
