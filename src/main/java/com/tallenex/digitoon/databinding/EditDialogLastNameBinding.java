/*
 * Gives typed access to the last-name edit dialog's text field and its save and cancel buttons. It
 * does so by inflating R.layout.edit_dialog_last_name or by binding a view already inflated from
 * it. The overloads without a component look up the default binding component and delegate to the
 * deprecated overloads that accept one. Those hand the layout id to ViewDataBinding, which builds
 * the concrete binding and fills the three fields through the protected constructor.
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

public abstract class EditDialogLastNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelLastName;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final MaterialButton saveLastName;

  protected EditDialogLastNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelLastName, EditText lastNameEditText, MaterialButton saveLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLastName = cancelLastName;
    this.lastNameEditText = lastNameEditText;
    this.saveLastName = saveLastName;
  }

  @NonNull
  public static EditDialogLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only serves to
    // resolve the root view's layout parameters.
    return ViewDataBinding.<EditDialogLastNameBinding>inflateInternal(inflater, R.layout.edit_dialog_last_name, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogLastNameBinding>inflateInternal(inflater, R.layout.edit_dialog_last_name, null, false, component);
  }

  public static EditDialogLastNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogLastNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of edit_dialog_last_name, because this id decides which binding
    // class is created.
    return (EditDialogLastNameBinding)bind(component, view, R.layout.edit_dialog_last_name);
  }
}
