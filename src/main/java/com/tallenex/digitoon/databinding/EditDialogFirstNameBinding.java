/*
 * Exposes the views of edit_dialog_first_name, an EditText with cancel and save MaterialButtons,
 * through static inflate and bind entry points, with no bound variables. Callers work with the
 * three fields directly: they read the EditText and set listeners on the two buttons.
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

public abstract class EditDialogFirstNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelFirstName;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final MaterialButton saveFirstName;

  /**
   * Only subclasses call this constructor. The views are passed in field order and stored as
   * final, so they never change after construction.
   */
  protected EditDialogFirstNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelFirstName, EditText firstNameEditText, MaterialButton saveFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFirstName = cancelFirstName;
    this.firstNameEditText = firstNameEditText;
    this.saveFirstName = saveFirstName;
  }

  @NonNull
  public static EditDialogFirstNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. Giving root lets layout parameters resolve even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogFirstNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogFirstNameBinding>inflateInternal(inflater, R.layout.edit_dialog_first_name, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogFirstNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller adds the returned root view where it belongs.
    return ViewDataBinding.<EditDialogFirstNameBinding>inflateInternal(inflater, R.layout.edit_dialog_first_name, null, false, component);
  }

  @NonNull
  public static EditDialogFirstNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogFirstNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view whose layout is edit_dialog_first_name; the cast assumes that layout.
    return (EditDialogFirstNameBinding)bind(component, view, R.layout.edit_dialog_first_name);
  }
}
