/*
 * Exposes the nickname edit dialog's text field and its save and cancel buttons as fields. They
 * are obtained by inflating R.layout.edit_dialog_nick_name or by binding an existing view of that
 * layout. Each public overload without a component fetches DataBindingUtil's default one and
 * forwards to the deprecated overload that takes it. That overload passes the layout id on to
 * ViewDataBinding, and the library builds the concrete binding and calls the protected constructor
 * with the views it found.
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

public abstract class EditDialogNickNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelNickName;

  @NonNull
  public final EditText nickNameEditText;

  @NonNull
  public final MaterialButton saveNickName;

  /**
   * The views are stored as given, while ViewDataBinding keeps _localFieldCount for its observed
   * fields.
   */
  protected EditDialogNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelNickName, EditText nickNameEditText, MaterialButton saveNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelNickName = cancelNickName;
    this.nickNameEditText = nickNameEditText;
    this.saveNickName = saveNickName;
  }

  @NonNull
  public static EditDialogNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogNickNameBinding>inflateInternal(inflater, R.layout.edit_dialog_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and its layout_ attributes have no parent to
    // resolve against.
    return ViewDataBinding.<EditDialogNickNameBinding>inflateInternal(inflater, R.layout.edit_dialog_nick_name, null, false, component);
  }

  public static EditDialogNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDialogNickNameBinding)bind(component, view, R.layout.edit_dialog_nick_name);
  }
}
